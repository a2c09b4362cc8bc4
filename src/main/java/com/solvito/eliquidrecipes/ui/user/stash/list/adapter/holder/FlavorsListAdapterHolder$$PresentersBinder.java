package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder;

import com.arellomobile.mvp.d_2;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the single presenter field of the holder and how to create it.
 */
public class FlavorsListAdapterHolder$$PresentersBinder extends g<FlavorsListAdapterHolder> {
  public class PresenterBinding extends com.arellomobile.mvp.a.a_2 {
    public PresenterBinding() {
      // LOCAL scope with a null tag ties the presenter to this holder rather than sharing it.
      super("presenter", com.arellomobile.mvp.a.b_2.LOCAL, null, FlavorsListAdapterHolderPresenter.class);
    }

    // Untyped overrides delegate to the typed methods below
    @Override
    public void a(Object target, d_2 p) {
      // The cast assumes the binder is only used with FlavorsListAdapterHolder targets.
      setPresenter((FlavorsListAdapterHolder) target, p);
    }

    @Override
    public d_2 b(Object instance) {
      return createPresenter((FlavorsListAdapterHolder) instance);
    }

    public void setPresenter(FlavorsListAdapterHolder target, d_2 p) {
      target.presenter = (FlavorsListAdapterHolderPresenter) p;
    }

    /**
     * A new presenter is made on every call; no arguments from the holder are used.
     */
    public d_2<?> createPresenter(FlavorsListAdapterHolder instance) {
      return new FlavorsListAdapterHolderPresenter();
    }
  }

  @Override
  public List<com.arellomobile.mvp.a.a_2<FlavorsListAdapterHolder>> a() {
    // Capacity 1 matches the one binding added.
    List<com.arellomobile.mvp.a.a_2<FlavorsListAdapterHolder>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }
}
