/*
 * Shows a dialog where the user searches flavors, picks one, or deletes the one being edited, and
 * hands the result to a listener. The caller sets the listener, title and stashed flag and puts
 * the flavor id under "id" in the arguments before the dialog is shown, because these are each
 * read once during creation. onCreateDialog inflates and binds the content view, and onCreateView
 * returns that same view. onViewCreated asks the presenter to load the flavor and prepares the
 * list. Typing and button clicks go to the presenter, which calls back through the view methods to
 * fill the input and list and to switch the input state.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.EditFlavorAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.view.showOrHide

class SelectFlavorDialog : MvpDialogFragment(), SelectFlavorDialogView, AddRecipeActivity.FlavorSelectListener {

    @InjectPresenter
    lateinit var presenter: SelectFlavorDialogPresenter

    private lateinit var contentView: View
    /**
     * Stays zero when the arguments have no "id", since getLong then returns 0; only a positive id
     * gets a delete button.
     */
    private var flavorId = 0L
    private var listener: AddRecipeActivity.FlavorSelectListener? = null
    private var title: String? = null
    private var stashed: Boolean = false
    private var adapter: EditFlavorAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        flavorId = this.arguments!!.getLong("id")

        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog hosts it through setView.
        contentView = layoutInflater.inflate(R.layout.dialog_select_flavor, null)
        ButterKnife.bind(this, contentView)

        return createDialog(contentView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the view built in onCreateDialog, which DialogFragment calls before
        // onCreateView, so the lateinit field is already set here.
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadFlavor(flavorId)

        setupRecyclerView()

        val stashButton: ImageButton = view.findViewById(R.id.stash)!!
        // The flag is read only here, so calling setStashed after the view exists does not change
        // this button.
        stashButton.showOrHide(this.stashed)
    }

    private fun createDialog(view: View): Dialog {
        // The title is read here, so setTitle must be called before the dialog is created;
        // otherwise the dialog has no title.
        val dialogBuilder = AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    val input: EditText = requireView().findViewById(R.id.input)!!
                    DialogHelper.hideKeyboardAndClose(this, input)
                    dismiss()
                }
                .setView(view)

        // Only an existing flavor can be deleted
        if (flavorId > 0) {
            dialogBuilder.setPositiveButton(R.string.delete) { _, _ ->
                presenter.notifyFlavorDeleted()
            }
        }

        return dialogBuilder.create()
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.list)!!

        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, R.drawable.divider_simple)
        recyclerView.addItemDecoration(dividerItemDecoration)

        recyclerView.layoutManager = ExtendedLinearLayoutManager(recyclerView.context)
    }

    @OnTextChanged(R.id.input)
    internal fun onTextChanged() {
        val input: EditText = requireView().findViewById(R.id.input)!!
        // Each edit sends the whole current text to the presenter, not just the change.
        presenter.search(input.text.toString())
    }

    @OnClick(R.id.settings)
    internal fun onSettingsClick() {
        Navigator.openManufacturersSettings(activity!!)
    }

    @OnClick(R.id.stash)
    internal fun onStashClick() {
        val input: EditText = requireView().findViewById(R.id.input)!!
        presenter.onQueryChanged(input.text.toString())
    }

    fun setListener(listener: AddRecipeActivity.FlavorSelectListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onFlavorSelected(flavor: Flavor) {
        // Forwards to the outside listener if one was set, then hides the keyboard and closes;
        // with no listener the dialog still closes.
        listener?.onFlavorSelected(flavor)

        val input: EditText = requireView().findViewById(R.id.input)!!
        DialogHelper.hideKeyboardAndClose(this, input)
        dismiss()
    }

    override fun onFlavorDeleted(flavor: Flavor) {
        listener?.onFlavorDeleted(flavor)

        val input: EditText = requireView().findViewById(R.id.input)!!
        DialogHelper.hideKeyboardAndClose(this, input)
        dismiss()
    }

    override fun setInputEnabled(enable: Boolean) {
        val input: EditText = requireView().findViewById(R.id.input)!!
        input.isEnabled = enable

        // While the input is disabled, the stash button shows the clear icon; enabling it restores
        // the stash icon.
        if (enable) {
            requireView().findViewById<ImageButton>(R.id.stash)!!.setImageResource(R.drawable.ic_my_stash_small)
        } else {
            requireView().findViewById<ImageButton>(R.id.stash)!!.setImageResource(R.drawable.ic_clear_small)
        }
    }

    override fun setFlavors(flavors: List<Flavor>) {
        if (adapter == null) {
            // The dialog passes itself as the adapter's FlavorSelectListener, so picks made in the
            // list can reach onFlavorSelected and onFlavorDeleted here.
            adapter = EditFlavorAdapter(activity!!, mvpDelegate, flavors, this)
            val recyclerView: RecyclerView = requireView().findViewById(R.id.list)!!
            recyclerView.adapter = adapter
        } else {
            // Later calls only notify the adapter made on the first call; the flavors argument is
            // not passed to it.
            adapter!!.notifyDataSetChanged()
        }
    }

    fun setStashed(stashed: Boolean) {
        this.stashed = stashed
    }

    override fun setFlavorName(name: String) {
        val input: EditText = requireView().findViewById(R.id.input)!!
        input.setText(name)
    }

    override fun onValueChanged(nicotineValue: Double) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
