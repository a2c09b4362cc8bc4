/*
 * Declares one Retrofit GET for translating text, returning an RxJava Observable of the parsed
 * Translation.
 */
package com.solvito.eliquidrecipes.model.api

import com.solvito.eliquidrecipes.model.entity.Translation
import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationService {

    /**
     * key, lang and text all go in the query string.
     */
    @GET("translate")
    fun translate(@Query("key") key: String,
                  @Query("lang") lang: String,
                  @Query("text") text: String): Observable<Translation?>

}
