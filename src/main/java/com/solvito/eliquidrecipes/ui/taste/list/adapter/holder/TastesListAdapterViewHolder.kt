/*
 * A single list row that also acts as an MVP view. bindTaste links its delegate to the parent
 * once, sets a click that opens the taste's details, then attaches itself and asks its injected
 * presenter to show the taste. The presenter calls back setTasteName and setTasteImage, which fill
 * the row's text and load the image with a placeholder.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder

import android.app.Activity
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Taste
import de.hdodenhof.circleimageview.CircleImageView

class TastesListAdapterViewHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>) :
        MvpViewHolder(itemView, parentMvpDelegate),
        TastesListAdapterHolderView {

    @InjectPresenter
    lateinit var presenter: TastesListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }


    fun bindTaste(taste: Taste) {
        if (isBound().not()) {
            // Binding happens once per holder with a tag built from this holder's identity; later
            // rebinds reuse that presenter.
            mvpDelegate.setParentDelegate(parentDelegate, "taste${System.identityHashCode(this)}")
            bindView()
        }

        // Set again on each bind, so a click opens the id of the taste that is bound now, not an
        // earlier one.
        itemView.setOnClickListener {
            val activity: Activity = itemView.context as Activity
            val tasteImage: CircleImageView = itemView.findViewById(R.id.tasteImage)!!

            Navigator.openTasteDetails(activity, tasteImage, taste.id)
        }

        // Attached before showTaste, so the name and image commands reach this holder instead of
        // only being stored for replay.
        presenter.attachView(this)
        presenter.showTaste(taste)
    }


    /* ******** TastesListAdapterHolderView ********* */

    override fun setTasteName(name: String) {
        itemView.findViewById<TextView>(R.id.tasteName)!!.text = name
    }

    override fun setTasteImage(tasteUrl: String) {
        Picasso.get()
                .load(tasteUrl)
                .placeholder(R.drawable.ic_tastes_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.tasteImage))
    }
}
