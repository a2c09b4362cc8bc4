/*
 * Shows one place as a list row and routes its data through a per-row presenter. bindPlace links
 * the row to that presenter, which calls back the show methods with the place's name, distance,
 * score, comment count, categories and address. Each show method finds its target view in itemView
 * by id and fills it; a missing id throws through the !! checks. Clicking the row opens place
 * details with the place's id, address and coordinates.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.maps.model.LatLng
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Place
import com.solvito.eliquidrecipes.model.entity.PlaceCategory
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.utils.ImageUrls

class PlaceListAdapterHolder : MvpViewHolder, PlaceListAdapterHolderView {

    /**
     * Created and filled by the Moxy delegate, not by this class; reading it before that happens
     * throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PlaceListAdapterHolderPresenter

    constructor(itemView: View, parentMvpDelegate: com.arellomobile.mvp.MvpDelegate<*>): super(itemView, parentMvpDelegate) {
        ButterKnife.bind(this, itemView)
    }

    fun bindPlace(place: Place) {
        // Binding runs once per holder; the delegate key is this holder's identity, so no two
        // holders share a presenter.
        if (!isBound) {
            // Each row gets its own child delegate so its presenter is kept per row
            mvpDelegate.setParentDelegate(parentDelegate, "place${System.identityHashCode(this)}")
            bindView()
        }
        // Set again on every bind so a reused row opens the place it shows now; the cast requires
        // the holder's context to be an Activity.
        itemView.setOnClickListener {
            Navigator.openPlaceDetails(context as Activity, place.id, place.address, LatLng(place.latitude, place.longitude))
        }

        // Attaching before bindPlace lets the presenter's show calls reach this row at once
        // instead of only waiting in its command queue.
        presenter.attachView(this)
        presenter.bindPlace(place)
    }

    override fun showName(name: String) {
        val view = itemView.findViewById<TextView>(AppResources.ViewIds.name)!!
        view.text = name
    }

    override fun showDistance(distance: Double) {
        // Distance is treated as metres: above 500 it is shown in kilometres, e.g. 1234.0 becomes
        // 1.234 for the km format, while 500.0 or less goes to the metre format unchanged.
        if (distance > 500) {
            val view = itemView.findViewById<TextView>(AppResources.ViewIds.distance)!!
            view.text = context.getString(R.string.km, distance/1000)
        } else {
            val view = itemView.findViewById<TextView>(AppResources.ViewIds.distance)!!
            view.text = context.getString(R.string.m, distance)
        }
    }

    override fun showScore(average: Double, votes: Int) {
        itemView.findViewById<TextView>(AppResources.ViewIds.score)!!
                .text = HtmlUtils.fromHtml(itemView.context.getString(R.string.score_item, average, votes))
    }

    override fun showComments(comments: Int) {
        val view = itemView.findViewById<TextView>(AppResources.ViewIds.comments)!!
        view.text = comments.toString()
    }

    override fun showAddress(address: String) {
        val view = itemView.findViewById<TextView>(AppResources.ViewIds.address)!!
        view.text = address
    }

    override fun showCategories(categories: List<PlaceCategory>) {
        // Old icons are cleared first, so an empty list leaves the row with no icons.
        itemView.findViewById<LinearLayout>(AppResources.ViewIds.categories)!!.removeAllViews()
        categories.forEach {
            val image = ImageView(context)
            // The medium dimension sets each icon's width and height; the small one is both the
            // right gap between icons and the inner padding on every side.
            val paddingSize = context.resources.getDimensionPixelOffset(R.dimen.medium)
            val margin = context.resources.getDimensionPixelSize(R.dimen.small)
            val layoutParams = LinearLayout.LayoutParams(paddingSize, paddingSize)
                    .apply {
                        rightMargin = margin
                    }
            image.layoutParams = layoutParams
            image.setPadding(margin, margin, margin, margin)
            image.setBackgroundResource(R.drawable.circle_border)
            // Picasso loads asynchronously, so the icon may be added to the row before its image
            // arrives.
            Picasso.get()
                    .load(ImageUrls.getCategoryImageUrl(it.id))
                    .into(image)
            itemView.findViewById<LinearLayout>(AppResources.ViewIds.categories)!!.addView(image)
        }
    }

}
