/*
 * Gives Moxy a new QuestionsActivityViewState each time one is asked for, so each presenter gets
 * its own view state.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuestionsActivityViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new QuestionsActivityViewState();
  }
}
