/*
 * Builds a new QuestionsListAdapterHolderView$$State on each call, so each presenter gets its own
 * command queue.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuestionsListAdapterHolderViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new QuestionsListAdapterHolderView$$State();
  }
}
