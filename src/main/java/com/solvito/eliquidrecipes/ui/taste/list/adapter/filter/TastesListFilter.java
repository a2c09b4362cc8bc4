/*
 * Filters tastes by name for TastesListAdapter using Android's Filter, which runs performFiltering
 * on a worker thread and publishResults on the UI thread. The constructor copies the starting list
 * into originalItems, so matching always searches that snapshot. The results replace the contents
 * of the caller's filteredItems list, and then the adapter is told to redraw.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.filter;

import android.widget.Filter;

import com.solvito.eliquidrecipes.model.entity.Taste;
import com.solvito.eliquidrecipes.ui.taste.list.adapter.TastesListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Taste filter for {@link TastesListAdapter}.
 */
public class TastesListFilter extends Filter {

    /**
     * A private copy; later changes to the list passed in are not seen by the filter.
     */
    private final List<Taste> originalItems;
    private final List<Taste> filteredItems;
    private final TastesListAdapter adapter;

    /**
     * Create adapter filter.
     *
     * @param tastesListAdapter {@link TastesListAdapter}.
     */
    public TastesListFilter(TastesListAdapter tastesListAdapter, List<Taste> list, List<Taste> list1) {
        originalItems = new LinkedList<>(list);
        filteredItems = list1;
        adapter = tastesListAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {

        final List<Taste> matches = new ArrayList<>();
        final FilterResults results = new FilterResults();

        // An empty query returns every original taste; the constraint must not be null, since
        // length() is called on it.
        if (charSequence.length() == 0) {
            matches.addAll(originalItems);
        }
        else {
            // Query and names are both lowercased, so matching ignores case: "MINT " becomes
            // "mint" and matches "Peppermint". A blank query such as "  " trims to "", which every
            // name contains, so all tastes match.
            String text = charSequence.toString().toLowerCase().trim();
            for (Taste taste : originalItems) {
                if (taste.getName().toLowerCase().contains(text)) {
                    matches.add(taste);
                }
            }
        }

        // publishResults copies these values into the shared list on the UI thread.
        results.values = matches;
        results.count = matches.size();

        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The shared list is refilled here from filterResults; the adapter reads filteredItems directly.
        @SuppressWarnings("unchecked")
        List<Taste> matches = (List<Taste>) filterResults.values;
        // clear then addAll keep the same list object the adapter holds, so that list is changed
        // in place rather than replaced.
        filteredItems.clear();
        filteredItems.addAll(matches);
        adapter.notifyDataSetChanged();
    }
}
