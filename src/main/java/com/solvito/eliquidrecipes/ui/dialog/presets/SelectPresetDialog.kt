/*
 * Lets the user pick one preset from a list inside an alert dialog, with a cancel button and a
 * manage button that opens the presets screen. onCreateDialog inflates the layout and sets up the
 * list, then asks the presenter to load presets. The presenter answers through showPresets, which
 * builds the adapter once and refreshes it after that. A tap on a preset goes to the optional
 * listener and closes the dialog. The title and listener must be set before the dialog is created,
 * since onCreateDialog reads the title at that point.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.PresetsAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager

class SelectPresetDialog : MvpDialogFragment(), SelectPresetDialogView {

    /**
     * Assigned through the presenter binder and used by onViewCreated to start loading presets.
     */
    lateinit var presenter: SelectPresetDialogPresenter

    private lateinit var contentView: View

    private var adapter: PresetsAdapter? = null
    private var listener: AddRecipeActivity.PresetListener? = null
    private var title: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_preset, null)
        ButterKnife.bind(this, contentView)

        val dialogBuilder = AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }

        dialogBuilder.setPositiveButton(R.string.manage) { _, _ ->
            Navigator.openPresetsSettings(context as Activity)
        }

        dialogBuilder.setView(contentView)
        // The content view is inflated here, so the list is set up before the dialog is created
        onViewCreated(contentView, savedInstanceState)

        return dialogBuilder.create()
    }

    /**
     * Returns the view built in onCreateDialog, so the fragment's view is the dialog's content,
     * and showPresets can find the list through view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            contentView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val divider = DividerItemDecoration(context!!, R.drawable.divider_simple)
        contentView.findViewById<RecyclerView>(R.id.list).addItemDecoration(divider)

        val rv = contentView.findViewById<RecyclerView>(R.id.list)
        rv.layoutManager = ExtendedLinearLayoutManager(context!!)

        presenter.loadPresets()
    }

    fun setDialogTitle(title: String) {
        this.title = title
    }

    override fun showPresets(presets: List<PresetBase>) {
        // The first call creates the adapter with the given list, and later calls only refresh the
        // existing adapter.
        if (adapter == null) {
            adapter = PresetsAdapter(activity!!, mvpDelegate, presets) {
                listener?.onPresetSelected(it)
                dismiss()
            }
            view!!.findViewById<RecyclerView>(R.id.list).adapter = adapter
        } else {
            adapter!!.refresh()
        }
    }

    fun setPresetListener(listener: AddRecipeActivity.PresetListener) {
        this.listener = listener
    }
}
