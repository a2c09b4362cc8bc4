/*
 * Shows a dialog that lists every stored taste category as a checkable row with an icon, and lets
 * the user tick at most three. onCreateDialog asks the presenter to load the categories, and the
 * presenter's result comes back through setCategories, which inflates one row per category. The
 * ticked names live in selectedCategories. Row clicks edit that list and enable or disable rows to
 * keep the limit. OK hands the list to the listener and Cancel only dismisses.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;
import com.solvito.eliquidrecipes.model.entity.TasteCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoriesDialog extends MvpDialogFragment implements CategoriesDialogView {

    /**
     * Filled by CategoriesDialog$$PresentersBinder, so it must not be read before Moxy has bound
     * the presenter.
     */
    CategoriesDialogPresenter presenter;
    @BindView(R.id.alerts_container)
    LinearLayout alertsContainer;

    private CategoriesSelectListener listener;
    /**
     * Names of the ticked categories, set through setSelectedCategories before the dialog is
     * built; a dialog recreated without it starts with none ticked.
     */
    private ArrayList<String> selectedCategories = new ArrayList<>();
    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCategories writes into alertsContainer, so the categories must reach the view only
        // after the ButterKnife bind below. Before a view is attached, CategoriesDialogView$$State
        // keeps the command instead of delivering it.
        presenter.loadCategories();

        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_categories, null);
        ButterKnife.bind(this, content);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title != null ? title : getString(R.string.categories))
                .setNegativeButton(R.string.cancel, this::onCancelClicked)
                .setPositiveButton(R.string.ok, this::onOkClicked)
                .setView(content)
                .create();
    }

    private void onCancelClicked(@SuppressWarnings("unused") DialogInterface dialogInterface,
                                 @SuppressWarnings("unused") int buttonId) {
        dismiss();
    }

    private void onOkClicked(@SuppressWarnings("unused") DialogInterface dialogInterface,
                             @SuppressWarnings("unused") int buttonId) {
        if (listener != null) {
            // Passes the live list itself, so the listener sees exactly the names ticked at this
            // moment. With no listener, OK just closes the dialog.
            listener.onCategoriesSelected(selectedCategories);
        }

        dismiss();
    }

    @Override
    public void setCategories(List<TasteCategory> categories) {
        // An empty list adds no rows. Every row starts enabled because updateItemsEnabled runs
        // only inside the loop.
        for (TasteCategory category : categories) {

            ViewGroup container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_ctegory, alertsContainer, false);

            ImageView icon = container.findViewById(R.id.icon);
            // Looks up the drawable named "ic_category_" plus the lower-cased name. For example,
            // "Fruit" resolves to ic_category_fruit.
            int iconId = getContext().getResources().getIdentifier("ic_category_" + category.getName().toLowerCase(Locale.ROOT), "drawable", getContext().getPackageName());
            try {
                icon.setImageResource(iconId);

            } catch (Resources.NotFoundException e) {
                // If loading the icon throws, the category name and the exception go to
                // Crashlytics and the row is still added.
                Crashlytics.setString("Category", category.getName());
                Crashlytics.logException(e);
            }

            final CheckedTextView name = container.findViewById(R.id.name);
            if (selectedCategories.contains(category.getName())) {
                name.setChecked(true);
                // The true tag marks the row as ticked so updateItemsEnabled keeps it enabled.
                // Rows that are not ticked keep a null tag, which counts as unticked.
                container.setTag(true);
            }

            container.setOnClickListener(view -> onCategoryClicked(container, view));

            alertsContainer.addView(container);

            // Runs after each row is added, so the final pass covers every row. For example, with
            // three names preselected, each unticked row ends up disabled.
            if (selectedCategories.size() >= 3) {
                updateItemsEnabled(false);
            } else if (selectedCategories.size() < 3) {
                updateItemsEnabled(true);
            }

            // The displayed text doubles as the key that onCategoryClicked adds to or removes from
            // selectedCategories, so it must equal the category name exactly.
            name.setText(category.getName());
        }
    }

    private void onCategoryClicked(ViewGroup container, View view) {
        ViewGroup item = (ViewGroup) view;
        // Takes the row's second child as its CheckedTextView, which depends on the item_ctegory
        // layout order.
        CheckedTextView checkedTextView = (CheckedTextView) item.getChildAt(1);

        if (checkedTextView.isChecked()) {
            checkedTextView.setChecked(false);
            container.setTag(false);
            // Removes the name matching the row text. A name that isn't present leaves the list
            // unchanged.
            selectedCategories.remove(checkedTextView.getText().toString());
        } else {
            checkedTextView.setChecked(true);
            container.setTag(true);
            selectedCategories.add(checkedTextView.getText().toString());
        }

        // Example: ticking a third row makes the size 3, which disables every unticked row.
        // Unticking one of those three makes the size 2, which enables all rows again.
        if (selectedCategories.size() >= 3) {
            updateItemsEnabled(false);
        } else if (selectedCategories.size() < 3) {
            updateItemsEnabled(true);
        }
    }

    // Checked items always stay enabled; the others only while more may be chosen
    private void updateItemsEnabled(boolean state) {
        for (int i = 0; i < alertsContainer.getChildCount(); i++) {
            // A missing tag reads as unselected, which avoids unboxing a null.
            boolean selected = alertsContainer.getChildAt(i).getTag() != null && (boolean) alertsContainer.getChildAt(i).getTag();
            alertsContainer.getChildAt(i).setEnabled(selected || state);
            alertsContainer.setClickable(selected || state);
        }
    }

    public void setSelectedCategories(String[] selectedCategories) {
        ArrayList<String> selected = new ArrayList<>();

        // Trims each name and drops blank entries, so {" Mint", "", "Cream "} becomes [Mint,
        // Cream]. A null array or a null element throws NullPointerException. The method replaces
        // the list rather than adding to it.
        for (String category : selectedCategories) {
            if (!category.trim().isEmpty()) {
                selected.add(category.trim());
            }
        }

        this.selectedCategories = selected;
    }

    public void setListener(CategoriesSelectListener listener) {
        this.listener = listener;
    }

    public interface CategoriesSelectListener {
        void onCategoriesSelected(ArrayList<String> categories);
    }
}
