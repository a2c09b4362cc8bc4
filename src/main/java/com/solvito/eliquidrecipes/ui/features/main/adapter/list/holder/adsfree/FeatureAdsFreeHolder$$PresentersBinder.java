/*
 * Tells Moxy how to give a FeatureAdsFreeHolder its presenter. getPresenterFields returns one
 * field descriptor. The library uses its providePresenter to build a FeatureAdsFreeHolderPresenter
 * and its bind to store that presenter in the holder's presenter field.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdsFreeHolder$$PresentersBinder extends PresenterBinder<FeatureAdsFreeHolder> {

    @Override
    public List<PresenterField<FeatureAdsFreeHolder>> getPresenterFields() {
        List<PresenterField<FeatureAdsFreeHolder>> binders = new ArrayList<>(1);
        binders.add(new AdsFreeHolderPresenterBinder());
        return binders;
    }

    /**
     * Presenter binder for {@link FeatureAdsFreeHolder}
     */
    public class AdsFreeHolderPresenterBinder extends PresenterField<FeatureAdsFreeHolder> {

        public AdsFreeHolderPresenterBinder() {
            // Tag "ads_free" and the LOCAL type identify this presenter to the library; the class
            // argument must match what providePresenter returns and what bind casts to.
            super("ads_free", PresenterType.LOCAL, null, FeatureAdsFreeHolderPresenter.class);
        }

        @Override
        public void bind(FeatureAdsFreeHolder target, MvpPresenter presenter) {
            target.presenter = (FeatureAdsFreeHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeatureAdsFreeHolder target) {
            return new FeatureAdsFreeHolderPresenter();
        }
    }
}
