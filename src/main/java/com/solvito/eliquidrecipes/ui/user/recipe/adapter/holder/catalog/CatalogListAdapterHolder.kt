/*
 * Shows one catalog row: its name, an icon tinted from the catalog's color string, and an actions
 * icon that opens an edit, move or delete menu. The holder is a Moxy view for its own presenter.
 * On first use, bind wires the holder to that presenter; on every bind it attaches the holder and
 * hands over the catalog. The presenter then calls back to set the text and color and to open the
 * dialogs. Menu and move choices flow back into the presenter, which holds the catalog they act
 * on.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Organizable
import com.solvito.eliquidrecipes.ui.dialog.choice.ChoiceDialog
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.OrganizableAdapter
import com.solvito.eliquidrecipes.view.showOrHide

class CatalogListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>): OrganizableAdapter.OrganizableHolder(itemView, parentMvpDelegate),
    CatalogListAdapterHolderView {

    @InjectPresenter
    lateinit var presenter: CatalogListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
        itemView.tag = false
    }

    override fun bind(
        organizable: Organizable,
        selectionMode: Boolean,
        selected: Boolean,
        enabled: Boolean,
        onSelected: (Long) -> Unit
    ) {
        // Only catalogs may reach this holder; the cast throws for anything else.
        val catalog = organizable as Catalog
        if (!isBound) {
            // The child delegate is keyed by this holder's identity, so no two holders share a
            // presenter; a recycled holder gives its presenter the new catalog below.
            mvpDelegate.setParentDelegate(parentDelegate, "catalog${System.identityHashCode(this)}")
            bindView()
        }

        // Listeners are set on every bind so a recycled row acts on its current catalog, not an
        // earlier one.
        itemView.setOnClickListener { presenter.openCatalog(catalog) }
        itemView.findViewById<ImageView>(AppResources.ViewIds.catalogActions)!!.setOnClickListener { showActionsMenu() }

        // The view is attached before bindCatalog so the name and color it sends have this holder
        // as their target.
        presenter.attachView(this)
        presenter.bindCatalog(catalog)
        // In this holder, enabled only controls whether the actions icon is shown.
        setActionsVisible(enabled)
    }

    private fun showActionsMenu() {
        val list = ArrayList<ChoiceDialog.Option>()
        list.add(ChoiceDialog.Option(context.getString(R.string.action_edit)))
        list.add(ChoiceDialog.Option(context.getString(R.string.action_move)))
        list.add(ChoiceDialog.Option(context.getString(R.string.action_delete)))
        showMenu(list)
    }

    override fun setCatalogName(name: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.catalogName)!!.text = name
    }

    override fun setCatalogColor(color: String) {
        val drawable = androidx.core.content.ContextCompat.getDrawable(itemView.context, R.drawable.ic_catalog)!!
        // mutate keeps the tint on this copy instead of on drawable state shared with other rows.
        val wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate())
        try {
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color))
            androidx.core.graphics.drawable.DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(AppResources.ViewIds.iconCatalog)!!.setImageDrawable(wrappedDrawable)
        } catch (exception: IllegalArgumentException) {
            itemView.findViewById<ImageView>(AppResources.ViewIds.iconCatalog)!!.setImageResource(R.drawable.ic_catalog)
        }
    }

    private fun showMenu(list: ArrayList<ChoiceDialog.Option>) {
        DialogHelper.showOptions(
            (itemView.context as FragmentActivity).supportFragmentManager,
            list
        ) {
            // Indices follow the option order in showActionsMenu, so reordering that list means
            // changing these branches; any other index does nothing.
            when(it) {
                0 -> presenter.onEditClicked()        // edit
                1 -> presenter.onMoveClicked()        // move
                2 -> presenter.onDeleteClicked()      // delete
            }
        }
    }

    /**
     * Each dialog casts the row's context to FragmentActivity, so the adapter must be built with
     * such an activity.
     */
    override fun openEditCatalogDialog(catalog: Catalog) {
        DialogHelper.showEditCatalog(
            (itemView.context as FragmentActivity).supportFragmentManager,
            catalog
        )
    }

    override fun openDeleteCatalogDialog(catalog: Catalog) {
        DialogHelper.showDeleteCatalog(
            (itemView.context as FragmentActivity).supportFragmentManager,
            catalog
        )
    }

    override fun opeSelectCatalogDialog(catalog: Catalog) {
        // The catalog picked in the dialog is passed to moveCatalog as the destination.
        DialogHelper.showSelectCatalog(
            (itemView.context as FragmentActivity).supportFragmentManager,
            itemView.context.getString(R.string.select_catalog),
            catalog,
            handler = { presenter.moveCatalog(it) }
        )
    }

    fun setActionsVisible(visible: Boolean) {
        itemView.findViewById<ImageView>(AppResources.ViewIds.catalogActions)!!.showOrHide(visible)
    }

}
