/*
 * Shows the ad-free feature card in the feature list and lets the user buy it. bindFeature fills
 * the texts, wires the details dialog and the card animation, connects billing with this holder as
 * listener, then attaches the presenter. The presenter answers with showMessage, which sets up the
 * buy button. Purchase updates from billing go back to the presenter through onPurchasesUpdated.
 * showFeatureUnlocked and showFeatureLocked switch between the buy button and the activated label.
 * The animated flag is shared by animateCards and its end action.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.android.billingclient.api.Purchase
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.model.feature.Feature
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureViewHolder
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show
import javax.inject.Inject

class FeatureAdsFreeHolder(
    itemView: View,
    parentMvpDelegate: MvpDelegate<*>
) : FeatureViewHolder(itemView, parentMvpDelegate),
    BillingManager.BillingListener,
    FeatureAdsFreeHolderView {


    /**
     * True from the start of an animation run until card3's last slide ends, so taps and rebinds
     * during a run start nothing new.
     */
    private var animated = false


    @Inject
    lateinit var utils: SessionManager


    init {
        // Injected through the base holder's component entry point
        ELPApp.getComponent().inject(this as FeatureViewHolder)
        ButterKnife.bind(this, itemView)
    }


    @InjectPresenter
    lateinit var presenter: FeatureAdsFreeHolderPresenter


    override fun bindFeature(feature: Feature) {

        super.bindFeature(feature)

        // Reconnects on every bind with an empty callback; this holder is the listener that
        // receives onPurchasesUpdated.
        billingManager.connect(billingCallback = {}, billingListener = this)

        itemView.findViewById<TextView>(R.id.featureName)!!.text = itemView.resources.getString(R.string.feature_ads_free)
        itemView.findViewById<TextView>(R.id.featureDescription)!!.text = itemView.resources.getString(R.string.feature_ads_free_description)
        itemView.findViewById<TextView>(R.id.learnMore)!!.setOnClickListener {
            showDetailsDialog()
        }
        // Tapping the card replays the animation, but animateCards ignores taps while a run is
        // active.
        itemView
            .setOnClickListener {
                animateCards()
            }

        animateCards()

        // The view is attached before presenter.bindFeature, which sends showMessage through
        // viewState, so the price label and buy handler reach this holder.
        presenter.let {
            it.attachView(this)
            it.bindFeature(feature)
        }


    }

    private fun showDetailsDialog() {

        val activity: FragmentActivity = itemView.context as FragmentActivity

        DialogHelper
            .showSimpleDialog(
                fragmentManager = activity.supportFragmentManager,
                title = itemView.resources.getString(R.string.feature_ads_free),
                message = itemView.resources.getString(R.string.feature_ads_free_details)
            )

    }


    /**
     * Timeline of one run: after 1000 ms, card4 fades and slides 500 px right over 300 ms. Then
     * card1, card2 and card3 drop 120 px over 200 ms each, starting 0, 100 and 200 ms later. The
     * run ends about 1700 ms after the call.
     */
    private fun animateCards() {


        if (animated)
            return
        else
            animated = true



        // Puts every card back at its start position, so a replay begins from the same layout that
        // the last run left shifted.
        itemView.findViewById<ImageView>(R.id.card4)!!.alpha = 1f
        itemView.findViewById<ImageView>(R.id.card4)!!.translationX = 0f
        itemView.findViewById<ImageView>(R.id.card3)!!.translationY = 0f
        itemView.findViewById<ImageView>(R.id.card2)!!.translationY = 0f
        itemView.findViewById<ImageView>(R.id.card1)!!.translationY = 0f


        itemView.findViewById<ImageView>(R.id.card4)!!.animate()
            .alpha(0f)
            .translationX(500f)
            .setStartDelay(1000)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                    itemView.findViewById<ImageView>(R.id.card1)!!.animate()
                        .translationY(120f)
                        .setDuration(200)

                    itemView.findViewById<ImageView>(R.id.card2)!!.animate()
                        .translationY(120f)
                        .setDuration(200)
                        .setStartDelay(100)

                    itemView.findViewById<ImageView>(R.id.card3)!!.animate()
                        .translationY(120f)
                        .setDuration(200)
                        .setStartDelay(200)
                        .withEndAction {
                            // Only card3 clears the flag, because it starts last and so finishes
                            // last.
                            animated = false
                        }


                }
            })


    }



    /**
     * The button label is built from the price. A tap buys only while billing is connected;
     * otherwise it just reconnects, and the user must tap again.
     */
    override fun showMessage(sku: String, price: String) {

        itemView.findViewById<AppCompatButton>(R.id.buyButton)!!.text =
            itemView.context.getString(R.string.features_buy, price)

        itemView.findViewById<AppCompatButton>(R.id.buyButton)!!.setOnClickListener {

            if (billingManager.isConnected)
                presenter.buyFeature(sku = sku)
            else
                billingManager.connect(billingCallback = { }, billingListener = this)

        }
    }

    override fun showFeatureUnlocked(sku: String) {

        itemView.findViewById<AppCompatButton>(R.id.buyButton)!!.hide(false)
        itemView.findViewById<TextView>(R.id.activated)!!.show()
    }

    override fun showFeatureLocked(sku: String) {

        itemView.findViewById<AppCompatButton>(R.id.buyButton)!!.show()
        itemView.findViewById<TextView>(R.id.activated)!!.hide()
    }

    /**
     * Every purchase update is checked against the "ads_free" SKU, which maps to the AD privilege.
     */
    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        presenter.checkPrivilege(purchases, "ads_free", PrivilegeType.AD)
    }

}
