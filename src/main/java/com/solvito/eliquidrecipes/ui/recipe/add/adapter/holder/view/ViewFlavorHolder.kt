/*
 * Binds one flavor row of a recipe list to its own presenter and renders what that presenter
 * sends: names, taste image, amounts in percent, ml, mg and drops, alerts and the base image. bind
 * gives the holder a child MVP delegate on first use, stores the listener and wires a row click
 * that opens the flavor picker. It then attaches the view and passes the presenter its position
 * and flavor. User edits of the percent field flow back through onAmountChanged to both the
 * presenter and the listener. A delete command from the presenter is handed on to the listener.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife
import butterknife.OnTextChanged

import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.utils.NumberFormatter
import com.solvito.eliquidrecipes.view.showOrHide

import de.hdodenhof.circleimageview.CircleImageView

class ViewFlavorHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>)
    : MvpViewHolder(itemView, parentMvpDelegate), VIewFlavorHolderView {

    /**
     * Assigned by the generated presenters binder with a new ViewFlavorHolderPresenter; it must be
     * set before bind or the text handler use it.
     */
    @InjectPresenter lateinit var presenter: ViewFlavorHolderPresenter

    /**
     * Replaced on every bind; onAmountChanged and deleteFlavor read it, so they throw if they run
     * before the first bind.
     */
    private lateinit var listener: AddRecipeActivity.FlavorSelectListener

    init {
        // Binding here is what makes the @OnTextChanged handler below fire on edits of the percent
        // field.
        ButterKnife.bind(this, itemView)
    }

    @OnTextChanged(R.id.flavorAmountPercent)
    internal fun onAmountChanged() {
        // Non-empty text is parsed; an empty field counts as 0.0 without rewriting the text, so
        // the user can clear it and keep typing.
        if (itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.text.toString().isNotEmpty()) {
            // Whitespace-only text such as "  " is replaced with "0.0"; that setText fires this
            // handler again, which then parses 0.0.
            if (itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.text.toString().trim().isEmpty()) {
                itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.setText("0.0")
            }

            try {
                // A comma is accepted as the decimal separator
                val amountPercent = itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.text.toString()
                        .replace(",", ".").toDouble()

                // Example: "2,5" becomes 2.5, which goes to the presenter first and then to the
                // listener.
                presenter.setAmountPercent(amountPercent)
                listener.onAmountChanged(amountPercent)
            } catch (e: NumberFormatException) {
                // Text such as "1.2.3" fails to parse, so a toast is shown, 0.0 is reported and
                // the field is reset, which re-enters this handler with valid text.
                Toast.makeText(context, context.getString(R.string.error_number_format), Toast.LENGTH_SHORT).show()

                presenter.setAmountPercent(0.0)
                listener.onAmountChanged(0.0)
                itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.setText("0.0")
            }
        } else {
            presenter.setAmountPercent(0.0)
            listener.onAmountChanged(0.0)
        }
    }

    fun bind(position: Int,
             flavor: Flavor,
             selectAmount: Boolean,
             focusAmount: Boolean,
             listener: AddRecipeActivity.FlavorSelectListener) {
        // The child delegate is attached only on the first bind, so a recycled holder keeps its
        // tag.
        if (!isBound) {
            // Each holder gets its own child delegate keyed by its identity
            mvpDelegate.setParentDelegate(parentDelegate, "flavor${System.identityHashCode(this)}")

            bindView()
        }

        // Select-all and focus happen only when both flags are true; other binds leave focus where
        // it is.
        if (focusAmount && selectAmount) {
            itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.setSelectAllOnFocus(true)
            itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.requestFocus()
        }

        this.listener = listener

        // The click captures this bind's flavor and hands the picker its id plus the presenter;
        // the context must be an AppCompatActivity or the cast throws.
        itemView.setOnClickListener {
            DialogHelper.showSelectFlavor(
                ((context as AppCompatActivity).supportFragmentManager),
                context.getString(R.string.select_flavor),
                flavor.id,
                true,
                presenter
            )
        }

        presenter.attachView(this)
        presenter.bind(position, flavor)
    }

    override fun setFlavorName(name: String) {
        itemView.findViewById<TextView>(R.id.flavorName)!!.text = name
    }

    override fun setFlavorTasteImage(tasteImageUrl: String) {
        // Picasso shows the placeholder drawable while the taste image loads.
        Picasso.get()
                .load(tasteImageUrl)
                .placeholder(R.drawable.ic_flavors_placeholder)
                .into(itemView.findViewById<CircleImageView>(R.id.tasteImage)!!)
    }

    override fun setManufacturerName(manufacturerName: String) {
        itemView.findViewById<TextView>(R.id.manufacturerName)!!.text = manufacturerName
    }

    override fun setFlavorAmountPercent(amount: Double) {
        // This setText also fires onAmountChanged, which parses the formatted text and reports it
        // back to the presenter and the listener.
        itemView.findViewById<EditText>(R.id.flavorAmountPercent)!!.setText(NumberFormatter.formatDecimal(amount))
    }

    override fun setFlavorAmountMl(amount: Double) {
        itemView.findViewById<TextView>(R.id.flavorAmountMl)!!.text = NumberFormatter.formatDecimal(amount)
    }

    override fun setFlavorAmountMg(amount: Double) {
        itemView.findViewById<TextView>(R.id.flavorAmountMg)!!.text = NumberFormatter.formatDecimal(amount)
    }

    override fun setFlavorAmountDrops(drops: Long) {
        // Drops are shown as a plain integer and do not go through NumberFormatter.
        itemView.findViewById<TextView>(R.id.flavorAmountDp)!!.text = drops.toString()
    }

    override fun setAlerts(visible: Boolean) {
        itemView.findViewById<ImageView>(R.id.alerts)!!.showOrHide(visible)
    }

    override fun showMl(visible: Boolean) {
        itemView.findViewById<TextView>(R.id.flavorAmountMl)!!.showOrHide(visible)
    }

    override fun showMg(visible: Boolean) {
        itemView.findViewById<TextView>(R.id.flavorAmountMg)!!.showOrHide(visible)
    }

    override fun showDrops(visible: Boolean) {
        itemView.findViewById<TextView>(R.id.flavorAmountDp)!!.showOrHide(visible)
    }

    override fun setBase(base: RecipeBase) {
        // PG selects the PG circle, and every other base value selects the VG circle.
        itemView.findViewById<ImageView>(R.id.base)!!.setImageResource(if(base == RecipeBase.PG) {
            R.drawable.circle_pg
        } else {
            R.drawable.circle_vg
        })
    }

    override fun deleteFlavor(flavor: Flavor) {
        // Removal itself is left to the listener; the holder only passes the flavor on.
        listener.onFlavorDeleted(flavor)
    }

    override fun openFlavorConfigDialog(flavor: Flavor) {
        // This uses the same AppCompatActivity cast as the row click, and the presenter is passed
        // to the dialog along with the flavor.
        DialogHelper.showFlavorConfig(
            ((context as AppCompatActivity).supportFragmentManager),
            flavor,
            true,
            presenter
        )
    }

}
