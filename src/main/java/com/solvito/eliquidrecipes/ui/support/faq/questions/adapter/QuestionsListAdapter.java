/*
 * Shows one RecyclerView row per FAQ question. The create and bind callbacks forward to
 * createHolder and bindHolder, which give each holder its question and the shared parent
 * MvpDelegate.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Question;
import com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder.QuestionsListAdapterHolder;

import java.util.List;

public class QuestionsListAdapter extends RecyclerView.Adapter {

  private final MvpDelegate parentDelegate;
  /**
   * Kept by reference, so changes show only after the adapter is notified; a null list fails in
   * getItemCount.
   */
  private List<Question> questions;
  private Activity activity;

  public QuestionsListAdapter(Activity activity, MvpDelegate parentDelegate, List<Question> questions) {
    this.parentDelegate = parentDelegate;
    this.questions = questions;
    this.activity = activity;
  }

  public QuestionsListAdapterHolder createHolder(ViewGroup parent, int viewType) {
    // Reuses the category row layout, which holds the name TextView the holder looks up; viewType
    // is ignored.
    View view = LayoutInflater.from(activity).inflate(R.layout.item_faq_category, parent, false);
    return new QuestionsListAdapterHolder(view, this.parentDelegate);
  }

  public void bindHolder(QuestionsListAdapterHolder holder, int position) {
    holder.bind(questions.get(position));
  }

  @Override
  public int getItemCount() {
    return questions.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from createHolder, so this cast holds.
    bindHolder((QuestionsListAdapterHolder) holder, position);
  }
}
