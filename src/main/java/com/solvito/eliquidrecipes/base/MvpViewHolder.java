package com.solvito.eliquidrecipes.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.b_2;

/**
 * View holder with its own MVP delegate; parentDelegate is kept for subclasses and not used here.
 */
public class MvpViewHolder extends RecyclerView.x {

  protected b_2 parentDelegate;

  private b_2<? extends MvpViewHolder> mvpDelegate;
  private final Context context;
  private boolean bound = false;

  public MvpViewHolder(View itemView, b_2 parentDelegate) {
    super(itemView);
    this.parentDelegate = parentDelegate;
    context = itemView.getContext();
  }

  /**
   * Marks the holder bound only after the delegate call returns; if it throws, isBound() stays
   * false.
   */
  public void bindView() {
    getMvpDelegate().b();
    bound = true;
  }

  public b_2 getMvpDelegate() {
    if (mvpDelegate == null) {
      mvpDelegate = new b_2<>(this);
    }
    return mvpDelegate;
  }

  public Context getContext() {
    return context;
  }

  public boolean isBound() {
    return bound;
  }
}
