/*
 * Shows a dialog listing presets; tapping one passes it to the listener and closes the dialog.
 * onCreateDialog inflates the layout, builds an AlertDialog with Cancel and Manage buttons, and
 * calls onViewCreated itself. onViewCreated sets up the list once and asks the presenter to load,
 * and the presenter answers through setPresets, which attaches the adapter. setTitle and
 * setListener must be called before the dialog is created, because the title is read only in
 * onCreateDialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.PresetsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager

class SelectPresetDialogFragment : MvpDialogFragment(), SelectPresetDialogView {

    @InjectPresenter
    lateinit var presenter: SelectPresetDialogPresenter

    private var listener: AddRecipeActivity.PresetSelectListener? = null

    private var title: String? = null
    private lateinit var adapter: PresetsListAdapter
    private lateinit var contentView: View
    /**
     * Holds the view that has already been set up, so setup runs once even when onViewCreated is
     * called both here and by the framework.
     */
    private var setUpView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_preset, null)

        ButterKnife.bind(this, contentView)

        val dialogBuilder = AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setNegativeButton(R.string.cancel, { _, _ -> dismiss() })
        // Manage casts the context to Activity to open preset settings, so the fragment must be
        // hosted by an Activity.
        dialogBuilder.setPositiveButton(R.string.manage, { _, _ -> Navigator.openPresetsSettings(context as Activity) })
        dialogBuilder.setView(contentView)

        // Called by hand because the RecyclerView inside contentView must be configured and
        // loading started before the dialog is shown.
        onViewCreated(contentView, savedInstanceState)

        return dialogBuilder.create()
    }

    // The view inflated for the dialog also serves as the fragment's view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = contentView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same contentView object means the list already has its decoration and layout
        // manager, so adding them again would stack dividers.
        if (setUpView === contentView) return
        setUpView = contentView

        contentView.findViewById<RecyclerView>(R.id.list)!!.addItemDecoration(DividerItemDecoration(context!!, R.drawable.divider_simple))
        contentView.findViewById<RecyclerView>(R.id.list)!!.layoutManager = ExtendedLinearLayoutManager(context!!)

        // Loading ends in setPresets, so the adapter can only be created after this call.
        presenter.injectAndLoad()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun setPresets(presets: List<PresetBase>) {
        // The first call builds the adapter from this list, and later calls only notify the
        // existing adapter.
        if (!this::adapter.isInitialized) {
            adapter = PresetsListAdapter(activity!!, mvpDelegate, presets) {
                listener?.onPresetSelected(it)

                dismiss()
            }
            // requireView works because onCreateView returns the same contentView that holds the
            // list.
            requireView().findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
        } else
            adapter.notifyDataSetChanged()
    }

    fun setListener(listener: AddRecipeActivity.PresetSelectListener) {
        this.listener = listener
    }
}
