package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder.FlavorHolder

/**
 * Rows of the confirm mix dialog; each holder's presenter hangs under the dialog's delegate.
 */
class ConfirmMixFlavorAdapter(
        context: Context,
        private val mvpDelegate: MvpDelegate<*>,
        private val flavors: List<FlavorAmount>
) : RecyclerView.Adapter<FlavorHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlavorHolder {
        return FlavorHolder(inflater.inflate(R.layout.item_recipe_flavor, parent, false), mvpDelegate)
    }

    override fun onBindViewHolder(holder: FlavorHolder, position: Int) {
        val item = flavors[position]
        // The holder works from percent and mix volume; the volume is the one this row's ml stands for.
        holder.bindFlavor(position, item.flavor, if (item.flavor.amountPercent > 0) item.ml * 100 / item.flavor.amountPercent else 0.0)
    }

    override fun getItemCount(): Int = flavors.size
}
