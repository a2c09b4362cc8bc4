/*
 * Tells the Moxy framework that TranslatorViewHolder has one presenter field, named presenter,
 * which holds a local TranslatosrsListAdapterHolderPresenter. getPresenterFields returns that
 * single binder. The framework calls providePresenter to obtain a presenter and then bind to write
 * it into the holder, and both methods cast the untyped delegate object to TranslatorViewHolder.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TranslatorsListAdapterHolder$$PresentersBinder extends PresenterBinder<TranslatorViewHolder>
{
    @Override
    public List<PresenterField<TranslatorViewHolder>> getPresenterFields ()
    {
        ArrayList<PresenterField<TranslatorViewHolder>> binders = new ArrayList<>(1);

        binders.add(new TranslatorsListAdapterHolderPresenterBinder());

        return binders;
    }

    /**
     * Binds a local presenter to the holder's presenter field.
     */
    public class TranslatorsListAdapterHolderPresenterBinder extends PresenterField
    {
        public TranslatorsListAdapterHolderPresenterBinder()
        {
            // The arguments are the field name, LOCAL scope, no tag, and the presenter class the
            // framework expects.
            super("presenter", PresenterType.LOCAL, null, TranslatosrsListAdapterHolderPresenter.class);
        }

        @Override
        public void bind (Object delegateObject, MvpPresenter presenter)
        {
            setPresenterField((TranslatorViewHolder) delegateObject, presenter);
        }

        @Override
        public MvpPresenter providePresenter (Object delegateObject)
        {
            // The cast selects the typed overload below rather than this method, which would
            // otherwise call itself without end.
            return providePresenter((TranslatorViewHolder) delegateObject);
        }

        /**
         * Sets the presenter field.
         *
         * @param target    the target
         * @param presenter the presenter
         */
        public void setPresenterField (TranslatorViewHolder target, MvpPresenter presenter)

        {
            target.presenter = (TranslatosrsListAdapterHolderPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter (TranslatorViewHolder delegateObject)

        {
            // delegateObject is ignored, and every call builds a fresh presenter.
            return new TranslatosrsListAdapterHolderPresenter();
        }


    }

}
