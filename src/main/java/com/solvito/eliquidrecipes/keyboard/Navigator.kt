/*
 * Starts the app's screens from a calling activity. Each open method builds an explicit intent for
 * one activity, puts that screen's arguments in as extras, and hands it to one of the private
 * start helpers. Those helpers hide the soft keyboard first. They then either start the screen
 * plainly, with optional task flags and an optional finish of the caller, or start it for a result
 * under a request code. Some methods also build scene-transition options so that the given views
 * animate into the new screen as shared elements. The keyboard helpers at the end are public, for
 * callers that close or leave a screen without starting another.
 */
package com.solvito.eliquidrecipes.keyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.model.LatLng
import com.solvito.eliquidrecipes.ui.comments.CommentsActivity
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivity
import com.solvito.eliquidrecipes.ui.intro.IntroActivity
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsActivity
import com.solvito.eliquidrecipes.ui.places.add.AddPlaceActivity
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivity
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.recipe.search.SearchResultActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import com.solvito.eliquidrecipes.ui.support.about.AboutActivity
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivity
import com.solvito.eliquidrecipes.ui.support.faq.questions.QuestionsActivity
import com.solvito.eliquidrecipes.ui.support.feedback.FeedbackActivity
import com.solvito.eliquidrecipes.ui.support.guide.GuideActivity
import com.solvito.eliquidrecipes.ui.support.tos.TosActivity
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.account.edit.EditProfileActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.SettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.appearance.AppearanceSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.ManufacturersSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.normalizer.NormalizerSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.notifications.NotificationsSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit.EditPresetActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.PresetsSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.stash.StashSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.units.UnitsSettingsActivity
import com.solvito.eliquidrecipes.ui.user.list.UsersActivity
import com.solvito.eliquidrecipes.ui.user.password.ResetPasswordActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivity

/**
 * Holds no state, so its methods can be called from any activity in any order; every call takes
 * the activity to start from as its first argument.
 */
object Navigator {

    fun openSplash(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        // Finishes the caller and adds both NEW_TASK and CLEAR_TASK, so the activities of the
        // existing task are cleared and the splash becomes the root of a fresh task.
        startActivity(activity, intent, true, true, true)
    }

    fun openMain(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // Adds NEW_TASK without CLEAR_TASK and finishes the caller, so only the caller is removed;
        // other activities in the task are not cleared by this call.
        startActivity(activity, intent, true, true, false)
    }

    fun openSignIn(activity: Activity) {
        val intent = Intent(activity, SignInActivity::class.java)
        // Each screen started for a result here uses its own request code (100, 200, 300 and so
        // on), so the caller's onActivityResult can tell which screen returned. A new screen
        // started for a result needs a code not already used in this object.
        startActivityForResult(activity, intent, 100)
    }

    fun openSignUp(activity: Activity) {
        val intent = Intent(activity, SignUpActivity::class.java)
        startActivityForResult(activity, intent, 200)
    }

    fun openResetPassword(activity: Activity) {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        startActivityForResult(activity, intent, 300)
    }

    fun openTasteDetails(activity: Activity, tasteImage: ImageView, id: Long) {
        // The string is the transition name. The started activity must give its matching view the
        // same name, or there is no shared element to animate.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair<View, String>(tasteImage, "taste_image"))
        val intent = Intent(activity, TasteDetailsActivity::class.java)
        intent.putExtra("id", id)
        startActivity(activity, intent, options = options.toBundle())
    }

    fun openManufacturerDetails(activity: Activity, manufacturerImage: ImageView, id: Long) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair<View, String>(manufacturerImage, "manufacturer_image"))
        val intent = Intent(activity, ManufacturerDetailsActivity::class.java)
        intent.putExtra("id", id)
        startActivity(activity, intent, options = options.toBundle())
    }

    fun openFlavorDetails(activity: Activity, flavorTasteImage: ImageView?, flavorManufacturerImage: ImageView?, manufacturerImage: TextView?, flavorName: TextView?, id: Long) {
        val options: ActivityOptionsCompat
        // Only the non-null views become shared elements, so callers pass null for views their
        // layout lacks. With all four null, the options carry no shared elements. The TextView
        // parameter manufacturerImage is paired with the name manufacturer_name.
        val pairs = arrayListOf<Pair<View, String>>()
        if (flavorTasteImage != null)
            pairs += Pair<View, String>(flavorTasteImage, "flavor_taste_image")
        if (manufacturerImage != null)
            pairs += Pair<View, String>(manufacturerImage, "manufacturer_name")
        if (flavorName != null)
            pairs += Pair<View, String>(flavorName, "flavor_name")
        if (flavorManufacturerImage != null)
            pairs += Pair<View, String>(flavorManufacturerImage, "flavor_manufacturer_image")
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs.toTypedArray())
        val intent = Intent(activity, FlavorDetailsActivity::class.java)
        intent.putExtra("id", id)
        startActivity(activity, intent, options = options.toBundle())
    }

    fun openUserAccount(activity: Activity) {
        val intent = Intent(activity, UserAccountActivity::class.java)
        // Uses 500, while openUserAccountById opens the same activity under 800, so a result can
        // be told apart by which of the two methods started the screen.
        startActivityForResult(activity, intent, 500)
    }

    fun openSearchResults(activity: Activity, query: String) {
        val intent = Intent(activity, SearchResultActivity::class.java)
        intent.putExtra("query", query)
        // Uses the helper's defaults: no task flags, the caller stays open, and there are no
        // transition options.
        startActivity(activity, intent)
    }

    fun openRecipeDetails(activity: Activity, recipeName: TextView?, id: Long) {
        // Options are built only when a name view is given. Both branches below use request code
        // 400, so the result is handled the same either way.
        var options: ActivityOptionsCompat? = null
        if (recipeName != null)
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, Pair<View, String>(recipeName, "recipe_name"))
        val intent = Intent(activity, RecipeDetailsActivity::class.java)
        intent.putExtra("id", id)
        if (options != null)
            startActivityForResult(activity, intent, 400, options.toBundle())
        else
            startActivityForResult(activity, intent, 400)
    }

    fun openAddRecipe(activity: Activity, id: Long, type: Int) {
        val intent = Intent(activity, AddRecipeActivity::class.java)
        intent.putExtra("id", id)
        // id is put as a Long and type as an Int, so the receiver must read each one with the
        // matching typed getter.
        intent.putExtra("type", type)
        startActivityForResult(activity, intent, 700)
    }

    fun openComments(activity: Activity, type: String, id: Long) {
        val intent = Intent(activity, CommentsActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("id", id)
        startActivityForResult(activity, intent, 600)
    }

    fun openUsers(activity: Activity, id: Long, type: Int) {
        val intent = Intent(activity, UsersActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        startActivityForResult(activity, intent, 900)
    }

    fun openUserAccountById(activity: Activity, id: Long) {
        val intent = Intent(activity, UserAccountActivity::class.java)
        intent.putExtra("id", id)
        startActivityForResult(activity, intent, 800)
    }

    fun openSettings(activity: Activity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openNotificationsSettings(activity: Activity) {
        val intent = Intent(activity, NotificationsSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openUnitsSettings(activity: Activity) {
        val intent = Intent(activity, UnitsSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openPresetsSettings(activity: Activity) {
        val intent = Intent(activity, PresetsSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openStashSettings(activity: Activity) {
        val intent = Intent(activity, StashSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openManufacturersSettings(activity: Activity) {
        val intent = Intent(activity, ManufacturersSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openAppearanceSettings(activity: Activity) {
        val intent = Intent(activity, AppearanceSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openNormalizerSettings(activity: Activity) {
        val intent = Intent(activity, NormalizerSettingsActivity::class.java)
        startActivity(activity, intent)
    }

    fun openEditProfile(activity: Activity) {
        val intent = Intent(activity, EditProfileActivity::class.java)
        startActivityForResult(activity, intent, 1000)
    }

    fun openUrl(activity: Activity, url: String) {
        // This is an implicit intent: no component is named, so the system picks an app that
        // handles the URI. Uri.parse does not check the string.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(activity, intent)
    }

    fun openEditPreset(activity: Activity, id: Long) {
        val intent = Intent(activity, EditPresetActivity::class.java)
        intent.putExtra("id", id)
        startActivityForResult(activity, intent, 1200)
    }

    fun openPlaceDetails(activity: Activity, id: Long, address: String, location: LatLng) {
        val intent = Intent(activity, PlaceDetailsActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("address", address)
        // The LatLng is split into two double extras, which the receiver must read back as doubles
        // under these keys.
        intent.putExtra("latitude", location.latitude)
        intent.putExtra("longitude", location.longitude)
        startActivityForResult(activity, intent, 1300)
    }

    fun openAddPlace(activity: Activity) {
        val intent = Intent(activity, AddPlaceActivity::class.java)
        startActivity(activity, intent)
    }

    fun openFeedback(activity: Activity) {
        val intent = Intent(activity, FeedbackActivity::class.java)
        startActivity(activity, intent)
    }

    fun openFaq(activity: Activity) {
        val intent = Intent(activity, FaqActivity::class.java)
        startActivity(activity, intent)
    }

    fun openQuestions(activity: Activity, categoryName: String, id: Int) {
        val intent = Intent(activity, QuestionsActivity::class.java)
        intent.putExtra("title", categoryName)
        // Here id is an Int, unlike the Long ids elsewhere; reading it with getLongExtra would
        // return the default value.
        intent.putExtra("id", id)
        startActivity(activity, intent)
    }

    fun openTos(activity: Activity) {
        val intent = Intent(activity, TosActivity::class.java)
        startActivity(activity, intent)
    }

    fun openAbout(activity: Activity) {
        val intent = Intent(activity, AboutActivity::class.java)
        startActivity(activity, intent)
    }

    fun openGuide(activity: Activity) {
        val intent = Intent(activity, GuideActivity::class.java)
        startActivity(activity, intent)
    }

    fun openIntro(activity: Activity) {
        val intent = Intent(activity, IntroActivity::class.java)
        startActivity(activity, intent)
    }

    /**
     * The screen after the places intro: the places section, in the same activity.
     */
    fun openNextScreen(activity: FragmentActivity?) {
        // A null activity ends the call without hiding the keyboard or changing fragments.
        activity ?: return
        hideKeyboard(activity)
        // No activity is started; the current activity's support fragment manager is passed on
        // instead.
        FragmentNavigator.showPlaces(activity.supportFragmentManager)
    }

    /**
     * The defaults start the screen with no flags, keep the caller and use no options. Named
     * arguments let callers set only what they need, as openTasteDetails does with options.
     */
    private fun startActivity(activity: Activity, intent: Intent,
                              finish: Boolean = false,
                              newTask: Boolean = false,
                              clearTask: Boolean = false,
                              options: Bundle? = null) {
        hideKeyboard(activity)
        // Flags must be set before the intent is handed to the system
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (options != null)
            activity.startActivity(intent, options)
        else
            activity.startActivity(intent)
        // The caller is finished only after the start call, so with finish set the back button no
        // longer returns to it.
        if (finish)
            activity.finish()
    }

    /**
     * Used only by openRecipeDetails when it has transition options; the overload below serves
     * every call without options.
     */
    private fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int, options: Bundle?) {
        hideKeyboard(activity)
        activity.startActivityForResult(intent, requestCode, options)
    }

    private fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        hideKeyboard(activity)
        activity.startActivityForResult(intent, requestCode)
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when no view has focus. A fresh View then stands in, so the call is
        // still made instead of failing on null. Flags 0 means none of the hide flags are set.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    fun finishAndHideKeyboard(activity: Activity) {
        // The keyboard is hidden before finishing, while the activity's window still exists.
        hideKeyboard(activity)
        activity.finish()
    }

    fun navigateUp(activity: AppCompatActivity) {
        hideKeyboard(activity)
        // Up navigation is delegated to onSupportNavigateUp, so the activity's own handling of it
        // still runs.
        activity.onSupportNavigateUp()
    }

}
