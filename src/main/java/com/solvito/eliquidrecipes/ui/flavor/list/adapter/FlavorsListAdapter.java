/*
 * Shows Flavor entities in a RecyclerView, one item_flavor row per entry, and exposes a
 * FlavorFilter for searching. The adapter keeps the caller's list as the displayed list and an
 * unchanging copy as the full set. Both lists go to the filter, while the row count and binding
 * always read the displayed list.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.filter.FlavorFilter;
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder.FlavorViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlavorsListAdapter extends RecyclerView.Adapter<FlavorViewHolder>
		implements Filterable {

	private Activity activity;
	private List<Flavor> allFlavors;
	private List<Flavor> displayedFlavors;

	private final MvpDelegate mvpDelegate;

	FlavorFilter filter;

	public FlavorsListAdapter(Activity activity,
	                          MvpDelegate mvpDelegate,
	                          List<Flavor> flavors) {
		this.mvpDelegate = mvpDelegate;

		// Unfiltered copy of the flavors for the filter to search
		this.allFlavors = new ArrayList<>(flavors);
		// Kept as the very reference the caller passed in, not a copy, so any change to that list
		// changes the item count and the bound rows.
		this.displayedFlavors = flavors;
		this.activity = activity;

		filter = new FlavorFilter(this, allFlavors, this.displayedFlavors);
	}

	@Override
	public FlavorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(activity)
				.inflate(R.layout.item_flavor, parent, false);

		return new FlavorViewHolder(view, mvpDelegate);
	}

	@Override
	public void onBindViewHolder(FlavorViewHolder holder, int position) {
		// Skips binding when the position is past the end, for example position 3 with three
		// flavors, instead of throwing IndexOutOfBoundsException.
		if (displayedFlavors.size() > position) {
			holder.bindFlavor(displayedFlavors.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return displayedFlavors.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	public boolean isFiltering() {
		return filter.isFiltering();
	}

}
