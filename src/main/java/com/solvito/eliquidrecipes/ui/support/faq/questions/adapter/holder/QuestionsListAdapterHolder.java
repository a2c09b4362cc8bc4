/*
 * Shows one FAQ question in a list row and, on tap, a dialog with its question and answer. Each
 * bind hands the question to the presenter, which calls back setQuestion to fill the TextView.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.DialogHelper;
import com.solvito.eliquidrecipes.model.entity.Question;

public class QuestionsListAdapterHolder extends MvpViewHolder implements
    QuestionsListAdapterHolderView {

  /**
   * Filled in by the presenter binder, not by this class.
   */
  QuestionsListAdapterHolderPresenter presenter;

  @BindView(R.id.name)
  TextView nameView;

  public QuestionsListAdapterHolder(View view, MvpDelegate parentDelegate) {
    super(view, parentDelegate);
    ButterKnife.bind(this, view);
  }

  public void bind(final Question question){
    // The id is read only inside this block. A holder that first showed question 3 and is later
    // recycled for question 7 keeps a key built from 3.
    if (!this.isBound()) {
      // The key gets the question id and this holder's identity, so no two holders share a presenter.
      this.getMvpDelegate().setParentDelegate(parentDelegate,"question"+question.getId()+"_"+System.identityHashCode(this));
      this.bindView();
    }
    // Replaced on each bind so that a tap shows the question the row holds now.
    itemView.setOnClickListener(view -> onItemClick(question, view));

    presenter.attachView(this);
    presenter.showQuestion(question);
  }

  private void onItemClick(Question question, View view) {
    // Expects the row's context to be an AppCompatActivity.
    DialogHelper.showSimpleDialog(((AppCompatActivity)itemView.getContext()).getSupportFragmentManager(), question.getQuestion(), question.getAnswer());
  }

  @Override
  public void setQuestion(String question) {
    nameView.setText(question);
  }

}
