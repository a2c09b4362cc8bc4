/*
 * Binds one flavor row of a recipe's details list: the holder hands its FlavorAmount to a per-row
 * FlavorHolderPresenter and then draws whatever that presenter pushes back through the
 * FlavorHolderView setters. bind sets up the row's MVP delegate once, installs a click listener
 * that opens flavor details with shared-element views, then attaches itself to the presenter and
 * passes the data on. Each setter looks its target view up by id from AppResources.ViewIds on
 * every call and fills in text, typeface, color, visibility or an image, keeping no state of its
 * own in the holder.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.utils.NumberFormatter
import com.solvito.eliquidrecipes.utils.ThemeAttributes
import com.solvito.eliquidrecipes.view.showOrHide
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Serves as both the list's view holder and the presenter's view, so the presenter writes straight
 * into this row's widgets.
 */
class FlavorHolder : MvpViewHolder, FlavorHolderView {
    
    /**
     * Injected through the holder's MvpDelegate; as a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException, so bind must not run before the
     * delegate has set it.
     */
    @InjectPresenter
    lateinit var presenter: FlavorHolderPresenter
    
    /**
     * Butter Knife binding runs once per holder, on the item view it was created with; the setters
     * below still look their views up with findViewById on each call.
     */
    constructor(itemView: View, parentMvpDelegate: MvpDelegate<*>) : super(itemView, parentMvpDelegate) {
        ButterKnife.bind(this, itemView)
    }
    
    /**
     * isClickable is captured by the listener, so a row bound as not clickable ignores taps until
     * it is bound again with true.
     */
    fun bind(flavorAmount: FlavorAmount, isClickable: Boolean) {
        // The parent delegate is attached only on the first bind; later binds of this recycled
        // holder keep its key.
        if (!isBound) {
            // Child delegate is keyed by this holder's identity so each row keeps its own presenter
            mvpDelegate.setParentDelegate(parentDelegate, "flavorData${System.identityHashCode(this)}")
            bindView()
        }
        
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // flavor it currently shows.
        itemView.setOnClickListener { _ ->
            if (!isClickable) return@setOnClickListener
            
            // The row's context must be an Activity; any other context makes this cast throw when
            // the row is tapped.
            val activity: Activity = itemView.context as Activity
            
            // Each lookup is forced with !!, so the layout must contain all four ids or the tap
            // throws; these four views are handed to Navigator together with the flavor id.
            val imageForSharedElement: CircleImageView = itemView.findViewById(AppResources.ViewIds.tasteImage)!!
            val logoForSharedElement: CircleImageView = itemView.findViewById(AppResources.ViewIds.manufacturerImage)!!
            val nameForSharedElement: TextView = itemView.findViewById(AppResources.ViewIds.flavorName)!!
            val manufacturerForSharedElement: TextView = itemView.findViewById(AppResources.ViewIds.manufacturerName)!!
            
            Navigator.openFlavorDetails(activity, imageForSharedElement, logoForSharedElement, nameForSharedElement, manufacturerForSharedElement, flavorAmount.flavor.id)
        }
        
        // attachView comes first so this holder is already a registered view when bind starts
        // sending setter calls to it.
        presenter.attachView(this)
        presenter.bind(flavorAmount)
    }
    
    override fun setFlavorName(name: String) {
        val flavorName: TextView = itemView.findViewById(AppResources.ViewIds.flavorName)!!
        flavorName.text = name
    }
    
    override fun setManufacturerName(name: String) {
        val manufacturerName: TextView = itemView.findViewById(AppResources.ViewIds.manufacturerName)!!
        manufacturerName.text = name
    }
    
    override fun setFlavorAmountPercent(percent: Double) {
        val flavorAmountPercent: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountPercent)!!
        flavorAmountPercent.text = NumberFormatter.formatDecimal(percent)
    }
    
    /**
     * mode picks the text color and bold picks the font; the color is set on every call, even in
     * the default case, so a recycled row never keeps a color from an earlier flavor.
     */
    override fun setFlavorAmountMl(ml: Double, mode: Int, bold: Boolean) {
        val flavorAmountMl: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
        flavorAmountMl.text = NumberFormatter.formatDecimal(ml)
        
        val flavorAmountMlTf: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
        // bold true gives the sans-serif-medium family and false gives sans-serif-light, both in
        // NORMAL style.
        flavorAmountMlTf.typeface = Typeface.create(if (bold) "sans-serif-medium" else "sans-serif-light", Typeface.NORMAL)
        
        // Example: mode STOCK_LOW skips this branch, takes the next one and paints the ml value
        // orange; a mode matching none of the three constants falls through to the theme's
        // defaultTextColor.
        if (mode == FlavorHolderPresenter.STOCK_ENOUGH) {
            val flavorAmountMlTc: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
            flavorAmountMlTc.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.context, R.color.colorAccent))
        } else if (mode == FlavorHolderPresenter.STOCK_LOW) {
            val flavorAmountMlTc: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
            flavorAmountMlTc.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.context, R.color.orange))
        } else if (mode == FlavorHolderPresenter.STOCK_NONE) {
            val flavorAmountMlTc: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
            flavorAmountMlTc.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.context, R.color.red))
        } else {
            // R.attr.defaultTextColor is first resolved against the current theme, and that result
            // is what ContextCompat.getColor reads.
            val flavorAmountMlTc: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
            flavorAmountMlTc.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.context, ThemeAttributes.getThemeAttribute(itemView.context.theme, R.attr.defaultTextColor)))
        }
    }
    
    override fun setFlavorAmountMg(amount: Double) {
        val flavorAmountMg: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMg)!!
        flavorAmountMg.text = NumberFormatter.formatDecimal(amount)
    }
    
    override fun setAlerts(enabled: Boolean) {
        val alerts: ImageView = itemView.findViewById(AppResources.ViewIds.alerts)!!
        alerts.showOrHide(enabled)
    }
    
    override fun showMl(visible: Boolean) {
        val flavorAmountMl: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMl)!!
        flavorAmountMl.showOrHide(visible)
    }
    
    override fun showMg(visible: Boolean) {
        val flavorAmountMg: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountMg)!!
        flavorAmountMg.showOrHide(visible)
    }
    
    override fun showDrops(visible: Boolean) {
        val flavorAmountDrops: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountDp)!!
        flavorAmountDrops.showOrHide(visible)
    }
    
    /**
     * Drops are whole numbers written with toString and no formatting, so an amount of 12 shows as
     * 12.
     */
    override fun setFlavorAmountDrops(amount: Long) {
        val flavorAmountDrops: TextView = itemView.findViewById(AppResources.ViewIds.flavorAmountDp)!!
        flavorAmountDrops.text = amount.toString()
    }
    
    override fun setFlavorTasteImage(url: String) {
        // Picasso shows the placeholder until the image at url has loaded; the target view must
        // exist, since its lookup is forced with !!.
        Picasso.get().load(url).placeholder(R.drawable.ic_flavors_placeholder).into(itemView.findViewById<CircleImageView>(AppResources.ViewIds.tasteImage)!!)
    }
    
    override fun setBase(base: RecipeBase) {
        val baseImage: ImageView = itemView.findViewById(AppResources.ViewIds.base)!!
        // Only PG gets circle_pg; every other RecipeBase value shows circle_vg.
        baseImage.setImageResource(if ((base == RecipeBase.PG)) R.drawable.circle_pg else R.drawable.circle_vg)
    }
}
