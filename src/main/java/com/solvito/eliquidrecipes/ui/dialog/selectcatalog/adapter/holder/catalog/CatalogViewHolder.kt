/*
 * Shows one catalog row in the selection dialog. The holder is the view of its own presenter,
 * which pushes the name and colour back through setCatalogName and setCatalogColor. A tap on the
 * row asks the presenter to navigate to that catalog. bind must run on every reuse: it links the
 * child delegate once, then replaces the click listener, hides the actions icon and re-binds the
 * presenter to the new catalog.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.view.hide

class CatalogViewHolder constructor(private val catalogManager: CatalogNavigator, itemView: View,
                                    parentMvpDelegate: MvpDelegate<*>) : MvpViewHolder(itemView, parentMvpDelegate), CatalogViewHolderView {

    @InjectPresenter
    lateinit var presenter: CatalogViewHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
        itemView.tag = false
    }

    fun bind(catalog: Catalog) {
        // The child delegate is attached to the parent only once per holder
        if (!isBound) {
            // The child delegate's key is this holder's identity, so no two holders share a
            // presenter when the holder is recycled for another catalog.
            mvpDelegate.setParentDelegate(parentDelegate, "catalog${System.identityHashCode(this)}")
            bindView()
        }

        // The listener is replaced on every bind, so a recycled row navigates to the catalog it
        // now shows, not the one bound before.
        itemView.setOnClickListener { v -> presenter.selectCatalog(catalog) }

        val actions: ImageView = itemView.findViewById(AppResources.ViewIds.catalogActions)!!
        // The actions icon is hidden on each bind, so no recycled row shows it.
        actions.hide()

        // The view is attached before the presenter's bind, so the name and colour commands that
        // bind sends reach this holder at once.
        presenter.attachView(this)
        presenter.bind(catalog, catalogManager)
    }

    override fun setCatalogName(name: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.catalogName)!!.text = name
    }

    override fun setCatalogColor(color: String) {
        val drawable: Drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_catalog)!!
        // mutate gives this row its own drawable state, so tinting does not change the icon loaded
        // from the same resource in other rows.
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable.mutate())
        try {
            // A value such as "#FF0000" tints the icon red. A malformed one such as "#12" makes
            // parseColor throw IllegalArgumentException, and the catch shows the untinted icon
            // instead.
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color))
            // SRC_IN keeps the icon's shape from its alpha and fills it fully with the tint
            // colour.
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(AppResources.ViewIds.iconCatalog)!!.setImageDrawable(wrappedDrawable)
        } catch (e: IllegalArgumentException) {
            itemView.findViewById<ImageView>(AppResources.ViewIds.iconCatalog)!!.setImageResource(R.drawable.ic_catalog)
        }
    }
}
