/*
 * Shows one FAQ category in a list row and opens that category's questions on tap. Each bind hands
 * the category to the presenter, which calls back setName to fill the name TextView.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.FaqCategory;

public class CategoriesListAdapterHolder extends MvpViewHolder implements
    CategoriesListAdapterHolderView {

  /**
   * Filled in by the presenter binder, not by this class, so it must stay package-visible.
   */
  CategoriesListAdapterHolderPresenter presenter;

  @BindView(R.id.name)
  TextView nameView;

  public CategoriesListAdapterHolder(View view, MvpDelegate parentDelegate) {
    super(view, parentDelegate);
    ButterKnife.bind(this, view);
  }

  public void bind(final FaqCategory category){
    // A recycled holder skips this block and keeps the delegate key from its first bind.
    if (!this.isBound()) {
      // The key gets this holder's identity so each row's presenter is told apart.
      this.getMvpDelegate().setParentDelegate(parentDelegate,"category"+System.identityHashCode(this));
      this.bindView();
    }
    // Set again on every bind so that a recycled row opens the category it shows now, not an
    // earlier one.
    itemView.setOnClickListener(view -> onItemClick(category, view));

    presenter.attachView(this);
    presenter.showCategory(category);
  }

  private void onItemClick(FaqCategory category, View view) {
    // Expects the row's context to be an Activity; the category's name and id go to the question
    // screen.
    Navigator.INSTANCE.openQuestions((Activity) itemView.getContext(), category.getName(), category.getId());
  }

  @Override
  public void setName(String name) {
    nameView.setText(name);
  }

}
