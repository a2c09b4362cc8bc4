/*
 * Binds the catalog manager row of the features list by filling its title and description, running
 * a card animation on bind and on tap, and switching between the buy button and the activated
 * label. On bind it connects billing with itself as listener, attaches to its presenter and hands
 * over the feature, which comes back as showMessage with the SKU and price. Purchase updates from
 * billing go to the presenter's privilege check.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.android.billingclient.api.Purchase
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.AppResources.ViewIds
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

class FeatureCatalogManagerViewHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>) : FeatureViewHolder(itemView, parentMvpDelegate), BillingManager.BillingListener, FeatureCatalogManagerHolderView {

	// Injections
	@Inject
	lateinit var utils: SessionManager

	@InjectPresenter
	lateinit var presenter: FeatureCatalogManagerHolderPresenter

	/**
	 * True while the card sequence runs; only card1's final end action clears it, about 2800 ms
	 * after the start.
	 */
	private var animated: Boolean = false

	// Initializing
	init {
		ELPApp.component.inject(this)
		ButterKnife.bind(this, itemView)
	}

	/**
	 * Method binds view.
	 */
	override fun bindFeature(feature: Feature) {
		super.bindFeature(feature)

		// Registers this holder as the billing listener. The bind callback does nothing, and
		// purchase results reach the holder through onPurchasesUpdated.
		billingManager.connect(NoOpBindCallback, this)

		itemView.findViewById<TextView>(ViewIds.featureName)!!.text = itemView.resources.getString(R.string.feature_catalog_manager)
		itemView.findViewById<TextView>(ViewIds.featureDescription)!!.text = itemView.resources.getString(R.string.feature_catalog_manager_description)
		itemView.findViewById<TextView>(ViewIds.learnMore)!!.setOnClickListener { showDetailsDialog() }

		itemView.setOnClickListener { animateCards() }
		// The sequence runs on every bind, not only on tap, and the animated flag stops a second
		// run from overlapping it.
		animateCards()

		// Attaching before presentFeature lets the queued showMessage reach this holder at once
		// instead of waiting for a replay.
		presenter.attachView(this)
		presenter.presentFeature(feature)
	}

	/**
	 * Method shows details dialog.
	 */
	private fun showDetailsDialog() {
		// The item's context must be a FragmentActivity; any other context makes this cast throw.
		val fragmentManager = (itemView.context as FragmentActivity).supportFragmentManager
		val title = itemView.resources.getString(R.string.feature_catalog_manager)
		val message = itemView.resources.getString(R.string.feature_catalog_manager_details)

		DialogHelper.showSimpleDialog(fragmentManager, title, message)
	}

	/**
	 * Method animates cards.
	 */
	private fun animateCards() {
		// Catch double click
		if (animated) {
			return
		}
		animated = true

		// Resetting all card to default states
		itemView.findViewById<ImageView>(ViewIds.card4)!!.alpha = 0f
		itemView.findViewById<View>(ViewIds.card4)!!.hide()

		itemView.findViewById<ImageView>(ViewIds.card3)!!.translationY = 0F
		itemView.findViewById<ImageView>(ViewIds.card3)!!.translationX = 0F
		itemView.findViewById<ImageView>(ViewIds.card2)!!.translationY = 0F
		itemView.findViewById<ImageView>(ViewIds.card1)!!.translationY = 0F

		itemView.findViewById<ImageView>(ViewIds.card3)!!.alpha = 1F
		itemView.findViewById<ImageView>(ViewIds.card3)!!.scaleX = 1F
		itemView.findViewById<ImageView>(ViewIds.card3)!!.scaleY = 1F

		// Times are in ms from the call: cards 1 to 3 wait 1000, then drop 120 px over 200, ending
		// at 1200.
		itemView.findViewById<ImageView>(ViewIds.card1)!!.animate()
				.translationY(120F)
				.setDuration(200)
				.setStartDelay(1000)

		itemView.findViewById<ImageView>(ViewIds.card2)!!.animate()
				.translationY(120f)
				.setDuration(200)
				.setStartDelay(1000)

		itemView.findViewById<ImageView>(ViewIds.card3)!!.animate()
				.translationY(120f)
				.setDuration(200)
				.setStartDelay(1000)
				.withEndAction {
					itemView.findViewById<ImageView>(ViewIds.card4)!!.alpha = 0f
					itemView.findViewById<View>(ViewIds.card4)!!.show()

					// card4 fades in from 1400 to 1900, then grows to 1.05 scale and returns,
					// finishing near 2900.
					itemView.findViewById<ImageView>(ViewIds.card4)!!.animate()
							.alpha(1f)
							.setDuration(500)
							.setStartDelay(200)
							.withEndAction {
								itemView.findViewById<ImageView>(ViewIds.card4)!!.animate()
										.scaleX(1.05f)
										.scaleY(1.05f)
										.setDuration(100)
										.setStartDelay(500)
										.withEndAction {
											itemView.findViewById<ImageView>(ViewIds.card4)!!.animate()
													.scaleX(1f)
													.scaleY(1f)
													.setDuration(100)
													.setStartDelay(300)
										}
							}

					// At the same time card3 rises 120 px, moves 160 px left, fades out and
					// shrinks to 15 percent, from 2200 to 2800.
					itemView.findViewById<ImageView>(ViewIds.card3)!!.animate()
							.translationY(-120f)
							.translationX(-160f)
							.alpha(0f)
							.setDuration(600)
							.scaleX(.15f)
							.scaleY(.15f)
							.setListener(null)
							.setStartDelay(1000)

					itemView.findViewById<ImageView>(ViewIds.card2)!!.animate()
							.translationY(-120f)
							.setDuration(400)
							.setStartDelay(1100)

					// card2 runs from 2300 to 2700 and card1 from 2400 to 2800; card1's end action
					// allows taps again.
					itemView.findViewById<ImageView>(ViewIds.card1)!!.animate()
							.translationY(-120f)
							.setDuration(400)
							.setStartDelay(1200)
							.withEndAction {
								animated = false
							}
				}
	}

	/**
	 * Method shows message.
	 */
	override fun showMessage(sku: String, price: String) {
		// The price is formatted into the buy string, and the click checks
		// billingManager.isConnected at tap time rather than at bind.
		itemView.findViewById<AppCompatButton>(ViewIds.buyButton)!!.text = itemView.context.getString(R.string.features_buy, price)
		itemView.findViewById<AppCompatButton>(ViewIds.buyButton)!!.setOnClickListener {
			if (billingManager.isConnected) {
				presenter.buyFeature(sku)
			} else {
				// The reconnect callback does nothing, so a tap while disconnected starts no
				// purchase, and a later tap once connected does.
				billingManager.connect(NoOpBuyCallback, this)
			}
		}
	}

	/**
	 * Method shows feature unlocked.
	 */
	override fun showFeatureUnlocked(sku: String) {
		itemView.findViewById<AppCompatButton>(ViewIds.buyButton)!!.hide(false)
		itemView.findViewById<TextView>(ViewIds.activated)!!.show()
	}

	/**
	 * Method shows feature locked.
	 */
	override fun showFeatureLocked(sku: String) {
		itemView.findViewById<AppCompatButton>(ViewIds.buyButton)!!.show()
		itemView.findViewById<TextView>(ViewIds.activated)!!.hide()
	}

	/**
	 * Method receives information about purchased features.
	 */
	override fun onPurchasesUpdated(purchases: List<Purchase>) {
		// Each purchase list from billing goes to the presenter with the fixed key
		// "feature_catalogs" and the CATALOGS privilege.
		presenter.checkPrivilege(purchases, "feature_catalogs", PrivilegeType.CATALOGS)
	}
}
