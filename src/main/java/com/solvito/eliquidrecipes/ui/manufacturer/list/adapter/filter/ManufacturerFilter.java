package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.filter;

import android.widget.Filter;

import com.solvito.eliquidrecipes.model.entity.Manufacturer;
import com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.ManufacturersListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ManufacturerFilter extends Filter {

    private final List<Manufacturer> originalManufacturers;
    private final List<Manufacturer> filteredManufacturers;
    private final ManufacturersListAdapter adapter;

    public ManufacturerFilter(ManufacturersListAdapter adapter, List<Manufacturer> originalManufacturers, List<Manufacturer> filteredManufacturers) {
        // Copies the source list once, so later changes to the caller's list are not seen by this
        // filter; only the filtered list is shared.
        this.originalManufacturers = new LinkedList<>(originalManufacturers);
        this.filteredManufacturers = filteredManufacturers;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Matches are collected in a new list, so every call rebuilds the result from the
        // full copy; the shared filtered list is mutated in publishResults, not here.
        final List<Manufacturer> matches = new ArrayList<>();
        final FilterResults results = new FilterResults();

        // An empty constraint restores every manufacturer; a null constraint would throw here.
        if (constraint.length() == 0) {
            matches.addAll(originalManufacturers);
        } else {
            // Trimming and lowercasing the query makes "  ABC " match "abc" in either name.
            final String filterString = constraint.toString().toLowerCase().trim();
            for (Manufacturer manufacturer : originalManufacturers) {
                // A match on either the full name or the short name keeps the manufacturer, each
                // added at most once.
                if (manufacturer.getName().toLowerCase().contains(filterString) || manufacturer.getShortName().toLowerCase().contains(filterString)) {
                    matches.add(manufacturer);
                }
            }
        }
        // Results carry a snapshot, so later edits to the shared list do not change this result.
        results.values = new ArrayList<>(matches);
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Refills the shared filtered list on the UI thread, then tells the adapter to refresh.
        filteredManufacturers.clear();
        filteredManufacturers.addAll((List<Manufacturer>) results.values);
        adapter.notifyDataSetChanged();
    }
}
