/*
 * Feeds a list of Score objects into a RecyclerView, inflating one item_user_score row per holder
 * and giving every ScoresListAdapterHolder the same parent MvpDelegate. onBindViewHolder passes
 * the score at each position to the holder's bind.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Score;
import com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolder;

import java.util.List;

public class ScoresListAdapter extends RecyclerView.Adapter<ScoresListAdapterHolder> {

    private Activity activity;
    private final MvpDelegate presenterParent;
    /**
     * Stored by reference, so size and contents are read from the caller's list at each call;
     * edits to it show only after the adapter is notified.
     */
    private List<Score> scores;

    public ScoresListAdapter(Activity activity, MvpDelegate presenterParent, List<Score> scores) {
        this.presenterParent = presenterParent;
        this.scores = scores;
        this.activity = activity;
    }

    @Override
    public ScoresListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_user_score, parent, false);
        return new ScoresListAdapterHolder(view, presenterParent);
    }

    @Override
    public void onBindViewHolder(ScoresListAdapterHolder holder, int position) {
        holder.bind(scores.get(position));
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }
}
