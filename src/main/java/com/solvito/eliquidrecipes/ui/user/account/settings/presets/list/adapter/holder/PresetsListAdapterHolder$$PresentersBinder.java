/*
 * Tells the Moxy framework how to create a presenter for a PresetsListAdapterHolder and attach it.
 * getPresenterFields returns a list holding one PresenterBinding, which describes the holder's
 * presenter field. The framework asks that binding for a new presenter through providePresenter,
 * then passes it to bind, which stores it in the holder.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A new list with a single binding is built on each call, sized for one entry.
 */
public class PresetsListAdapterHolder$$PresentersBinder extends PresenterBinder<PresetsListAdapterHolder> { public List<PresenterField<PresetsListAdapterHolder>> getPresenterFields() { List<PresenterField<PresetsListAdapterHolder>> presenterBinders = new ArrayList(1);
    
    PresetsListAdapterHolder$$PresentersBinder.PresenterBinding presetsListAdapterHolderPresentersBinding = new PresetsListAdapterHolder$$PresentersBinder.PresenterBinding();
    presenterBinders.add(presetsListAdapterHolderPresentersBinding);

    
    return presenterBinders;
  }
  
  public class PresenterBinding extends PresenterField<PresetsListAdapterHolder> {
    /**
     * The field is registered by its name, presenter, as LOCAL with a null tag, and the last
     * argument names the class that bind casts to.
     */
    public PresenterBinding() { super("presenter", PresenterType.LOCAL, null, PresetsListAdapterHolderPresenter.class); }
    
    @Override
    public void bind(PresetsListAdapterHolder target, MvpPresenter presenter) {
      // The cast assumes the framework passes back the presenter made by providePresenter(); any other type
      // throws ClassCastException.
      target.presenter = (PresetsListAdapterHolderPresenter)presenter;
    }
    
    /**
     * Each call builds a new presenter, whatever the target.
     */
    @Override
    public MvpPresenter<?> providePresenter(PresetsListAdapterHolder target) { return new PresetsListAdapterHolderPresenter(); }
  }
}
