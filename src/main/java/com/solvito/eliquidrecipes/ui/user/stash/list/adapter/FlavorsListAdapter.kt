/*
 * Feeds a RecyclerView with a list of Flavor items, inflating one item_flavor_stash row per entry
 * and giving each holder its Flavor, the stash presenter as listener and the current editable
 * flag.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.user.stash.list.UserStashFragmentPresenter
import com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder.FlavorsListAdapterHolder

class FlavorsListAdapter(private val context: Activity,
                         private val parentMvpDelegate: MvpDelegate<*>,
                         private val itemList: List<Flavor>,
                         private val listener: UserStashFragmentPresenter) : RecyclerView.Adapter<FlavorsListAdapterHolder>() {

    /**
     * Read only in onBindViewHolder, so a change reaches rows already on screen once they are
     * bound again. Starts true, so rows take clicks by default.
     */
    private var editable: Boolean = true

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlavorsListAdapterHolder {
        // Inflated against the parent without attaching it, because RecyclerView adds the row
        // itself.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.item_flavor_stash, parent, false)
        // Each holder gets the parent delegate so that it can register its own presenter beneath
        // it on its first bind.
        return FlavorsListAdapterHolder(layoutView, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: FlavorsListAdapterHolder, position: Int) {
        holder.bind(itemList[position], listener, editable)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

}
