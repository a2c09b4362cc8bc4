/*
 * Tells Moxy that FlavorsListAdapterHolder has one presenter field, so getPresenterFields returns
 * a one-element list describing it. providePresenter builds a new
 * FlavorsListAdapterHolderPresenter. bind stores the presenter Moxy passes in into the holder's
 * presenter field. Both Object-typed overrides cast their argument and delegate to the typed
 * methods.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class FlavorsListAdapterHolder$$PresentersBinder extends PresenterBinder<FlavorsListAdapterHolder> {
  public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
    public PresenterBinding() {
      // Registers the field under the tag "presenter" with local scope and a null presenter id.
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, FlavorsListAdapterHolderPresenter.class);
    }

    // Untyped overrides delegate to the typed methods below
    @Override
    public void bind(Object target, MvpPresenter p) {
      setPresenter((FlavorsListAdapterHolder) target, p);
    }

    @Override
    public MvpPresenter providePresenter(Object instance) {
      return createPresenter((FlavorsListAdapterHolder) instance);
    }

    public void setPresenter(FlavorsListAdapterHolder target, MvpPresenter p) {
      // The cast throws ClassCastException if a presenter of another type is passed in.
      target.presenter = (FlavorsListAdapterHolderPresenter) p;
    }

    public MvpPresenter<?> createPresenter(FlavorsListAdapterHolder instance) {
      return new FlavorsListAdapterHolderPresenter();
    }
  }

  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<FlavorsListAdapterHolder>> getPresenterFields() {
    List<com.arellomobile.mvp.presenter.PresenterField<FlavorsListAdapterHolder>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }
}
