/*
 * Feeds manufacturer rows to a RecyclerView and supports text filtering. It keeps a full copy of
 * the list and a visible list, and positions and the item count come from the visible list. A
 * single ManufacturerFilter, given both lists, decides what is visible. Each row holder receives
 * the MVP delegate passed in.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpDelegate;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;
import com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.filter.ManufacturerFilter;
import com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder.ManufacturersListAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersListAdapter extends RecyclerView.Adapter<ManufacturersListAdapterHolder>
		implements Filterable {

	/**
	 * Holds the MvpDelegate passed in; the adapter only hands it to each row holder.
	 */
	private final MvpDelegate presenter;
	private List<Manufacturer> allManufacturers;
	private List<Manufacturer> visibleManufacturers;
	private Activity context;
	private Filter filter;

	public ManufacturersListAdapter(Activity context, MvpDelegate presenter, List<Manufacturer> data) {
		this.presenter = presenter;
		// allManufacturers is a new list holding every item, while visibleManufacturers is the
		// caller's own list object.
		this.allManufacturers = new ArrayList<>(data);
		this.visibleManufacturers = data;
		this.context = context;
	}

	@Override
	public ManufacturersListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot false leaves adding the row to the RecyclerView, while parent still
		// supplies the layout params.
		View listItem = LayoutInflater.from(context).inflate(R.layout.item_manufacturer, parent, false);
		return new ManufacturersListAdapterHolder(listItem, presenter);
	}

	@Override
	public void onBindViewHolder(ManufacturersListAdapterHolder holder, int pos) {
		final Manufacturer model = this.visibleManufacturers.get(pos);
		holder.bind(model);
	}

	@Override
	public int getItemCount() {
		return visibleManufacturers.size();
	}

	@Override
	public Filter getFilter() {
		// One filter is built on the first call and reused, working on the full copy and the
		// current visible list.
		if (filter == null) {
			filter = new ManufacturerFilter(this, allManufacturers, visibleManufacturers);
		}
		return filter;
	}
}
