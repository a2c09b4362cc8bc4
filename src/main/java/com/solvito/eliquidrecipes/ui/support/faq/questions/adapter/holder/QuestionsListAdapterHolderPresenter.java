/*
 * Turns a question into a view command by sending its question text, not its answer, to the view
 * state through setQuestion.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Question;

public class QuestionsListAdapterHolderPresenter extends MvpPresenter<QuestionsListAdapterHolderView> {
  public void showQuestion(Question question) {
    getViewState().setQuestion(question.getQuestion());
  }
}
