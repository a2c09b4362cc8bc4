/*
 * Shows the delete-catalog dialog, lets the user choose how the catalog's recipes are handled, and
 * forwards that choice to the presenter. setCatalog must be called before the view is created,
 * because onViewCreated passes the catalog on with a non-null assertion. The layout is inflated in
 * onCreateDialog and returned by onCreateView, so onCreateDialog must run before onCreateView. onStart replaces the delete
 * button's listener, so the dialog stays open until the presenter reports completion through
 * onCatalogDeleted.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.ButterKnife

import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Catalog

class DeleteCatalogDialogFragment : MvpDialogFragment(), DeleteCatalogDialogView {
    /**
     * This must be assigned before onViewCreated, which calls showCatalog on it.
     */
    lateinit var presenter: DeleteCatalogDialogPresenter

    private var catalog: Catalog? = null
    private lateinit var contentView: View

    /**
     * Создадим диалог удаления каталога с содержимым из ресурсов
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent, so the same view can go to the dialog builder
        // and also be returned from onCreateView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_catalog, null)
        ButterKnife.bind(this, contentView)

        // The delete button gets a null listener here, and its real handler is attached later in
        // onStart.
        val builder = AlertDialog.Builder(activity!!)
                .setTitle(getString(R.string.delete_catalog))
                .setPositiveButton(R.string.delete, null)
                .setNegativeButton(R.string.cancel, { _, _ ->
                    val parentPath = view!!.findViewById<TextView>(AppResources.ViewIds.parentPath)!!
                    // The keyboard is hidden through the name field before the dialog closes.
                    DialogHelper.hideKeyboard(this, parentPath)
                    dismiss()
                })
                .setView(contentView)

        return builder.create()
    }

    /**
     * Зададим каталог для оперирования
     */
    fun setCatalog(catalog: Catalog): DeleteCatalogDialogFragment {
        this.catalog = catalog

        // Returning this lets creating the fragment and setting its catalog be chained.
        return this
    }

    /**
     * Прикрепим к диалогу содержимое из ресурсов
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView
    }

    /**
     * Передадим каталог в презентер
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if setCatalog was not called before the view was created.
        this.presenter.showCatalog(catalog!!)
    }

    /**
     * После показа диалога переопределим кнопку удаления каталога, чтобы по нажатию диалог не закрывался
     * Запрос на удаление отправим только при выбранном варианте
     */
    override fun onStart() {
        super.onStart()

        val d = dialog as AlertDialog
        if (d != null) {
            val positiveButton: Button = d.getButton(AlertDialog.BUTTON_POSITIVE)
            // The listener is replaced after the dialog is shown, so a click no longer closes the
            // dialog; it closes only through onCatalogDeleted.
            positiveButton.setOnClickListener {
                val optionFields: RadioGroup = view!!.findViewById(AppResources.ViewIds.options)!!
                // With no option checked the id is -1, so the click does nothing and the button
                // stays enabled.
                if (optionFields.checkedRadioButtonId > -1) {
                    catalog?.let {
                        val optionFields: RadioGroup = view!!.findViewById(AppResources.ViewIds.options)!!
                        // The checked radio id is passed as the action: the presenter maps the
                        // moveToRoot and moveToParent ids and treats any other id as trash.
                        presenter.deleteCatalog(catalog!!, optionFields.checkedRadioButtonId )
                    }

                    // Once an option is chosen the button stays disabled, so further taps send no
                    // new requests.
                    positiveButton.isEnabled = false
                }
            }
        }
    }

    /**
     * Выведем имя удаляемого каталога
     */
    override fun setCatalogName(catalogName: String) {
        val parentPath: TextView = view!!.findViewById(AppResources.ViewIds.parentPath)!!
        parentPath.text = catalogName
    }

    /**
     * Уничтожим данное окно
     */
    override fun onCatalogDeleted() {
        // The presenter reaches this only after both the API and the local deletion have
        // succeeded.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
