/*
 * Shows one preset row and owns a per-row presenter linked to the list's MvpDelegate. bind first
 * wires the child delegate on first use, then installs the click handler, attaches this holder to
 * its presenter and pushes the preset in. The presenter answers through setPresetName and
 * setDefault.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder

import android.view.View
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.PresetBase
import kotlinx.android.synthetic.main.item_preset.view.*

class PresetsListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>)
    : MvpViewHolder(itemView, parentMvpDelegate), PresetsListAdapterHolderView {

    @InjectPresenter
    lateinit var presenter: PresetsListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(base: PresetBase?, presetSelected: (PresetBase) -> Unit) {
        if (!isBound) {
            // Runs only once per holder. The tag is built from this holder's identity, so no two
            // holders share a presenter.
            mvpDelegate.setParentDelegate(parentDelegate, "preset${System.identityHashCode(this)}")

            // begin real binding view
            bindView()
        }

        base?.let {
            itemView.setOnClickListener {
                presetSelected(base)
            }
        }

        // Attached before setPreset so the name and default commands reach this row directly.
        presenter.attachView(this)

        // do start initial logic
        presenter.setPreset(base)
    }

    override fun setPresetName(name: String) {
        itemView.name.text = name
    }

    override fun setDefault(isDefault: Boolean) =
            itemView.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isDefault) R.drawable.ic_default else 0, 0)
}
