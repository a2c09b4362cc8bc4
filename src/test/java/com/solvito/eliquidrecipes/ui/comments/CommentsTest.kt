/*
 * Drives the comment screen through its UI against a local backend. Accounts, recipes and existing
 * comments are made directly through the API, often as other users via apiAs. openThread launches
 * the app, taps the recipe's row, then follows from RecipeDetailsActivity's comments button to
 * CommentsActivity. Tests then read the rows, type and tap, and check both the screen and the
 * server's state. TestApp.savedUser must run before openThread for the app to start signed in;
 * tests that skip it stay guests and see no comment form.
 */
package com.solvito.eliquidrecipes.ui.comments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A recipe's comment thread, opened from the recipe: read, post, delete, translate, author links. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    /**
     * Clears the statics ELPApp set, so the next test's application starts fresh.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /** A tap, then the frame after it (where ButterKnife takes clicks again). */
    private fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun apiAs(user: User): ApiService {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule(context)
        // Each user gets a preferences file named after them, so several sessions can exist side
        // by side without touching the app's "main" one; the token from registration signs the
        // calls.
        val session = SessionManager(context.getSharedPreferences("api-${user.name}", 0)).apply { authToken = user.token }
        return module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    private fun register(name: String): User {
        // The URL property is set first, since another test may have pointed it elsewhere.
        TestApp.useServer()
        return TestApp.api().registerUser(name, "$name@example.org", true, Md5Utils.md5("secret")).toBlocking().first()!!
    }

    /**
     * Makes a 30 ml recipe at PG 30 / VG 70 with two flavors at 5 and 3 percent; the server's
     * reply carries the new id.
     */
    private fun recipe(api: ApiService, name: String): Recipe =
            api.createRecipe(Recipe(name = name, amount = 30, pgPercent = 30, vgPercent = 70).apply {
                flavors = mutableListOf(Flavor(id = 40).apply { amountPercent = 5.0 }, Flavor(id = 43).apply { amountPercent = 3.0 })
            }).toBlocking().first()!!

    /** Starts the app, opens the recipe from the list and taps its comments. */
    private fun openThread(name: String): Pair<RecipeDetailsActivity, CommentsActivity> {
        val main = TestApp.launch()
        // The recipes fragment is found by its tag, and its view exists only once the main screen
        // has added it, hence the wait.
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Only the children the RecyclerView has laid out are searched, so the recipe must be
        // among the rows it has bound.
        TestApp.waitFor("the row of $name") { rowOf(list, name) != null }
        rowOf(list, name)!!.tap()
        val details = TestApp.open(RecipeDetailsActivity::class.java, TestApp.nextStarted(RecipeDetailsActivity::class.java))
        TestApp.waitFor("the recipe") { text(details.findViewById<View>(R.id.recipeName)!!) == name }
        details.findViewById<View>(R.id.comments)!!.tap()
        // Both activities are returned, because the count test needs the details screen after the
        // thread reports back.
        return details to TestApp.open(CommentsActivity::class.java, TestApp.nextStarted(CommentsActivity::class.java))
    }

    private fun rowOf(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.recipeName)?.text?.toString() == name }

    private fun text(view: View) = (view as TextView).text.toString()

    /**
     * All bound children are returned, unlike TestApp.rows, which keeps only those visible on
     * screen.
     */
    private fun rows(comments: CommentsActivity): List<View> {
        val list = comments.findViewById<RecyclerView>(R.id.list)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun messages(comments: CommentsActivity) = rows(comments).map { text(it.findViewById<View>(R.id.message)!!) }

    @Test
    fun guestReadsAndRefreshesTheThreadNewestFirstWithoutTheForm() {
        val author = register("cm-read-author")
        val made = recipe(apiAs(author), "Read thread")
        apiAs(author).addComment(made.id, "recipe", "First!").toBlocking().first()
        // The sleep puts the two comments' creation times at least a second apart, so newest-first
        // order is fixed.
        Thread.sleep(1100)
        apiAs(register("cm-read-other")).addComment(made.id, "recipe", "Second").toBlocking().first()

        val (_, comments) = openThread("Read thread")

        TestApp.waitFor("the comments") { rows(comments).size == 2 }
        assertEquals(listOf("Second", "First!"), messages(comments))
        assertEquals("cm-read-author", text(rows(comments)[1].findViewById<View>(R.id.userName)!!))
        assertEquals(View.GONE, comments.findViewById<View>(R.id.addComment)!!.visibility)

        // This comment is added through the API behind the screen's back, so only onRefresh can
        // bring it in.
        apiAs(author).addComment(made.id, "recipe", "Third").toBlocking().first()
        comments.onRefresh()
        TestApp.waitFor("the refreshed thread") { rows(comments).size == 3 }
    }

    @Test
    fun postingACommentReloadsTheThreadAndTheRecipesCount() {
        val made = recipe(apiAs(register("cm-post-author")), "Post thread")
        TestApp.savedUser("cm-poster")
        val (details, comments) = openThread("Post thread")
        val message = comments.findViewById<EditText>(R.id.userMessage)!!
        val send = comments.findViewById<View>(R.id.buttonSend)!!

        // Blank or spaces-only text must leave Send disabled.
        message.setText("   ")
        assertFalse(send.isEnabled)
        message.setText("Lovely mix")
        assertTrue(send.isEnabled)
        send.tap()

        TestApp.waitFor("the new comment") { messages(comments) == listOf("Lovely mix") }
        assertEquals("", message.text.toString())
        // The server is checked too, so the shown row is more than a local echo.
        assertEquals(1, TestApp.api().getComments("recipe", made.id).toBlocking().first()!!.size)

        assertEquals(Activity.RESULT_OK, shadowOf(comments).resultCode)
        // After posting, CommentsActivity sets RESULT_OK; the test hands that result to the
        // details screen against the request it started for a result, and the count then shows the
        // one-comment plural.
        shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        TestApp.waitFor("the comment count on the recipe") {
            text(details.findViewById<View>(R.id.comments)!!) == details.resources.getQuantityString(R.plurals.comments, 1, 1)
        }
    }

    @Test
    fun postingToARecipeDeletedMeanwhileSaysNotFoundAndKeepsTheText() {
        val author = apiAs(register("cm-gone-author"))
        val made = recipe(author, "Gone thread")
        TestApp.savedUser("cm-late-poster")
        val (_, comments) = openThread("Gone thread")
        // The recipe is deleted after the thread opened, so the form is still there while the
        // recipe is gone on the server.
        author.deleteRecipe(made.id).toBlocking().first()

        comments.findViewById<EditText>(R.id.userMessage)!!.setText("Too late")
        comments.findViewById<View>(R.id.buttonSend)!!.tap()

        TestApp.waitFor("the error") { ShadowToast.getTextOfLatestToast() == comments.getString(R.string.not_found) }
        // After the not-found toast the typed text must still be in the input.
        assertEquals("Too late", comments.findViewById<EditText>(R.id.userMessage)!!.text.toString())
    }

    @Test
    fun deletingOwnCommentAfterConfirming() {
        val made = recipe(apiAs(register("cm-del-author")), "Delete thread")
        val user = TestApp.savedUser("cm-deleter")
        apiAs(user).addComment(made.id, "recipe", "Oops").toBlocking().first()
        apiAs(register("cm-del-other")).addComment(made.id, "recipe", "Not yours").toBlocking().first()
        val (_, comments) = openThread("Delete thread")
        TestApp.waitFor("the comments") { rows(comments).size == 2 }
        val own = rows(comments).first { text(it.findViewById<View>(R.id.message)!!) == "Oops" }
        val other = rows(comments).first { text(it.findViewById<View>(R.id.message)!!) == "Not yours" }
        // The delete button shows only on the signed-in user's own comments.
        assertEquals(View.GONE, other.findViewById<View>(R.id.deleteComment)!!.visibility)

        own.findViewById<View>(R.id.deleteComment)!!.tap()
        // Tapping delete opens a dialog fragment tagged confirm; android.R.id.button1 is that
        // dialog's positive button.
        TestApp.waitFor("the confirm dialog") { (comments.supportFragmentManager.findFragmentByTag("confirm") as DialogFragment?)?.dialog?.isShowing == true }
        (comments.supportFragmentManager.findFragmentByTag("confirm") as DialogFragment).dialog!!
                .findViewById<View>(android.R.id.button1)!!.tap()

        TestApp.waitFor("the thread without it") { messages(comments) == listOf("Not yours") }
        // Only the other user's comment must remain on the server.
        assertEquals(listOf("Not yours"), TestApp.api().getComments("recipe", made.id).toBlocking().first()!!.map { it.comment })
    }

    @Test
    fun translatingACommentShowsTheCreditLink() {
        // Translation requests go to the local server, which is expected to answer with the
        // language code in brackets before the text, so Muy bueno becomes [en] Muy bueno.
        System.setProperty("elr.translation.url", TestApp.server.translationUrl())
        val author = register("cm-tr-author")
        val made = recipe(apiAs(author), "Translate thread")
        apiAs(author).addComment(made.id, "recipe", "Muy bueno").toBlocking().first()
        val (_, comments) = openThread("Translate thread")
        TestApp.waitFor("the comment") { rows(comments).size == 1 }

        rows(comments)[0].findViewById<View>(R.id.translateComment)!!.tap()

        TestApp.waitFor("the translation") { messages(comments) == listOf("[en] Muy bueno") }
        // The credit view shows once a translation is on screen, and tapping it starts a view
        // intent for the translation service's page.
        val credit = comments.findViewById<View>(R.id.yandex)!!
        assertEquals(View.VISIBLE, credit.visibility)
        credit.tap()
        assertEquals("http://translate.yandex.com/", shadowOf(comments).nextStartedActivity.dataString)
    }

    @Test
    fun avatarOpensTheProfileAndNameGoesIntoTheInput() {
        val author = register("cm-name-author")
        val made = recipe(apiAs(author), "Name thread")
        apiAs(author).addComment(made.id, "recipe", "Hello").toBlocking().first()
        TestApp.savedUser("cm-replier")
        val (_, comments) = openThread("Name thread")
        TestApp.waitFor("the comment") { rows(comments).size == 1 }
        val row = rows(comments)[0]

        row.findViewById<View>(R.id.userAvatar)!!.tap()
        // The avatar opens the author's profile, with the author's id as the id extra.
        assertEquals(author.id, TestApp.nextStarted(UserAccountActivity::class.java).getLongExtra("id", 0))

        row.findViewById<View>(R.id.userName)!!.tap()
        // Tapping the name puts @ and the name into the input; trim allows for a space before or
        // after it.
        assertEquals("@cm-name-author", comments.findViewById<EditText>(R.id.userMessage)!!.text.toString().trim())
    }
}
