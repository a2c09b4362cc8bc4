/*
 * Builds the support screen from the fragment_support layout and sends each of its five buttons to
 * a Navigator call with the current activity. ButterKnife wires the click handlers to the inflated
 * root in onCreateView. switchMode also shows or hides the faq layout, depending on night mode.
 */
package com.solvito.eliquidrecipes.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.BaseNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.view.showOrHide

internal class SupportFragment : BaseNetworkActivity() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root is not attached to container here.
        val fragmentRoot = inflater.inflate(R.layout.fragment_support, null)

        // Binding must happen on this root before it is returned, or the @OnClick handlers below
        // would not be wired to its buttons.
        ButterKnife.bind(this, fragmentRoot)

        return fragmentRoot
    }

    @OnClick(R.id.support_faq_button)
    internal fun onFaqClick() = Navigator.openFaq(activity!!)

    @OnClick(R.id.support_tos_button)
    internal fun onTosClick() = Navigator.openTos(activity!!)

    @OnClick(R.id.support_feedback_button)
    internal fun onFeedbackClick() = Navigator.openFeedback(activity!!)

    @OnClick(R.id.support_about_button)
    internal fun onAboutClick() = Navigator.openAbout(activity!!)

    @OnClick(R.id.support_guide_button)
    internal fun onGuideClick() = Navigator.openGuide(activity!!)

    override fun switchMode(isNightMode: Boolean) {
        super.switchMode(isNightMode)

        // requireView needs the root from onCreateView to exist already. isNightMode is passed
        // straight to showOrHide on the faq layout.
        val layout = requireView().findViewById<LinearLayout>(R.id.faq)
        layout!!.showOrHide(isNightMode)
    }
}
