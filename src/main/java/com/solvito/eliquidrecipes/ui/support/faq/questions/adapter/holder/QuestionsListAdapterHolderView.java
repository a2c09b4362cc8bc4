/*
 * Declares the one call a question row view takes: show the question text.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import com.arellomobile.mvp.MvpView;

public interface QuestionsListAdapterHolderView extends MvpView {

  void setQuestion(String question);

}
