/*
 * Shows one flavor row in edit mode through its own Moxy presenter. On bind, the holder links its
 * MVP delegate to the parent once and attaches itself as the presenter's view. It then asks the
 * presenter to push the name, the manufacturer and the taste image back into the setters below. A
 * tap on the row reports the bound flavor to the listener.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit

import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import de.hdodenhof.circleimageview.CircleImageView

class EditFlavorHolder(
        itemView: View,
        parentMvpDelegate: MvpDelegate<*>
) : MvpViewHolder(itemView, parentMvpDelegate), EditFlavorHolderView{

    @InjectPresenter
    internal lateinit var presenter: EditFlavorHolderPresenter

    fun bind(flavor: Flavor, listener: AddRecipeActivity.FlavorSelectListener) {
        if (!isBound) {
            // The delegate key comes from this holder's identity, so no two holders share one
            // presenter and its state; the key is set only on first bind.
            mvpDelegate.setParentDelegate(parentDelegate, "flavor${System.identityHashCode(this)}")
            bindView()
        }
        // The click listener is replaced on every bind, so a recycled row always reports the
        // flavor it was last bound to.
        itemView.setOnClickListener(FlavorClickListener(listener, flavor))
        presenter.attachView(this)
        presenter.showFlavor(flavor)
    }

    override fun setFlavorName(name: String) {
        itemView.findViewById<TextView>(R.id.flavorName)!!.text = name
    }

    override fun setManufacturerName(name: String) {
        itemView.findViewById<TextView>(R.id.manufacturerName)!!.text = name
    }

    /**
     * Picasso shows the placeholder drawable until the image has loaded into the circular view.
     */
    override fun setFlavorTasteImage(flavorTasteUrl: String) {
        Picasso.get().load(flavorTasteUrl).placeholder(R.drawable.ic_flavors_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.tasteImage)!!)
    }

}
