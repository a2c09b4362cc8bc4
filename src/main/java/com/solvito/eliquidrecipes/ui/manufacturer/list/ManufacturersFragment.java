/*
 * Shows active manufacturers in a searchable list. onCreateView binds the views and sets up the
 * list before asking the presenter to load. The result arrives in setManufacturers, which builds
 * an adapter and applies the current search text. Later edits to the search field rerun that
 * adapter's filter.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpFragment;
import com.solvito.eliquidrecipes.keyboard.DialogHelper;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;
import com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.ManufacturersListAdapter;
import com.solvito.eliquidrecipes.ui.widget.EmptyRecyclerView;
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration;
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager;

import java.util.List;

public class ManufacturersFragment extends MvpFragment
		implements ManufacturersFragmentView {

	@BindView(R.id.list) EmptyRecyclerView list;
	@BindView(R.id.search) EditText search;

	@BindView(R.id.emptyView) public View emptyView;

	ManufacturersFragmentPresenter presenter;

	private ManufacturersListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		final View view = inflater.inflate(R.layout.fragment_manufacturers_list, null);
		// Binding must run before list, search or emptyView is touched below, since they stay null
		// until then.
		ButterKnife.bind(this, view);

		list.setEmptyView(emptyView);

		list.addItemDecoration(new DividerItemDecoration(getActivity(),
				R.drawable.divider));

		ExtendedLinearLayoutManager layoutManager =
				new ExtendedLinearLayoutManager(getActivity());
		list.setLayoutManager(layoutManager);

		// Without this call, onCreateOptionsMenu below is never invoked for this fragment.
		setHasOptionsMenu(true);

		// Loading starts only after the views are bound, because the result comes back through
		// setManufacturers, which uses list and search.
		presenter.loadManufacturers();

		return view;
	}

	@Override
	public void setManufacturers(List<Manufacturer> manufacturers) {
		// A fresh adapter is built on each delivery, so the current filter text is reapplied
		// to the new list.
		adapter = new ManufacturersListAdapter(getActivity(), getMvpDelegate(), manufacturers);
		this.list.setAdapter(adapter);
		adapter.getFilter().filter(search.getText().toString());
	}

	@OnTextChanged(R.id.search) void onSearchChanged() {
		list.stopScroll();
		// adapter stays null until the first setManufacturers call, so text typed before data
		// arrives is ignored here. setManufacturers still applies that text when it runs.
		if (adapter != null) {
			adapter.getFilter().filter(search.getText().toString());
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		final MenuInflater menuInflater = inflater;
		menuInflater.inflate(R.menu.manufacturers_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the add item is handled here; every item, handled or not, is still passed on to the
		// superclass.
		if ((item.getItemId() == R.id.add_manufacturer)) {
			DialogHelper.showAddManufacturer(getFragmentManager());
		}

		return super.onOptionsItemSelected(item);
	}
}
