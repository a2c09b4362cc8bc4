package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.a.a_2;
import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of the holder to bind; it holds exactly one, the presenter field.
 */
public class PresetsListAdapterHolder$$PresentersBinder extends g<PresetsListAdapterHolder> { public List<a_2<PresetsListAdapterHolder>> a() { List<a_2<PresetsListAdapterHolder>> presenterBinders = new ArrayList(1);
    
    PresetsListAdapterHolder$$PresentersBinder.PresenterBinding presetsListAdapterHolderPresentersBinding = new PresetsListAdapterHolder$$PresentersBinder.PresenterBinding();
    presenterBinders.add(presetsListAdapterHolderPresentersBinding);

    
    return presenterBinders;
  }
  
  public class PresenterBinding extends a_2<PresetsListAdapterHolder> {
    /**
     * LOCAL type with no tag: each holder gets its own presenter instead of one shared across
     * holders.
     */
    public PresenterBinding() { super("presenter", b_2.LOCAL, null, PresetsListAdapterHolderPresenter.class); }
    
    @Override
    public void a(PresetsListAdapterHolder target, MvpPresenter presenter) {
      // The cast assumes the framework passes back the presenter made by b(); any other type
      // throws ClassCastException.
      target.presenter = (PresetsListAdapterHolderPresenter)presenter;
    }
    
    @Override
    public MvpPresenter<?> b(PresetsListAdapterHolder target) { return new PresetsListAdapterHolderPresenter(); }
  }
}
