/*
 * Shows one stash row as an MVP view. bind stores the Flavor and listener, sets click handlers on
 * the row and on its left-amount label, and then attaches the holder's own presenter and passes it
 * the Flavor. The presenter answers through the FlavorsListAdapterHolderView setters. These write
 * text into the row or load images with Picasso. Views are found by id on each call, not cached.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.dialog.stashleft.StashLeftDialogFragment
import com.solvito.eliquidrecipes.ui.user.stash.list.UserStashFragmentPresenter
import de.hdodenhof.circleimageview.CircleImageView

class FlavorsListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>)
    : MvpViewHolder(itemView, parentMvpDelegate), FlavorsListAdapterHolderView {

    /**
     * Must be injected before bind reaches attachView below, or reading this lateinit throws.
     */
    @InjectPresenter
    lateinit var presenter: FlavorsListAdapterHolderPresenter

    private var flavor: Flavor? = null
    private var listener: UserStashFragmentPresenter? = null

    fun bind(flavor: Flavor, listener: UserStashFragmentPresenter, editable: Boolean) {
        // The child delegate is set up only on the first bind, with a tag of this holder's own, so
        // no two holders share a presenter.
        if (!isBound) {
            // Registers this holder's delegate as a child of the parent, keyed by this holder
            mvpDelegate.setParentDelegate(parentDelegate, "flavor${System.identityHashCode(this)}")
            bindView()
        }
        this.flavor = flavor
        this.listener = listener

        with(itemView) {
            // Handlers are replaced on every bind, so a recycled row acts on the Flavor it was
            // last given. If editable was false at that bind, the tap does nothing.
            this.setOnClickListener {
                if (!editable) return@setOnClickListener
                val context = this@FlavorsListAdapterHolder.context as Activity
                // All four views must exist in the layout, or the !! throws when the row is
                // tapped.
                val tasteImage = findViewById<CircleImageView>(R.id.tasteImage)!!
                val manufacturerImage = findViewById<CircleImageView>(R.id.manufacturerImage)!!
                val manufacturerName = findViewById<TextView>(R.id.manufacturerName)!!
                val flavorName = findViewById<TextView>(R.id.flavorName)!!
                Navigator.openFlavorDetails(context, tasteImage, manufacturerImage, manufacturerName, flavorName, flavor.id)
            }

            findViewById<TextView>(R.id.leftView)!!.setOnClickListener {
                if (!editable) return@setOnClickListener
                val activity = this@FlavorsListAdapterHolder.context as AppCompatActivity
                // The stash presenter is cast to StashLeftDialogFragment.Listener, so it must
                // implement that interface or the tap throws ClassCastException. flavor.left holds
                // the amount the holder presenter loaded into it.
                DialogHelper.showStashLeft(activity.supportFragmentManager, flavor, flavor.left, listener as StashLeftDialogFragment.Listener)
            }
        }
        // Runs on every bind. setFlavor then calls back into this holder through the five setters.
        presenter.attachView(this)
        presenter.setFlavor(flavor)
    }

    override fun setFlavorName(name: String) {
        itemView.findViewById<TextView>(R.id.flavorName)!!.text = name
    }

    override fun setFlavorTasteImage(tasteUrl: String) {
        // Shows the flavors placeholder while the taste image loads.
        Picasso.get()
                .load(tasteUrl)
                .placeholder(R.drawable.ic_flavors_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.tasteImage)!!)
    }

    override fun setFlavorManufacturerImage(manufacturerUrl: String) {
        Picasso.get()
                .load(manufacturerUrl)
                .placeholder(R.drawable.ic_manufacturers_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.manufacturerImage)!!)
    }

    override fun setManufacturerName(name: String) {
        itemView.findViewById<TextView>(R.id.manufacturerName)!!.text = name
    }

    override fun setLeft(left: Double) {
        // The left_value string resource formats the number, so its pattern decides how the amount
        // is shown.
        itemView.findViewById<TextView>(R.id.leftView)!!.text = context.getString(R.string.left_value, left)
    }

}
