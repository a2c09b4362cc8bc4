/*
 * Robolectric tests that drive the recipe details screen against a server. Each test registers an
 * author, creates a recipe through an ApiService signed in as that author, then launches the app
 * and opens the recipe by tapping its row in the main list. Taps are followed by idling the main
 * looper, and dialogs are found by their fragment tag. Asynchronous results are polled with
 * TestApp.waitFor. Outcomes are checked on screen, in the local DBFlow table, in the latest toast,
 * in the intents the screen starts, or by asking the server. AppStatics is reset after every test
 * so one test's state doesn't reach the next.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.comments.CommentsActivity
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivity
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.NumberFormatter
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A recipe opened from the list: its calculator, library, author actions, stash, share, note, score and links. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailsTest {

    /**
     * Runs after each test in this class.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /** A tap, then the frame after it (where ButterKnife takes clicks again). */
    private fun View.tap() {
        performClick()
        // Idling runs whatever the click posted to the main looper, so the next tap or assertion
        // sees its effect.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds an ApiService that acts as the given user without touching the app's own session.
     * Tests can then create recipes, favorites or presets as another user while the device shows
     * someone else or a guest.
     */
    private fun apiAs(user: User): ApiService {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule(context)
        // A preferences file named after the user keeps each user's token apart from the others.
        val session = SessionManager(context.getSharedPreferences("api-${user.name}", 0)).apply { authToken = user.token }
        // Each provider takes the result of the previous one: SSL context, then HTTP client with
        // the session, then Retrofit, then the service.
        return module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    /**
     * Points TestApp at the server before registering, so the call below reaches it. The password
     * is the MD5 of a fixed word, and `!!` fails the test if nothing comes back. Each test passes
     * its own user name.
     */
    private fun register(name: String): User {
        TestApp.useServer()
        return TestApp.api().registerUser(name, "$name@example.org", true, Md5Utils.md5("secret")).toBlocking().first()!!
    }

    /** 30 ml at 30/70 of flavors 35 (5 %) and 9 (3 %). */
    private fun recipe(api: ApiService, name: String, change: Recipe.() -> Unit = {}): Recipe =
            api.createRecipe(Recipe(name = name, amount = 30, pgPercent = 30, vgPercent = 70).apply {
                // At 30 ml these percentages give 30 × 5 % = 1.5 ml of flavor 35 and 30 × 3 % =
                // 0.9 ml of flavor 9, the values the calculator and stash tests expect.
                flavors = mutableListOf(Flavor(id = 35).apply { amountPercent = 5.0 }, Flavor(id = 9).apply { amountPercent = 3.0 })
                // Runs after the defaults are set, so a test can add a steeping time, a note or a
                // base recipe, or override any default.
                change()
            }).toBlocking().first()!!

    /** Starts the app and taps the recipe's row in the main list. */
    private fun openFromList(name: String, showForks: Boolean = false): RecipeDetailsActivity {
        val main = TestApp.launch()
        // The list lives in the fragment tagged "recipes", so its view must exist before the list
        // can be found.
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        // Used by the test whose recipe has a base recipe: the switch is flipped and the filter
        // applied before the list is read.
        if (showForks) {
            main.findViewById<View>(R.id.showForksSwitch)!!.tap()
            main.findViewById<View>(R.id.apply)!!.tap()
        }
        val list = main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        // The list fills asynchronously. rowOf only sees attached children, so the recipe must
        // appear among the rows laid out on screen.
        TestApp.waitFor("the row of $name") { rowOf(list, name) != null }
        rowOf(list, name)!!.tap()
        // Builds the details activity from the next started RecipeDetailsActivity intent, which is
        // the one the row tap produced.
        val details = TestApp.open(RecipeDetailsActivity::class.java, TestApp.nextStarted(RecipeDetailsActivity::class.java))
        // The wait also ends if the screen finishes, so a screen that closes itself doesn't keep
        // the wait going until it fails.
        TestApp.waitFor("the recipe") { details.isFinishing || details.findViewById<TextView>(R.id.recipeName)!!.text.toString() == name }
        return details
    }

    /**
     * Scans only the RecyclerView's attached children and returns null when no row shows that
     * name.
     */
    private fun rowOf(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.recipeName)?.text?.toString() == name }

    /**
     * Waits until the DialogFragment with this tag exists and its dialog is showing, then returns
     * that dialog. The nullable cast lets the wait keep polling while the fragment is absent.
     */
    private fun dialog(activity: FragmentActivity, tag: String): android.app.Dialog {
        TestApp.waitFor("the $tag dialog") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /**
     * Fills the "input" dialog's text field and confirms with the positive button (button1).
     */
    private fun input(activity: FragmentActivity, value: String) {
        val input = dialog(activity, "input")
        input.findViewById<TextView>(R.id.input)!!.text = value
        input.findViewById<View>(android.R.id.button1)!!.tap()
    }

    /**
     * Waits until the flavor list has more than i children, so index i exists.
     */
    private fun flavorRow(details: RecipeDetailsActivity, i: Int): View {
        val list = details.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the flavor rows") { list.childCount > i }
        return list.getChildAt(i)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun guestOpensARecipeFromTheListAndItIsStoredLocally() {
        // No user is signed in on the device here, so the details screen is opened as a guest.
        val made = recipe(apiAs(register("rd-open-author")), "Open sesame") { steeping = 7 }
        val details = openFromList("Open sesame")

        assertEquals("rd-open-author", text(details.findViewById<View>(R.id.authorName)!!, R.id.authorName))
        // The first flavor row belongs to flavor 35, whose percentage is 5.0.
        assertEquals(NumberFormatter.formatDecimal(5.0), text(flavorRow(details, 0), R.id.flavorAmountPercent))
        // Reads the recipe from the local table by the server id. A steeping of 7 shows the opened
        // recipe was stored with its fields.
        assertEquals(7, SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(made.id)).querySingle()!!.steeping)
    }

    @Test
    fun aRecipeTheServerNoLongerHasShowsNotFound() {
        val author = apiAs(register("rd-gone-author"))
        val made = recipe(author, "Soon gone")
        val main = TestApp.launch()
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the row") { rowOf(list, "Soon gone") != null }
        // Deleted after its row is visible, so the list still shows it while the server no longer
        // has it.
        author.deleteRecipe(made.id).toBlocking().first()

        rowOf(list, "Soon gone")!!.tap()
        val details = TestApp.open(RecipeDetailsActivity::class.java, TestApp.nextStarted(RecipeDetailsActivity::class.java))
        // The screen closes itself and reports not_found in a toast.
        TestApp.waitFor("the screen to close") { details.isFinishing }
        assertEquals(details.getString(R.string.not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun calculatorScalesToTheAmountAndSwitchesToOneShot() {
        recipe(apiAs(register("rd-calc-author")), "Calc cherry")
        val details = openFromList("Calc cherry")
        // Initial amount 30 ml × 5 % = 1.5 ml for the first flavor.
        assertEquals(NumberFormatter.formatDecimal(1.5), text(flavorRow(details, 0), R.id.flavorAmountMl))

        details.findViewById<View>(R.id.totalLiquidValue)!!.tap()
        // Setting the total to 100 ml rescales the first flavor to 100 × 5 % = 5.0 ml.
        input(details, "100")

        TestApp.waitFor("the mix for 100 ml") { text(flavorRow(details, 0), R.id.flavorAmountMl) == NumberFormatter.formatDecimal(5.0) }
        assertTrue(text(details.findViewById<View>(R.id.totalLiquidValue)!!, R.id.totalLiquidValue).startsWith("100"))

        // The bottle control switches to one-shot mode, which shows oneShotTotal.
        details.findViewById<View>(R.id.bottle)!!.tap()
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.oneShotTotal)!!.visibility)
    }

    @Test
    fun dropsPerMlAreSavedToTheUsersSettingsOnTheServer() {
        recipe(apiAs(register("rd-drops-author")), "Drops date")
        // A user from TestApp.savedUser; the server copy of this user's settings is checked below.
        val user = TestApp.savedUser("rd-dropper")
        val details = openFromList("Drops date")

        details.findViewById<View>(R.id.drops)!!.tap()
        input(details, "40")

        // 40 drops per ml × 1.5 ml of the first flavor = 60 drops.
        TestApp.waitFor("the drops of the first flavor") { text(flavorRow(details, 0), R.id.flavorAmountDp) == "60" }
        // Polls the server until the user's dropsPerMl becomes 40.
        TestApp.waitFor("the setting on the server") { apiAs(user).getUser(user.id).toBlocking().first()!!.settings.dropsPerMl == 40 }
    }

    @Test
    fun tappingAFlavorOpensItsDetails() {
        recipe(apiAs(register("rd-flavor-author")), "Flavor fig")
        val details = openFromList("Flavor fig")
        flavorRow(details, 0).tap()
        // The first row is flavor 35, so the started FlavorDetailsActivity intent carries id 35.
        assertEquals(35L, TestApp.nextStarted(FlavorDetailsActivity::class.java).getLongExtra("id", 0))
    }

    @Test
    fun guestAddingToTheLibraryIsAskedToSignIn() {
        recipe(apiAs(register("rd-lib-author")), "Library lime")
        // No savedUser call here, so the library tap comes from a guest and should start
        // SignInActivity.
        val details = openFromList("Library lime")
        details.findViewById<View>(R.id.favoriteContainer)!!.tap()
        TestApp.nextStarted(SignInActivity::class.java)
    }

    @Test
    fun addingToTheLibraryCountsTheFavorite() {
        val made = recipe(apiAs(register("rd-fav-author")), "Favorite fennel")
        val user = TestApp.savedUser("rd-fav-user")
        val details = openFromList("Favorite fennel")

        // The user from savedUser is not the author, so this tap adds the recipe to the library.
        // Both the on-screen count and the server's count become 1.
        details.findViewById<View>(R.id.favoriteContainer)!!.tap()

        TestApp.waitFor("the favorite count") { text(details.findViewById<View>(R.id.favorites)!!, R.id.favorites) == "1" }
        assertEquals(1, apiAs(user).getRecipe(made.id).toBlocking().first()!!.favorites)
    }

    @Test
    fun theAuthorDeletesTheRecipe() {
        // Here the signed-in user is the author, so the same favoriteContainer tap leads to a
        // "confirm" dialog instead.
        val author = TestApp.savedUser("rd-deleter")
        val made = recipe(apiAs(author), "Delete me")
        val details = openFromList("Delete me")

        details.findViewById<View>(R.id.favoriteContainer)!!.tap()
        dialog(details, "confirm").findViewById<View>(android.R.id.button1)!!.tap()

        TestApp.waitFor("the screen to close") { details.isFinishing }
        // A recipe whose id comes back from the server as 0 is taken to be gone.
        assertEquals(0L, TestApp.api().getRecipe(made.id).toBlocking().first()!!.id)
    }

    @Test
    fun theAuthorTrashesARecipeOthersSaved() {
        val author = TestApp.savedUser("rd-trasher")
        val made = recipe(apiAs(author), "Trash me")
        val fan = apiAs(register("rd-trash-fan"))
        // Another user saves the recipe before the author acts on it.
        fan.addFavorite(made.id).toBlocking().first()
        val details = openFromList("Trash me")

        details.findViewById<View>(R.id.favoriteContainer)!!.tap()
        val confirm = dialog(details, "confirm")
        // With a fan's favorite present, the confirm dialog's title reads move_recipe_to_trash.
        assertEquals(details.getString(R.string.move_recipe_to_trash), text(confirm.findViewById<View>(R.id.alertTitle)!!, R.id.alertTitle))
        confirm.findViewById<View>(android.R.id.button1)!!.tap()

        TestApp.waitFor("the screen to close") { details.isFinishing }
        assertEquals(0L, TestApp.api().getRecipe(made.id).toBlocking().first()!!.id)
        // Gone for the guest API, yet the fan who saved it still gets it by id.
        assertEquals(made.id, fan.getRecipe(made.id).toBlocking().first()!!.id)
    }

    @Test
    fun theUsersDefaultPresetDrivesTheCalculator() {
        recipe(apiAs(register("rd-preset-author")), "Preset pear")
        val user = TestApp.savedUser("rd-preset-user")
        // A 60 ml preset created as the signed-in user. The test expects it to be the user's
        // default, which enables the auto-preset switch.
        apiAs(user).createPreset("Big bottle", 60, 30, 70, 0, 0.0, 0, 0, 0, true).toBlocking().first()
        val details = openFromList("Preset pear")
        val auto = details.findViewById<CompoundButton>(R.id.switchAutoPreset)!!
        assertTrue(auto.isEnabled)

        auto.tap()

        // Switching to the preset gives 60 × 5 % = 3.0 ml for the first flavor.
        TestApp.waitFor("the mix for the preset's 60 ml") { text(flavorRow(details, 0), R.id.flavorAmountMl) == NumberFormatter.formatDecimal(3.0) }
    }

    @Test
    fun theAuthorForksOrEditsTheRecipeInTheEditor() {
        val author = TestApp.savedUser("rd-forker")
        val made = recipe(apiAs(author), "Fork me")
        val details = openFromList("Fork me")
        // For the author, the fork container starts the editor with the recipe's id and type 0.
        details.findViewById<View>(R.id.forkContainer)!!.tap()
        val editor = TestApp.nextStarted(AddRecipeActivity::class.java)
        assertEquals(made.id, editor.getLongExtra("id", 0))
        assertEquals(0, editor.getIntExtra("type", -1))

        // The menu item with id 2 starts the editor with type 1.
        shadowOf(details).clickMenuItem(2)
        assertEquals(1, TestApp.nextStarted(AddRecipeActivity::class.java).getIntExtra("type", -1))
    }

    @Test
    fun addingTheMixToTheStashTakesTheUsedAmounts() {
        recipe(apiAs(register("rd-stash-author")), "Stash star")
        val user = TestApp.savedUser("rd-stash-user")
        // Puts 10.0 of flavor 35 into the user's stash before the mix is made.
        apiAs(user).changeStashAmount(35, 10.0).toBlocking().first()
        val details = openFromList("Stash star")

        // Menu item id 1 opens the mix dialog under the "confirm" tag. It lists each flavor's
        // amount in ml.
        shadowOf(details).clickMenuItem(1)
        val mix = dialog(details, "confirm")
        val rows = mix.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the mix rows") { rows.childCount == 2 }
        // Matches the 30 ml recipe: 1.5 ml and 0.9 ml.
        assertEquals(listOf(1.5, 0.9).map { NumberFormatter.formatDecimal(it) }, (0..1).map { text(rows.getChildAt(it), R.id.flavorAmountMl) })
        mix.findViewById<View>(android.R.id.button1)!!.tap()

        TestApp.waitFor("the stash update") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.in_stash) }
        val left = apiAs(user).getUser(user.id).toBlocking().first()!!.stash.first { it.id == 35L }.left
        // 10.0 in stash − 1.5 ml used = 8.5 left.
        assertEquals(8.5, left, 0.001)

        // The dialog is opened again and the activity recreated. The test expects the "confirm"
        // fragment not to come back after recreation.
        shadowOf(details).clickMenuItem(1)
        dialog(details, "confirm")
        val recreated = TestApp.recreate() as RecipeDetailsActivity
        TestApp.waitFor("the mix dialog closed") { recreated.supportFragmentManager.findFragmentByTag("confirm") == null }
    }

    @Test
    fun shareOffersTheRecipeImage() {
        recipe(apiAs(register("rd-share-author")), "Share shake")
        val details = openFromList("Share shake")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Share is expected to start a chooser wrapping an image/jpeg send intent with a content
        // URI.
        details.findViewById<View>(R.id.shareContainer)!!.tap()

        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        // Queries the shared URI through the content resolver. A positive SIZE column means a
        // non-empty image was written.
        val size = details.contentResolver.query(stream, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) }
        assertTrue(size > 0)
    }

    @Test
    fun theNoteIsTranslated() {
        // Points translation at the test server, whose reply the assertion below expects to be
        // "[en] " followed by the text.
        System.setProperty("elr.translation.url", TestApp.server.translationUrl())
        recipe(apiAs(register("rd-note-author")), "Noted nectar") { note = "Steep well" }
        val details = openFromList("Noted nectar")
        assertEquals("Steep well", text(details.findViewById<View>(R.id.note)!!, R.id.note))

        details.findViewById<View>(R.id.translate_comment)!!.tap()

        TestApp.waitFor("the translation") { text(details.findViewById<View>(R.id.note)!!, R.id.note) == "[en] Steep well" }
    }

    @Test
    fun aFailedTranslationKeepsTheNoteAndSaysSo() {
        // Points translation at an address the test expects no answer from, so the request fails.
        System.setProperty("elr.translation.url", "http://127.0.0.1:9/")
        recipe(apiAs(register("rd-notr-author")), "Untranslated ube") { note = "Shake daily" }
        val details = openFromList("Untranslated ube")

        details.findViewById<View>(R.id.translate_comment)!!.tap()

        TestApp.waitFor("the error") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.error_translation) }
        // After the failure toast the original note is still shown.
        assertEquals("Shake daily", text(details.findViewById<View>(R.id.note)!!, R.id.note))
    }

    @Test
    fun ratingTheRecipeUpdatesItsScore() {
        val made = recipe(apiAs(register("rd-rate-author")), "Rated rhubarb")
        TestApp.savedUser("rd-rater")
        val details = openFromList("Rated rhubarb")

        details.findViewById<View>(R.id.scoreContainer)!!.tap()
        val scores = dialog(details, "scores")
        // With this one rating, the server's average is exactly 4.0.
        scores.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        scores.findViewById<View>(android.R.id.button1)!!.tap()

        TestApp.waitFor("the score on the server") { TestApp.api().getRecipe(made.id).toBlocking().first()!!.score!!.avg == 4.0 }
        TestApp.waitFor("the score on screen") { text(details.findViewById<View>(R.id.score)!!, R.id.score).contains("4") }
    }

    @Test
    fun commentsAuthorAndBaseRecipeLinksOpenTheirScreens() {
        val author = register("rd-links-author")
        val base = recipe(apiAs(author), "Base banana")
        // Setting baseRecipeId makes this recipe a fork of the first one.
        recipe(apiAs(author), "Forked banana") { baseRecipeId = base.id }
        TestApp.savedUser("rd-links-user")
        // showForks makes the helper flip the forks switch so the forked recipe can be opened from
        // the list.
        val details = openFromList("Forked banana", showForks = true)

        details.findViewById<View>(R.id.comments)!!.tap()
        val comments = TestApp.nextStarted(CommentsActivity::class.java)
        // The comments screen is started with type "recipe".
        assertEquals("recipe", comments.getStringExtra("type"))

        details.findViewById<View>(R.id.authorContainer)!!.tap()
        assertEquals(author.id, TestApp.nextStarted(UserAccountActivity::class.java).getLongExtra("id", 0))

        // The base link is shown because the recipe has a base recipe, and tapping it opens the
        // base recipe's details.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.base)!!.visibility)
        details.findViewById<View>(R.id.base)!!.tap()
        assertEquals(base.id, TestApp.nextStarted(RecipeDetailsActivity::class.java).getLongExtra("id", 0))
    }

    @Test
    fun aGuestWithoutCommentsToReadIsAskedToSignIn() {
        recipe(apiAs(register("rd-nocomment-author")), "Quiet quince")
        // Opened as a guest on a recipe with no comments, so tapping comments should start
        // SignInActivity.
        val details = openFromList("Quiet quince")
        details.findViewById<View>(R.id.comments)!!.tap()
        TestApp.nextStarted(SignInActivity::class.java)
        assertNotNull(details)
    }
}
