/*
 * Shows a list of places in a RecyclerView, one item_place row per entry. onCreateViewHolder and
 * onBindViewHolder forward to the public createHolder and bindHolder. These inflate a row with the
 * activity's inflater, give every holder the same MvpDelegate, and bind the place at the given
 * position.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder.PlaceListAdapterHolder;

import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<PlaceListAdapterHolder> {

    private Activity activity;
    private final MvpDelegate presenter;
    /**
     * Held by reference rather than copied, so getItemCount and bindHolder read the caller's list
     * as it is at call time.
     */
    private List<Place> places;

    public PlacesAdapter(Activity activity, MvpDelegate presenter, List<Place> places) {
        this.presenter = presenter;
        this.places = places;
        this.activity = activity;
    }

    @Override
    public PlaceListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PlaceListAdapterHolder holder, int position) {
        bindHolder(holder, position);
    }

    public PlaceListAdapterHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_place, parent, false);

        return new PlaceListAdapterHolder(view, presenter);
    }

    public void bindHolder(PlaceListAdapterHolder holder, int position) {
        // position must be below places.size(), or get throws.
        holder.bindPlace(places.get(position));
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
}
