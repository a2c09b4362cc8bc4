/*
 * Shows one flavor row in a list and opens its detail screen on tap. bindFlavor links the holder's
 * delegate to the parent once, sets the click handler, then attaches the holder to its presenter
 * and passes the flavor on. The presenter answers by calling the setters below, which look up
 * their widgets by id on each call.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.HtmlUtils
import de.hdodenhof.circleimageview.CircleImageView

class FlavorViewHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>)
    : MvpViewHolder(itemView, parentMvpDelegate), FlavorsListAdapterHolderView {

    @InjectPresenter
    lateinit var presenter: FlavorsListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindFlavor(flavor: Flavor?) {
        // The child delegate is keyed by this holder's identity, so no two holders share a
        // presenter. It is attached only once, so a recycled holder keeps that key.
        if (!isBound) {
            mvpDelegate.setParentDelegate(parentDelegate, "flavor${System.identityHashCode(this)}")
            bindView()
        }

        // For a null flavor no listener is set. Otherwise the listener captures this flavor's id
        // and passes the four row views to the navigator along with it.
        flavor?.also { f ->
            itemView.setOnClickListener {
                Navigator.openFlavorDetails(
                        itemView.context as Activity,
                        itemView.findViewById(ViewIds.tasteImage),
                        itemView.findViewById(ViewIds.manufacturerImage),
                        itemView.findViewById(ViewIds.manufacturerName),
                        itemView.findViewById(ViewIds.flavorName),
                        f.id
                )
            }
        }

        // presenter is a lateinit field, so reading it before the delegate has injected it throws.
        // The holder is attached before bindFlavor so that the presenter's view calls reach this
        // row.
        presenter.attachView(this)
        presenter.bindFlavor(flavor)
    }

    override fun setFlavorName(name: String) {
        // The !! throws if the row layout lacks this id, and the same holds for the other text
        // setters.
        itemView.findViewById<TextView>(ViewIds.flavorName)!!.apply {
            text = name
        }
    }

    override fun setFlavorTasteImage(flavorTasteUrl: String) {
        // Picasso shows the placeholder in the circular image until the loaded image arrives.
        Picasso.get().run {
            load(flavorTasteUrl)
                    .placeholder(R.drawable.ic_flavors_placeholder)
                    .into(itemView.findViewById<CircleImageView>(ViewIds.tasteImage))
        }
    }

    override fun setFlavorManufacturerImage(flavorManufacturerUrl: String) {
        Picasso.get().run {
            load(flavorManufacturerUrl)
                    .placeholder(R.drawable.ic_manufacturers_placeholder)
                    .into(itemView.findViewById<CircleImageView>(ViewIds.manufacturerImage))
        }
    }

    override fun setManufacturerName(name: String) {
        itemView.findViewById<TextView>(ViewIds.manufacturerName)!!.apply {
            text = name
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setScore(averageScore: Double, votes: Int) {
        itemView.findViewById<TextView>(ViewIds.score)!!.apply {
            // The score_item string is formatted with the average and the vote count, then passed
            // through HtmlUtils.fromHtml before display.
            text = HtmlUtils.fromHtml(itemView.context.getString(R.string.score_item, averageScore, votes))
        }
    }

    override fun setComments(comments: Int) {
        itemView.findViewById<TextView>(ViewIds.comments)!!.apply {
            // The count is turned into text first, because setText with an Int treats the number
            // as a string resource id.
            text = comments.toString()
        }
    }
}
