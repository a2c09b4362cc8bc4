/*
 * Shows a confirmation dialog that lists the flavors of a mix with their amounts. Callers pass the
 * title, message, flavors, total volume, mix mode and listener through the setters before showing
 * it. onCreateDialog reads those fields once to inflate the layout, fill in the message and build
 * a FlavorAdapter whose row holders use this fragment's MvpDelegate as their parent. The positive
 * button forwards to the ConfirmListener, and the negative button only closes the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.ui.dialog.confirm.ConfirmDialog;
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.FlavorAdapter;
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration;
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager;
import com.solvito.eliquidrecipes.utils.MessageFormatter;

import java.util.List;

public class ConfirmMixDialog extends MvpDialogFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateDialog from the inflated dialog_mix layout.
     */
    @BindView(R.id.message) TextView messageView;
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.scroll) NestedScrollView scroll;

    private ConfirmDialog.ConfirmListener confirmListener;

    private String title;
    private String message;
    private List<Flavor> flavors;
    private double totalVolume;
    private int mixMode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_mix, null);
        ButterKnife.bind(this, view);

        // With a null message, the text view keeps whatever text the layout defines.
        if (message != null)
            messageView.setText(MessageFormatter.Formatter.format(message));

        // mixMode and totalVolume reach the adapter as set; if their setters were never called,
        // both are 0.
        FlavorAdapter flavorAdapter = new FlavorAdapter(getActivity(), getMvpDelegate(), mixMode, flavors, totalVolume);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_simple));
        list.setLayoutManager(new ExtendedLinearLayoutManager(getActivity()));
        list.setAdapter(flavorAdapter);

        // Posted so the scroll reset runs after the views have been attached and laid out, when
        // there is content to scroll.
        scroll.post(() -> scrollToTop());

        // Builds the AppCompat AlertDialog that the base class's title reflection expects. The
        // cancel button has no listener and only dismisses the dialog.
        return new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.confirm, (d, w) -> onConfirm(d, w))
                .setNegativeButton(R.string.cancel, null)
                .setView(view)
                .create();
    }

    private void scrollToTop() {
        scroll.scrollTo(0, 0);
    }

    /**
     * Ignores the button arguments. Nothing happens if no listener was set, and the AlertDialog
     * closes on its own after a button click.
     */
    private void onConfirm(DialogInterface d, int i) {
        if (confirmListener != null)
            confirmListener.onConfirm();
    }

    public void setConfirmListener(ConfirmDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFlavors(List<Flavor> flavors) {
        this.flavors = flavors;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setMixMode(int mixMode) {
        this.mixMode = mixMode;
    }
}
