/*
 * Tells the Moxy library how to give each category row holder its presenter. getPresenterFields
 * lists one field, named presenter, of LOCAL type and with no tag. providePresenter builds a new
 * CategoriesListAdapterHolderPresenter, and bind stores it in the holder's presenter field.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CategoriesListAdapterHolder$$PresentersBinder extends PresenterBinder<CategoriesListAdapterHolder> {

    public class PresenterBinding extends PresenterField {
        @Override
        public void bind(Object target, MvpPresenter mvpPresenter) {
            setPresenter((CategoriesListAdapterHolder) target, mvpPresenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((CategoriesListAdapterHolder) target);
        }

        public PresenterBinding() {
            // The arguments are the field name, the presenter type, the tag (none here) and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, CategoriesListAdapterHolderPresenter.class);
        }

        public MvpPresenter<?> createPresenter(CategoriesListAdapterHolder categoriesListAdapterHolder) {
            return new CategoriesListAdapterHolderPresenter();
        }

        public void setPresenter(CategoriesListAdapterHolder categoriesListAdapterHolder, MvpPresenter mvpPresenter) {
            // Writes straight to the holder's package-private field, so that field has to stay
            // non-private and in this package.
            categoriesListAdapterHolder.presenter = (CategoriesListAdapterHolderPresenter) mvpPresenter;
        }
    }

    @Override
    public List<PresenterField<CategoriesListAdapterHolder>> getPresenterFields() {
        // Sized for the single field it holds.
        List<PresenterField<CategoriesListAdapterHolder>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
