package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.BaseViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Taste;

/**
 * Row of the tastes list; its presenter is a child of the adapter's delegate, so state is kept per
 * holder, and two holders never share one.
 */
public class TastesListAdapterHolder extends BaseViewHolder implements TastesListAdapterHolderView {

    TastesListAdapterHolderPresenter presenter;

    //Butterknife
    @BindView(R.id.taste_name) TextView tasteName;
    @BindView(R.id.tasteImage) ImageView tasteImage;

    public TastesListAdapterHolder(View itemView, MvpDelegate parentDelegate) {
        super(itemView, parentDelegate);
        ButterKnife.bind(this, itemView);
    }

    public void bindTaste(final Taste taste) {
        //Give the item's delegate a child id unique to this holder
        if (!isDelegateInitialized()) {
            // Parent delegate and tag are set once per holder, on the first bind; later binds
            // reuse that presenter.
            getMvpDelegate().setParentDelegate(parentDelegate, "taste" + System.identityHashCode(this));
            initDelegate();
        }

        //Set listeners
        itemView.setOnClickListener(view -> openTasteDetail(taste, view));

        // Must run before showTaste, so the name and image commands reach this holder.
        presenter.attachView(this);

        presenter.showTaste(taste);
    }

    private void openTasteDetail(Taste taste, View view) {
        // The casts assume the row's context is an Activity; tasteImage goes along for the screen
        // transition.
        Navigator.INSTANCE.openTasteDetails((Activity) itemView.getContext(), tasteImage, taste.getId());
    }

    @Override
    public void setTasteName(String name) {
        tasteName.setText(name);
    }

    @Override
    public void setTasteImage(String uri) {
        // The placeholder shows while loading and stays in place if the uri fails to load.
        Picasso.get()
               .load(uri)
               .placeholder(R.drawable.ic_tastes_placeholder)
               .into(tasteImage);
    }
}
