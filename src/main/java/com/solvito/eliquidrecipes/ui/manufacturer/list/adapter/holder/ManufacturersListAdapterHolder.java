/*
 * Shows one manufacturer in a list row. ButterKnife fills the name and image views in the
 * constructor. Each bind links the row to its presenter and passes the manufacturer on. The
 * presenter answers through setManufacturerName and setManufacturerImage. A click on the row opens
 * the manufacturer's detail screen.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;

public class ManufacturersListAdapterHolder extends MvpViewHolder implements ManufacturersListAdapterHolderView {

    /**
     * Package-private so the companion presenters binder can assign it; bind uses it, so it must
     * be set by then.
     */
    ManufacturersListAdapterHolderPresenter presenter;

    @BindView(R.id.manufacturerName)
    TextView manufacturerName;

    @BindView(R.id.manufacturerImage)
    ImageView manufacturerImage;

    public ManufacturersListAdapterHolder(View itemView, MvpDelegate parentDelegate) {
        super(itemView, parentDelegate);
        // Must run before any setter call, since both setters write to these bound views.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Manufacturer manufacturer) {
        // On first bind, register this holder's delegate under the parent with a per-holder key
        if (!isBound()) {
            // The key is this holder's identity, so each holder gets its own key under the parent.
            getMvpDelegate().setParentDelegate(parentDelegate, "manufacturer" + System.identityHashCode(this));
            bindView();
        }

        // The listener is replaced on every bind, so a reused row always opens the manufacturer it
        // was last bound to.
        itemView.setOnClickListener(view -> openImage(manufacturer, view));

        presenter.attachView(this);
        // attachView comes first so the name and image commands reach this holder at once rather
        // than only being queued.
        presenter.showManufacturer(manufacturer);
    }

    private void openImage(Manufacturer manufacturer, View view) {
        // The context is cast to Activity, so the row must be inflated with an Activity context or
        // this throws ClassCastException.
        Navigator.INSTANCE.openManufacturerDetails((Activity) itemView.getContext(), manufacturerImage, manufacturer.getId());
    }

    @Override
    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName.setText(manufacturerName);
    }

    @Override
    public void setManufacturerImage(String imageUrl) {
        // Picasso shows the placeholder until the image loads, and a new load into the same view
        // replaces a pending one from an earlier bind.
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_manufacturers_placeholder)
                .into(manufacturerImage);
    }
}
