/*
 * A RecyclerView row holder that owns a lazily created MvpDelegate for itself. bindView() creates
 * the delegate and runs its onCreate, after which isBound() reports true; nothing shown resets
 * that flag. The parent delegate is kept for subclasses.
 */
package com.solvito.eliquidrecipes.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;

public class MvpViewHolder extends RecyclerView.ViewHolder {

  protected MvpDelegate parentDelegate;

  private MvpDelegate<? extends MvpViewHolder> mvpDelegate;
  private final Context context;
  private boolean bound = false;

  public MvpViewHolder(View itemView, MvpDelegate parentDelegate) {
    super(itemView);
    this.parentDelegate = parentDelegate;
    context = itemView.getContext();
  }

  public void bindView() {
    getMvpDelegate().onCreate();
    bound = true;
  }

  public MvpDelegate getMvpDelegate() {
    // Created on first access, and every later call returns the same instance.
    if (mvpDelegate == null) {
      mvpDelegate = new MvpDelegate<>(this);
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
