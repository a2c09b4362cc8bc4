/*
 * Shows one RecyclerView row per FAQ category in the list it was given. RecyclerView's create and
 * bind callbacks forward to createHolder and bindHolder. These inflate the category row layout and
 * pass the category at each position to a holder, and every holder gets the same parent
 * MvpDelegate.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.FaqCategory;
import com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe.CategoriesListAdapterHolder;

import java.util.List;

public class CategoriesListAdapter extends RecyclerView.Adapter {

  private final MvpDelegate parentDelegate;
  /**
   * Kept by reference, not copied, so changes to this list show only after the adapter is
   * notified.
   */
  private List<FaqCategory> categories;
  private Activity activity;

  public CategoriesListAdapter(Activity activity, MvpDelegate parentDelegate, List<FaqCategory> categories) {
    this.parentDelegate = parentDelegate;
    this.categories = categories;
    this.activity = activity;
  }

  public CategoriesListAdapterHolder createHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored, so
    // there is a single row type.
    View view = LayoutInflater.from(activity).inflate(R.layout.item_faq_category, parent, false);
    return new CategoriesListAdapterHolder(view, this.parentDelegate);
  }

  public void bindHolder(CategoriesListAdapterHolder holder, int position) {
    holder.bind(categories.get(position));
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from createHolder, so this cast holds.
    bindHolder((CategoriesListAdapterHolder) holder, position);
  }
}
