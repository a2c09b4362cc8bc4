/*
 * Feeds a RecyclerView from a list of User objects. onCreateViewHolder inflates item_user for each
 * row holder and passes it the parent MvpDelegate, so each row's presenter hangs off the screen's
 * delegate. onBindViewHolder passes the user at that position to the holder's bindUser.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.User;
import com.solvito.eliquidrecipes.ui.user.list.adapter.holder.UsersListAdapterHolder;

import java.util.List;

public class UsersListAdapter extends RecyclerView.Adapter<UsersListAdapterHolder> {

    private final MvpDelegate parentDelegate;

    /**
     * The adapter keeps the caller's list by reference and reads its size on every getItemCount
     * call. Changes to the list appear only after the adapter is notified of them.
     */
    private List<User> users;
    private Activity activity;

    public UsersListAdapter(Activity activity, MvpDelegate parentDelegate, List<User> users) {
        this.parentDelegate = parentDelegate;
        this.users = users;
        this.activity = activity;
    }

    @Override
    public UsersListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_user, parent, false);

        return new UsersListAdapterHolder(v, parentDelegate);
    }

    @Override
    public void onBindViewHolder(UsersListAdapterHolder holder, int position) {
        holder.bindUser(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
