package com.solvito.eliquidrecipes.base;

import android.view.View;

import com.arellomobile.mvp.MvpDelegate;

/**
 * MvpViewHolder under the names its older holders call: the delegate is initialized by bindView.
 */
public class BaseViewHolder extends MvpViewHolder {

  public BaseViewHolder(View itemView, MvpDelegate parentDelegate) {
    super(itemView, parentDelegate);
  }

  public boolean isMvpDelegateInitialized() {
    return isBound();
  }

  public void initMvpDelegate() {
    bindView();
  }

  public boolean isDelegateInitialized() {
    return isBound();
  }

  public void initDelegate() {
    bindView();
  }
}
