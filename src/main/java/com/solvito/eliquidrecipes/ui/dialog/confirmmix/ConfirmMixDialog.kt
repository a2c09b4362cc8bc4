/*
 * Shows a confirmation dialog with a title, an HTML message and a scrollable list of flavor
 * amounts, and calls the listener when the user confirms. setup has to fill the fields on a new
 * instance before the dialog is shown. onCreateDialog inflates the content once and gives it to
 * the AlertDialog. onCreateView returns that same view, and onViewCreated then fills in the
 * message, the flavor list and the scroll position.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.ui.dialog.confirm.ConfirmDialog
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.ConfirmMixFlavorAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.utils.HtmlUtils

class ConfirmMixDialog : MvpDialogFragment() {

    /**
     * listener, title, message and flavors are filled by setup; a dialog recreated without it
     * closes.
     */
    private lateinit var listener: ConfirmDialog.OnConfirmListener

    private lateinit var title: String

    private lateinit var message: String

    private lateinit var flavors: List<FlavorAmount>

    private lateinit var contentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_mix, null)
        // Without setup, such as after a rotation recreates it, the dialog closes.
        if (!::title.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // Confirm calls listener.onConfirm; cancel has a null handler, so it only closes the
        // dialog.
        return AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    listener.onConfirm()
                }
                .setNegativeButton(R.string.cancel, null)
                .setView(contentView)
                .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view inflated in onCreateDialog, so onViewCreated works on the same view the
        // AlertDialog shows.
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips filling when setup never ran; onCreateDialog has already dismissed such a dialog.
        if (!::message.isInitialized) return

        val messageView = this.view!!.findViewById<TextView>(AppResources.ViewIds.messageView)!!
        messageView.text = HtmlUtils.fromHtml(message)

        val context = activity!!

        // The adapter gets this dialog's mvpDelegate and the flavors list exactly as passed to
        // setup.
        val adapter = ConfirmMixFlavorAdapter(context, mvpDelegate, flavors)
        val recycler = this.view!!.findViewById<RecyclerView>(AppResources.ViewIds.list)!!
        recycler.addItemDecoration(DividerItemDecoration(context, R.drawable.divider_simple))
        // The list sits in the scroll view, so it must measure its rows (ExtendedLinearLayoutManager does not).
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter

        val scroll = this.view!!.findViewById<NestedScrollView>(AppResources.ViewIds.scroll)!!
        // Posting delays the scroll until after layout, so the dialog opens at the top even when
        // the list makes the content taller.
        scroll.post {
            scroll.scrollTo(0, 0)
        }
    }

    /**
     * Stores the values that onCreateDialog and onViewCreated read, and returns this so the call
     * can be chained.
     */
    fun setup(flavors: List<FlavorAmount>, title: String, message: String, listener: ConfirmDialog.OnConfirmListener): ConfirmMixDialog {
        this.flavors = flavors
        this.title = title
        this.message = message
        this.listener = listener
        return this
    }
}
