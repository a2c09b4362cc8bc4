/*
 * Shows a list of User translators in a RecyclerView, with one item_translator row each.
 * onCreateViewHolder inflates the row and wraps it in a TranslatorViewHolder that receives the
 * shared MvpDelegate. onBindViewHolder casts the holder back and hands it the User at that
 * position, and the item count is the list size.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.User;
import com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor.TranslatorViewHolder;

import java.util.List;

public class AboutTranslatorsAdapter
        extends RecyclerView.Adapter
{
    private final MvpDelegate presenterFactory;
    private List<User> translators;
    private Activity activity;

    public AboutTranslatorsAdapter (Activity activity, MvpDelegate presenterFactory, List<User> translators)

    {
        this.presenterFactory = presenterFactory;
        // The list is stored as given and read at each call, so a null list fails in getItemCount.
        this.translators = translators;
        this.activity = activity;
    }

    public TranslatorViewHolder createTranslatorViewHolder (ViewGroup parent, int viewType)
    {
        // Passing parent with false takes the row's layout params from the RecyclerView without
        // attaching the row, since the RecyclerView attaches rows itself.
        View rootView = LayoutInflater.from (activity).inflate (R.layout.item_translator, parent, false);
        TranslatorViewHolder holder = new TranslatorViewHolder (rootView, presenterFactory);
        return holder;
    }

    public void bindViewHolder (TranslatorViewHolder holder, int position)
    {
        holder.bindUser (translators.get (position));
    }

    @Override
    public int getItemCount ()
    {
        return translators.size ();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        return createTranslatorViewHolder (parent, viewType);
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder ((TranslatorViewHolder) holder, position);
    }
}
