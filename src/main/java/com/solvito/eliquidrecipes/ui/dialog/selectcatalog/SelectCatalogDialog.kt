/*
 * Shows a full-screen dialog for picking a catalog. The view is inflated once in onCreateDialog
 * and returned again from onCreateView, so the alert dialog and the fragment's view lifecycle
 * share one view. In onViewCreated the presenter gets the starting catalog and the shared catalogs
 * list, and it then calls back through the view interface to show the list, the current name and
 * path, and whether back is enabled. A choice reaches the caller only through the callback passed
 * to configure, so configure must be called before the dialog is shown.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.CatalogAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager

import kotlinx.android.synthetic.main.dialog_select_catalog.*

class SelectCatalogDialog : MvpDialogFragment(), SelectCatalogDialogView {

    @InjectPresenter
    lateinit var presenter: SelectCatalogDialogPresenter

    // Set only by configure; when it is null, onCatalogSelected still runs but notifies no one.
    private var onCatalogSelected: ((catalog: Catalog) -> Unit)? = null

    private var catalog: Catalog? = null
    private var filter: String? = null
    private var title: String? = null
    // This same list instance is handed to presenter.init, and it starts empty for each new dialog
    // instance.
    private val catalogs = mutableListOf<Catalog>()

    // Created on the first setCatalogs call and kept afterwards, so later calls only refresh it.
    private var adapter: CatalogAdapter? = null

    private lateinit var contentView: View

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the alert dialog holds the view; contentView must be set
        // here, since onCreateView reads it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_catalog, null)
        return buildDialog(contentView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so that both the window and the content
        // fill the screen.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back starts disabled; the presenter can turn it on later through showBackButton.
        showBackButton(false)

        back.setOnClickListener { presenter.refresh() }

        presenter.init(catalog, catalogs)

        setupRecyclerView()
    }

    private fun buildDialog(view: View): Dialog {
        return AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ ->
                    dismiss()
                })
                .setView(view)
                .setPositiveButton(R.string.done, DialogInterface.OnClickListener { _, _ ->
                    presenter.showCatalogs()
                })
                .create()
    }

    private fun setupRecyclerView() {
        with(list) {
            addItemDecoration(DividerItemDecoration(context, R.drawable.divider_simple))
            layoutManager = ExtendedLinearLayoutManager(context)
        }
    }

    fun setFilter(filter: String?) {
        this.filter = filter
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun onCatalogSelected(catalog: Catalog) {
        onCatalogSelected?.invoke(catalog)
        dismiss()
    }

    // The catalogs argument is used only the first time, when the adapter is built around it.
    // Later calls just notify the existing adapter, so changes appear only if they were made to
    // that same list object.
    override fun setCatalogs(catalogs: List<Catalog>, catalogManager: CatalogNavigator) {
        if (adapter == null) {
            adapter = CatalogAdapter(activity!!, mvpDelegate, catalogs, catalogManager)
            list.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun setName(name: String) {
        catalogName.text = name
    }

    override fun setPath(path: SpannableStringBuilder) {
        catalogPath.text = path
    }

    override fun showBackButton(enabled: Boolean) {
        back.isEnabled = enabled
        // A disabled back button stays visible but is drawn at 20% opacity.
        back.alpha = if (enabled) 1.0f else 0.2f
    }

    // Returns this so the call can be chained when the dialog is created; a null catalog is passed
    // to presenter.init unchanged.
    fun configure(catalog: Catalog?, onCatalogSelected: ((catalog: Catalog) -> Unit)?): SelectCatalogDialog {
        this.onCatalogSelected = onCatalogSelected
        this.catalog = catalog
        return this
    }
}
