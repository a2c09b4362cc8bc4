/*
 * Tells Moxy how to attach a FeatureCatalogManagerHolderPresenter to a
 * FeatureCatalogManagerViewHolder. getPresenterFields lists one descriptor. The library calls its
 * providePresenter to build the presenter and its bind to store it in the holder's presenter
 * field.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FeatureCatalogManagerHolder$$PresentersBinder extends PresenterBinder<FeatureCatalogManagerViewHolder> {

    @Override
    public List<PresenterField<FeatureCatalogManagerViewHolder>> getPresenterFields() {
        List<PresenterField<FeatureCatalogManagerViewHolder>> binders = new ArrayList<>(1);
        binders.add(new CatalogManagerHolderPresenterBinder());
        return binders;
    }

    /**
     * Presenter binder for {@link FeatureCatalogManagerViewHolder}
     */
    public class CatalogManagerHolderPresenterBinder extends PresenterField<FeatureCatalogManagerViewHolder> {

        public CatalogManagerHolderPresenterBinder() {
            // Tag "catalogs" and the LOCAL type key this presenter; the class argument has to stay
            // in step with the instance that providePresenter returns.
            super("catalogs", PresenterType.LOCAL, null, FeatureCatalogManagerHolderPresenter.class);
        }

        @Override
        public void bind(FeatureCatalogManagerViewHolder target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library hands over a presenter of any
            // other type.
            target.presenter = (FeatureCatalogManagerHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeatureCatalogManagerViewHolder target) {
            return new FeatureCatalogManagerHolderPresenter();
        }
    }
}
