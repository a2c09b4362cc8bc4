/*
 * Row view for the flavor list in the mix confirmation dialog. Each holder owns a child
 * MvpDelegate under the dialog's delegate. bindFlavor sets that delegate up on first use, attaches
 * this view to its FlavorHolderPresenter and hands over the flavor. The presenter answers through
 * the FlavorHolderView setters, which fill in the names, amounts and taste image. markNotInStash
 * and bindFlavor undo each other's visual changes, because holders are reused for other rows.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.BaseViewHolder;
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.utils.NumberFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlavorHolder extends BaseViewHolder implements FlavorHolderView {

    /**
     * Assigned by FlavorHolder$$PresentersBinder from the same package, which requires at least
     * package-private access.
     */
    FlavorHolderPresenter presenter;

    @BindView(R.id.flavorName) TextView flavorName;
    @BindView(R.id.tasteImage) ImageView tasteImage;
    @BindView(R.id.manufacturerImage) CircleImageView manufacturerImage;
    @BindView(R.id.manufacturerName) TextView manufacturerName;
    @BindView(R.id.flavorAmountPercent) TextView flavorAmountPercent;
    @BindView(R.id.flavorAmountMl) TextView flavorAmountMl;
    @BindView(R.id.flavorAmountMg) TextView flavorAmountMg;
    @BindView(R.id.flavorAmountDp) TextView flavorAmountDp;
    @BindView(R.id.alerts) ImageView alerts;

    public FlavorHolder(View itemView, com.arellomobile.mvp.MvpDelegate parentDelegate) {
        super(itemView, parentDelegate);
        ButterKnife.bind(this, itemView);
    }

    public void bindFlavor(int position, Flavor flavor, double totalVolume) {
        // Undoes any markNotInStash left over from the flavor this reused holder showed before.
        itemView.setAlpha(1f);
        itemView.setEnabled(true);
        // Runs once per holder instance. The key joins "flavor" with the holder's identity hash,
        // so sibling holders get different child keys under the same parent delegate.
        if (!isMvpDelegateInitialized()) {
            getMvpDelegate().setParentDelegate(parentDelegate, "flavor" + System.identityHashCode(this));
            initMvpDelegate();
        }
        // The view is attached before setFlavor, so the presenter's callbacks reach this holder.
        presenter.attachView(this);
        presenter.setFlavor(position, flavor, totalVolume);
    }

    @Override
    public void setFlavorName(String name) {
        flavorName.setText(name);
    }

    @Override
    public void setManufacturerName(String name) {
        manufacturerName.setText(name);
    }

    @Override
    public void setFlavorAmountPercent(Double amount) {
        // Shown again here because markNotInStash hides it.
        flavorAmountPercent.setVisibility(View.VISIBLE);
        flavorAmountPercent.setText(NumberFormatter.INSTANCE.formatDecimal(amount));
    }

    @Override
    public void setFlavorAmountMl(Double amount) {
        flavorAmountMl.setText(NumberFormatter.INSTANCE.formatDecimal(amount));
    }

    @Override
    public void setFlavorAmountMlVisible(boolean flag) {
        flavorAmountMl.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFlavorAmountMgVisible(boolean flag) {
        flavorAmountMg.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFlavorAmountDpVisible(boolean flag) {
        flavorAmountDp.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims and disables the whole row; bindFlavor restores alpha and enabled state when the
     * holder is recycled.
     */
    @Override
    public void markNotInStash() {
        itemView.setAlpha(0.3f);
        itemView.setEnabled(false);
        flavorAmountMl.setText(R.string.no_in_stash);
        flavorAmountPercent.setVisibility(View.GONE);
    }

    @Override
    public void setTasteImageUrl(String url) {
        // Picasso shows the placeholder until the image loads, and a new load into the same
        // ImageView replaces any earlier request for it.
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_flavors_placeholder)
                .into(tasteImage);
    }
}
