/*
 * Binds one manufacturer row. It sets the row's checkbox from the selected ids, forwards checkbox
 * changes to the adapter's callback and lets a per-row presenter fill in the name and image. Each
 * bind first attaches the row's presenter delegate once. It then stores the manufacturer and
 * callback, updates the checkbox, and finally attaches the view to the presenter and hands it the
 * manufacturer.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import com.arellomobile.mvp.MvpDelegate
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import de.hdodenhof.circleimageview.CircleImageView

class ManufacturersSettingsListAdapterHolder(itemView: View,
                                             parentMvpDelegate: MvpDelegate<*>) : MvpViewHolder(itemView, parentMvpDelegate), ManufacturersSettingsListAdapterHolderView {

    /**
     * Assigned through the presenter binder's bindPresenter.
     */
    lateinit var presenter: ManufacturersSettingsListAdapterHolderPresenter

    private lateinit var onChecked: (Long, Boolean) -> Unit
    private var manufacturer: Manufacturer? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(manufacturer: Manufacturer, checked: List<Long>, onChecked: (Long, Boolean) -> Unit) {
        // Attach this holder's delegate to the parent once, keyed by this holder
        if (!isBound) {
            // The tag is this holder's identity, so no two holders share a child delegate under
            // the parent.
            mvpDelegate.setParentDelegate(parentDelegate, "manufacturer${System.identityHashCode(this)}")
            bindView()
        }

        // Both fields are set before the checkbox changes below, because changing isChecked can
        // trigger onManufacturerChecked, which reads them.
        this.manufacturer = manufacturer
        this.onChecked = onChecked

        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)!!.isChecked = checked.contains(manufacturer.id)
        // A tap anywhere on the row flips the checkbox, which in turn reports through
        // onManufacturerChecked.
        itemView.setOnClickListener {
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)!!.isChecked = !itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)!!.isChecked
        }

        // The view is attached before bindManufacturer so that its name and image calls are
        // applied to this row.
        presenter.attachView(this)
        presenter.bindManufacturer(manufacturer)
    }

    @OnCheckedChanged(R.id.checkbox)
    internal fun onManufacturerChecked(checked: Boolean) = onChecked(manufacturer!!.id, checked)

    override fun setManufacturerName(name: String) {
        itemView.findViewById<TextView>(R.id.manufacturerName)!!.text = name
    }

    override fun setManufacturerImage(manufacturerImageUrl: String) {
        Picasso.get().load(manufacturerImageUrl)
                .placeholder(R.drawable.ic_manufacturers_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.manufacturerImage)!!)
    }
}
