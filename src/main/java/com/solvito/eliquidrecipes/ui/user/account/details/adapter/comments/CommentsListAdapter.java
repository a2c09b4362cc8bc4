/*
 * Feeds a list of Comment objects into a RecyclerView, inflating one item_user_comment row per
 * holder and giving every holder the same parent MvpDelegate, so each holder's presenter hangs off
 * the screen's delegate. Binding just passes the comment at a position to the holder, which does
 * the rest.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Comment;
import com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolder;

import java.util.List;

public class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapterHolder> {

    private Activity activity;
    private final MvpDelegate presenterParent;
    /**
     * Kept by reference, so getItemCount and onBindViewHolder read the caller's list as it is at
     * each call.
     */
    private List<Comment> comments;

    public CommentsListAdapter(Activity activity, MvpDelegate presenterParent, List<Comment> comments) {
        this.presenterParent = presenterParent;
        this.comments = comments;
        this.activity = activity;
    }

    @Override
    public CommentsListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_user_comment, parent, false);
        return new CommentsListAdapterHolder(view, presenterParent);
    }

    @Override
    public void onBindViewHolder(CommentsListAdapterHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
