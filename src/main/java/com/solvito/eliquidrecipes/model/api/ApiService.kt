/*
 * Declares, for Retrofit, the app's calls to its backend: each method is one HTTP request whose
 * verb, URL and argument placement come from the annotations, and each returns an RxJava
 * Observable of the parsed body, typed nullable. Path arguments fill URL segments, Query ones the
 * query string, Field ones a form body under FormUrlEncoded, while Header, Part and Body go where
 * their names say. Arguments bind by name, so searchAllRecipes can list count and offset before
 * query while its URL puts query first. The sync calls take a date in the path, and syncTastes and
 * syncFlavors are marked Streaming.
 */
package com.solvito.eliquidrecipes.model.api

import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.model.entity.FaqCategory
import com.solvito.eliquidrecipes.model.entity.Feed
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Message
import com.solvito.eliquidrecipes.model.entity.Place
import com.solvito.eliquidrecipes.model.entity.PlaceCategory
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.TasteCategory
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.entity.UserSettings
import rx.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Several methods PUT to the same settings endpoint, each sending a different subset of fields.
 * Retrofit leaves out Field values that are null, so updateSettings with its null defaults sends
 * only the arguments given: updateSettings(language = "de") sends just language. The categories
 * arrays in the recipe queries become one repeated categories parameter per element. Paged list
 * calls take count and offset as path segments. A value named hash travels as a header, not a form
 * field, in register, login, updateUser and resetPasswordWithCode.
 */
interface ApiService {

    /**
     * Generic calls
     */
    // Ping
    @GET("ping")
    fun ping(): Observable<DefaultResponse?>

    // Message by ID
    @GET("message/{id}")
    fun getMessage(@Path("id") id: String): Observable<Message?>

    /**
     * Place calls
     */
    // Get place categories
    @GET("places/categories/sync/{date}")
    fun syncPlaceCategories(@Path("date") date: String): Observable<MutableList<PlaceCategory>?>

    // Get place
    @GET("places/{id}")
    fun getPlace(@Path("id") id: Long): Observable<Place?>

    // Get places in rectangle
    @GET("places/rect")
    fun getPlacesInRect(@Query("latitude") latitude: Double,
                        @Query("longitude") longitude: Double,
                        @Query("topX") topX: Double,
                        @Query("rightY") rightY: Double,
                        @Query("bottomX") bottomX: Double,
                        @Query("leftY") leftY: Double,
                        @Query("radius") radius: Int,
                        @Query("lang") lang: String): Observable<MutableList<Place>?>

    // Create place
    @FormUrlEncoded
    @POST("place")
    fun createPlace(@Field("name") name: String,
                    @Field("description") description: String,
                    @Field("latitude") latitude: Double,
                    @Field("longitude") longitude: Double,
                    @Field("categories") categories: LongArray): Observable<Place?>

    /**
     * Taste calls
     */
    // Get taste categories
    @GET("tastes/categories/sync/{date}")
    fun syncTasteCategories(@Path("date") date: String): Observable<MutableList<TasteCategory>?>

    // Tastes
    @Streaming
    @GET("tastes/sync/{date}")
    fun syncTastes(@Path("date") date: String): Observable<MutableList<Taste>?>

    /**
     * E-Liquid calls
     */
    // E-Liquid manufacturer
    @GET("manufacturers/sync/{date}")
    fun syncManufacturers(@Path("date") date: String): Observable<MutableList<Manufacturer>?>
    // Set manufacturer settings
    @FormUrlEncoded
    @PUT("settings")
    fun setManufacturers(@Field("manufacturers") manufacturers: String): Observable<UserSettings?>

    // E-Liquids
    @Streaming
    @GET("flavors/sync/{date}")
    fun syncFlavors(@Path("date") date: String): Observable<MutableList<Flavor>?>

    // E-Liquid information
    @GET("flavor/{id}")
    fun getFlavor(@Path("id") id: Long): Observable<Flavor?>

    /**
     * User calls
     */
    // Create new user
    @FormUrlEncoded
    @POST("user/register")
    fun registerUser(@Field("name") name: String,
                     @Field("email") email: String,
                     @Field("tos") tos: Boolean,
                     @Header("hash") hash: String): Observable<User?>

    // User login
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("name") name: String,
              @Header("hash") hash: String): Observable<User?>

    // Request password reset by email
    @FormUrlEncoded
    @POST("user/reset_password")
    fun requestPasswordReset(@Field("email") email: String): Observable<DefaultResponse?>

    // Set new password by code
    @FormUrlEncoded
    @POST("user/new_password")
    fun resetPasswordWithCode(@Field("email") email: String,
                               @Header("code") code: String,
                               @Header("hash") hash: String): Observable<DefaultResponse?>

    // Get user information
    @GET("user/{id}")
    fun getUser(@Path("id") id: Long): Observable<User?>

    // Update user name
    @FormUrlEncoded
    @PUT("user/")
    fun updateUser(@Field("id") id: Long,
                    @Field("name") name: String,
                    @Header("hash") hash: String): Observable<User?>

    // Upload user image
    @Multipart
    @POST("user/upload")
    fun uploadUserFile(@Part part: MultipartBody.Part): Observable<DefaultResponse?>

    // Token refresh
    @FormUrlEncoded
    @POST("user/token")
    fun refreshToken(@Field("old_token") oldToken: String,
                      @Field("token") token: String): Observable<DefaultResponse?>

    // Check username available
    @GET("user/check_name/{name}")
    fun checkUsernameAvailable(@Path("name") name: String): Observable<DefaultResponse?>

    // Check e-mail address available
    @GET("user/check_email/{email}")
    fun checkEmailAvailable(@Path("email") email: String): Observable<DefaultResponse?>

    // Get users followed
    @GET("user/follows/{id}")
    fun getFollows(@Path("id") id: Long): Observable<MutableList<User>?>

    // Get followers
    @GET("user/followers/{id}")
    fun getFollowers(@Path("id") id: Long): Observable<MutableList<User>?>

    // Follow user
    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(@Field("id") id: Long): Observable<User?>

    /**
     * Stash calls
     */
    // Change stash amount
    @FormUrlEncoded
    @POST("stash/change")
    fun changeStashAmount(@Field("id") id: Long,
                          @Field("left") left: Double): Observable<User?>

    // Delete stash item
    @DELETE("stash/delete/{id}")
    fun deleteStashItem(@Path("id") id: Long?): Observable<User?>

    // Update stash item
    @FormUrlEncoded
    @POST("stash/update")
    fun updateStashItem(@Field("id") id: Long?,
                        @Field("amount") amount: Int,
                        @Field("factor") factor: Double): Observable<User?>

    // Set e-liquid amount left in stash
    @FormUrlEncoded
    @PUT("stash/change")
    fun setStashLeft(@Field("id") id: Long?,
                     @Field("left") left: Double?): Observable<DefaultResponse?>

    /**
     * Settings calls
     */
    // Update settings
    @FormUrlEncoded
    @PUT("settings")
    fun updateSettings(@Field("unit_ml") unitMl: Boolean? = null,
                       @Field("unit_g") unitG: Boolean? = null,
                       @Field("unit_drops") unitDrops: Boolean? = null,
                       @Field("check_stash") checkStash: Boolean? = null,
                       @Field("drops_per_ml") dropsPerMl: Int? = null,
                       @Field("default_preset") defaultPreset: Int? = null,
                       @Field("language") language: String? = null,
                       @Field("manufacturers") manufacturers: String? = null,
                       @Field("tos") tos: Boolean? = null): Observable<UserSettings?>

    // Auto preset setting
    @FormUrlEncoded
    @PUT("settings")
    fun setAutoPreset(@Field("auto_preset") autoPreset: Boolean): Observable<UserSettings?>

    // Use stash setting
    @FormUrlEncoded
    @PUT("settings")
    fun setCheckStash(@Field("check_stash") checkStash: Boolean?): Observable<UserSettings?>

    // Terms accepted
    @FormUrlEncoded
    @PUT("settings")
    fun updateTermsAccepted(@Field("tos") tos: Boolean?): Observable<UserSettings?>

    // Dosage settings
    @FormUrlEncoded
    @PUT("settings")
    fun updateDosageSettings(@Field("unit_ml") unitMl: Boolean?,
                             @Field("unit_g") unitG: Boolean?,
                             @Field("unit_drops") unitDrops: Boolean?,
                             @Field("drops_per_ml") dropsPerMl: Int?,
                             @Field("nicotine_gr_per_ml") nicotineGrPerMl: Double?,
                             @Field("pg_gr_per_ml") pgGrPerMl: Double?,
                             @Field("vg_gr_per_ml") vgGrPerMl: Double?,
                             @Field("water_gr_per_ml") waterGrPerMl: Double?,
                             @Field("flavor_gr_per_ml") flavorGrPerMl: Double?): Observable<UserSettings?>

    // Normalization settings
    @FormUrlEncoded
    @PUT("settings")
    fun updateNormalization(@Field("norm_amount") normAmount: Int,
                            @Field("auto_norm") autoNorm: Boolean): Observable<UserSettings?>

    /**
     * E-Liquid recipes call
     */
    //Sync recipes
    @GET("recipes/sync/{date}")
    fun syncRecipes(@Path("date") date: String): Observable<MutableList<Recipe>?>

    // Get recipes
    @GET("recipes/{count}/{offset}")
    fun getRecipes(@Path("count") count: Int,
                   @Path("offset") offset: Int,
                   @Query("sort") sort: String,
                   @Query("show_forks") showForks: Boolean,
                   @Query("show_single") showSingle: Boolean,
                   @Query("asc") asc: Boolean,
                   @Query("categories") categories: Array<String?>,
                   @Query("steeping") steeping: Int): Observable<ArrayList<Recipe?>?>

    // Search recipes by user
    @GET("recipes/search/byUserId/{id}/{count}/{offset}")
    fun searchRecipesByUser(@Path("id") id: Long,
                            @Path("count") count: Int,
                            @Path("offset") offset: Int,
                            @Query("sort") sort: String,
                            @Query("show_forks") showForks: Boolean,
                            @Query("show_single") showSingle: Boolean,
                            @Query("asc") asc: Boolean,
                            @Query("categories") categories: Array<String?>): Observable<MutableList<Recipe?>?>

    // Search recipe by user with filter
    @GET("recipes/search/byUserIdWithFilter/{id}/{count}/{offset}")
    fun searchUserRecipesWithFilter(@Path("id") id: Long,
                                    @Path("count") count: Int,
                                    @Path("offset") offset: Int,
                                    @Query("sort") sort: String,
                                    @Query("show_forks") showForks: Boolean,
                                    @Query("show_single") showSingle: Boolean,
                                    @Query("asc") asc: Boolean,
                                    @Query("categories") categories: Array<String?>,
                                    @Query("catalog") catalog: Long): Observable<MutableList<Recipe?>?>

    // Search recipes by flavor
    @GET("recipes/search/byFlavorId/{id}/{count}/{offset}")
    fun searchRecipesByFlavor(@Path("id") id: Long,
                              @Path("count") count: Int,
                              @Path("offset") offset: Int,
                              @Query("sort") sort: String,
                              @Query("show_forks") showForks: Boolean,
                              @Query("show_single") showSingle: Boolean,
                              @Query("asc") asc: Boolean,
                              @Query("categories") categories: Array<String?>): Observable<MutableList<Recipe?>?>

    // Get favorite recipes
    @GET("recipes/favorite/{count}/{offset}")
    fun getFavoriteRecipes(@Path("count") count: Int,
                           @Path("offset") offset: Int,
                           @Query("sort") sort: String,
                           @Query("show_forks") showForks: Boolean,
                           @Query("show_single") showSingle: Boolean,
                           @Query("asc") asc: Boolean,
                           @Query("categories") categories: Array<String?>): Observable<MutableList<Recipe?>?>

    // Mark recipe as favorite
    @FormUrlEncoded
    @POST("recipes/favorite")
    fun addFavorite(@Field("id") id: Long): Observable<DefaultResponse?>

    // Search recipes by advanced filter
    @GET("recipes/search/byAll/{query}/{count}/{offset}")
    fun searchAllRecipes(@Path("count") count: Int,
                         @Path("offset") offset: Int,
                         @Path("query") query: String,
                         @Query("sort") sort: String,
                         @Query("show_forks") showForks: Boolean,
                         @Query("show_single") showSingle: Boolean,
                         @Query("asc") asc: Boolean,
                         @Query("categories") categories: Array<String?>): Observable<MutableList<Recipe?>?>

    // Search recipes from stash
    @GET("recipes/search/byStash/{query}/{count}/{offset}")
    fun searchStashRecipes(@Path("count") count: Int,
                           @Path("offset") offset: Int,
                           @Path("query") query: Int,
                           @Query("sort") sort: String,
                           @Query("show_forks") showForks: Boolean,
                           @Query("show_single") showSingle: Boolean,
                           @Query("asc") asc: Boolean,
                           @Query("categories") categories: Array<String?>): Observable<MutableList<Recipe?>?>

    // Get recipe by ID
    @GET("recipe/{id}")
    fun getRecipe(@Path("id") id: Long): Observable<Recipe?>

    // Place recipes in catalog
    @GET("catalog/place/{id}/{recipes_ids}")
    fun placeRecipesInCatalog(@Path("id") id: Long,
                              @Path("recipes_ids") recipeIds: List<Long>): Observable<DefaultResponse?>

    // Push recipe update to server
    @PUT("recipe")
    fun updateRecipe(@Body recipe: Recipe): Observable<Recipe?>

    // Push recipe to server
    @POST("recipe")
    fun createRecipe(@Body recipe: Recipe): Observable<Recipe?>

    // Trash recipe
    @DELETE("recipe/trash/{id}")
    fun trashRecipe(@Path("id") id: Long): Observable<DefaultResponse?>

    // Delete recipe
    @DELETE("recipe/{id}")
    fun deleteRecipe(@Path("id") id: Long): Observable<DefaultResponse?>

    /**
     * Catalog calls
     */
    // Get catalogs
    @GET("catalog/list/{parent_id}")
    fun getChildCatalogs(@Path("parent_id") parentId: Long): Observable<MutableList<Catalog?>?>

    // Create catalog
    @FormUrlEncoded
    @POST("catalog")
    fun createCatalog(@Field("name") name: String,
                      @Field("color") color: String,
                      @Field("parent_id") parentId: Long): Observable<Catalog?>

    // Update catalog
    @FormUrlEncoded
    @PUT("catalog/{id}")
    fun updateCatalog(@Path("id") id: Long,
                      @Field("name") name: String,
                      @Field("color") color: String): Observable<Catalog?>

    // Move catalog
    @GET("catalog/move/{id}/{parent_id}")
    fun moveCatalog(@Path("id") id: Long,
                    @Path("parent_id") parentId: Long): Observable<Catalog?>

    // Delete catalog with the given action
    @DELETE("catalog/{id}/{action}")
    fun applyCatalogAction(@Path("id") id: Long,
                           @Path("action") action: String): Observable<DefaultResponse?>

    /**
     * Comment calls
     */
    // Get comments
    @GET("comments/{type}/{id}")
    fun getComments(@Path("type") type: String,
                    @Path("id") id: Long): Observable<MutableList<Comment>?>

    // Add comment
    @FormUrlEncoded
    @POST("comment")
    fun addComment(@Field("parent_id") parentId: Long,
                   @Field("parent_type") parentType: String,
                   @Field("comment") comment: String): Observable<DefaultResponse?>

    // Delete comment
    @DELETE("comment/{id}")
    fun deleteComment(@Path("id") id: Long): Observable<DefaultResponse?>

    // Get comment thread
    @GET("comments/{id}")
    fun getCommentThread(@Path("id") id: Long): Observable<ArrayList<Comment>?>

    /**
     * Score calls
     */
    // Get scores
    @GET("scores/{id}")
    fun getScores(@Path("id") id: Long): Observable<ArrayList<Score>?>

    // Add score
    @FormUrlEncoded
    @POST("score")
    fun addScore(@Field("parent_id") parentId: Long,
                 @Field("parent_type") parentType: String,
                 @Field("score") score: Int): Observable<DefaultResponse?>

    // Update score
    @FormUrlEncoded
    @PUT("score")
    fun updateScore(@Field("id") id: Long,
                    @Field("score") score: Int): Observable<DefaultResponse?>

    /**
     * Preset calls
     */
    // Create preset
    @FormUrlEncoded
    @POST("preset")
    fun createPreset(@Field("name") name: String,
                     @Field("amount") amount: Int,
                     @Field("pg_percent") pgPercent: Int,
                     @Field("vg_percent") vgPercent: Int,
                     @Field("water_percent") waterPercent: Int,
                     @Field("strength_mg") strengthMg: Double,
                     @Field("nicotine_strength_mg") nicotineStrengthMg: Int,
                     @Field("nicotine_pg_percent") nicotinePgPercent: Int,
                     @Field("nicotine_vg_percent") nicotineVgPercent: Int,
                     @Field("is_default") isDefault: Boolean): Observable<PresetBase?>

    // Update preset
    @FormUrlEncoded
    @PUT("preset")
    fun updatePreset(@Field("id") id: Long,
                     @Field("name") name: String,
                     @Field("amount") amount: Int,
                     @Field("pg_percent") pgPercent: Int,
                     @Field("vg_percent") vgPercent: Int,
                     @Field("water_percent") waterPercent: Int,
                     @Field("strength_mg") strengthMg: Double,
                     @Field("nicotine_strength_mg") nicotineStrengthMg: Int,
                     @Field("nicotine_pg_percent") nicotinePgPercent: Int,
                     @Field("nicotine_vg_percent") nicotineVgPercent: Int,
                     @Field("is_default") isDefault: Boolean): Observable<PresetBase?>

    // Delete preset
    @DELETE("preset/{id}")
    fun deletePreset(@Path("id") id: Long): Observable<MutableList<PresetBase?>?>

    /**
     * FaqCategory calls
     */
    // Get faq categories
    @GET("faq/categories")
    fun getFaqCategories(@Query("lang") lang: String): Observable<MutableList<FaqCategory?>?>

    // Get faq category
    @GET("faq/category/{id}")
    fun getFaqCategory(@Path("id") id: Int): Observable<FaqCategory?>

    /**
     * Misc calls
     */
    // Send email
    @FormUrlEncoded
    @POST("email")
    fun sendEmail(@Field("subject") subject: String,
                  @Field("from") from: String,
                  @Field("body") body: String): Observable<DefaultResponse?>

    // Register product
    @GET("product/register/{sku}/{order_id}/{token}")
    fun registerProduct(@Path("sku") sku: String,
                        @Path("order_id") orderId: String,
                        @Path("token") token: String): Observable<MutableList<Privilege?>?>

    /**
     * Feed calls
     */
    // Get feed
    @GET("feed/{date}/{count}/{offset}")
    fun getFeed(@Path("date") date: String,
                @Path("count") count: Int,
                @Path("offset") offset: Int): Observable<Feed?>

}
