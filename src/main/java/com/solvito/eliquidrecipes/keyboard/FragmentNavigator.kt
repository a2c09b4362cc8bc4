/*
 * Swaps the main sections inside R.id.fragment_container of the given FragmentManager. Each
 * section method first queues removal of the manager's first fragment through popTopFragment, then
 * queues the add of a new section under a fixed tag. Both transactions run in commit order, so the
 * removal happens before the add. The reset password steps skip the removal and are added on top
 * instead, with steps 2 and 3 recorded on the back stack. isFragmentShown looks a section up by
 * the same tags used when adding.
 */
package com.solvito.eliquidrecipes.keyboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.ui.features.main.FeaturesFragment
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragment
import com.solvito.eliquidrecipes.ui.manufacturer.list.ManufacturersFragment
import com.solvito.eliquidrecipes.ui.places.main.PlacesFragment
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragment
import com.solvito.eliquidrecipes.ui.support.SupportFragment
import com.solvito.eliquidrecipes.ui.taste.list.TastesFragment
import com.solvito.eliquidrecipes.ui.user.favorite.UserFavoritesFragment
import com.solvito.eliquidrecipes.ui.user.feed.FeedFragment
import com.solvito.eliquidrecipes.ui.user.password.step1.ResetPasswordStep1Fragment
import com.solvito.eliquidrecipes.ui.user.password.step2.ResetPasswordStep2Fragment
import com.solvito.eliquidrecipes.ui.user.password.step3.ResetPasswordStep3Fragment
import com.solvito.eliquidrecipes.ui.user.recipe.UserRecipesFragment
import com.solvito.eliquidrecipes.ui.user.stash.list.UserStashFragment

/**
 * A single object whose members are static for Java callers, except isFragmentShown, which Java
 * reaches through FragmentNavigator.INSTANCE.
 */
object FragmentNavigator {
    @JvmStatic
    fun showRecipes(fragmentManager: FragmentManager) {
        // Every section method starts this way, so the earlier first fragment is removed rather
        // than left under the new one.
        popTopFragment(fragmentManager)
        val fragment: Fragment = RecipesFragment()
        // Recipes and my recipes end their transaction with commitAllowingStateLoss(), while the other sections end with
        // commit().
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "recipes")
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun showTastes(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = TastesFragment()
        // commit() throws IllegalStateException if it is called after the activity saved its
        // state. commitAllowingStateLoss() does not throw, but its change can be lost when the
        // activity is restored.
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "tastes")
            .commit()
    }

    @JvmStatic
    fun showManufacturers(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = ManufacturersFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "manufacturers")
            .commit()
    }

    @JvmStatic
    fun showFlavors(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = FlavorsFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "flavors")
            .commit()
    }

    @JvmStatic
    fun showSupport(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = SupportFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "support")
            .commit()
    }

    @JvmStatic
    fun showResetPasswordStep1(fragmentManager: FragmentManager) {
        // Step 1 neither removes the current fragment nor joins the back stack, so it is added
        // over whatever the container already shows.
        val fragment: Fragment = ResetPasswordStep1Fragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "reset_password_step1")
            .commit()
    }

    @JvmStatic
    fun showResetPasswordStep2(fragmentManager: FragmentManager?, email: String) {
        // With a null manager, the safe calls skip the whole transaction and nothing is shown. The
        // email goes in the arguments, and addToBackStack("step2") lets Back undo this add and
        // return to step 1.
        val fragment: Fragment = ResetPasswordStep2Fragment()
        val args = Bundle()
        args.putString("email", email)
        fragment.arguments = args
        fragmentManager?.beginTransaction()
            ?.addToBackStack("step2")
            ?.add(R.id.fragment_container, fragment, "reset_password_step2")
            ?.commit()
    }

    @JvmStatic
    fun showResetPasswordStep3(fragmentManager: FragmentManager?, securityCode: String, email: String) {
        // The security code and email both travel in the arguments. The "step3" back stack entry
        // lets Back return to step 2.
        val fragment: Fragment = ResetPasswordStep3Fragment()
        val args = Bundle()
        args.putString("security_code", securityCode)
        args.putString("email", email)
        fragment.arguments = args
        fragmentManager?.beginTransaction()
            ?.addToBackStack("step3")
            ?.add(R.id.fragment_container, fragment, "reset_password_step3")
            ?.commit()
    }

    @JvmStatic
    fun showMyRecipes(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = UserRecipesFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "my_recipes")
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun showFavoriteRecipes(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = UserFavoritesFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "favorite_recipes")
            .commit()
    }

    @JvmStatic
    fun showStash(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = UserStashFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "stash")
            .commit()
    }

    @JvmStatic
    fun showFeed(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = FeedFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "feed")
            .commit()
    }

    @JvmStatic
    fun showFeatures(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        val fragment: Fragment = FeaturesFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "features")
            .commit()
    }

    // Takes the first fragment held by the manager out before a new one is put in place
    private fun popTopFragment(fragmentManager: FragmentManager) {
        // Removes something only when the manager holds at least one fragment; with an empty list
        // nothing happens. The removal uses commitAllowingStateLoss, so it does not throw after
        // state is saved, even where the add that follows uses commit().
        if (fragmentManager.fragments != null && fragmentManager.fragments.size > 0) {
            fragmentManager.beginTransaction()
                .remove(fragmentManager.fragments[0])
                .commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun showPlaces(fragmentManager: FragmentManager) {
        popTopFragment(fragmentManager)
        // Same remove-then-add sequence as the other sections, tagged "places".
        val fragment = PlacesFragment()
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "places")
            .commit()
    }

    /**
     * The tag should be one of those passed to add, such as "recipes" or "stash". isVisible
     * requires the fragment to be added, not hidden, and its view to be attached and visible.
     */
    fun isFragmentShown(fragmentManager: FragmentManager, tag: String): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag)
        // This returns false when no fragment carries the tag. Otherwise the result depends on isVisible
        // of the found fragment.
        return fragment != null && fragment.isVisible
    }
}
