/*
 * Connects ManufacturersFragment's list, search and emptyView fields to views found under a given
 * root. It routes every search text change to onSearchChanged. The constructor does all lookups
 * and attaches the watcher; unbind clears the fields, detaches the watcher, and may run only once.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.ui.widget.EmptyRecyclerView;

public class ManufacturersFragment_ViewBinding implements Unbinder {
  private ManufacturersFragment target;

  /**
   * Both are kept so that unbind can remove the exact listener added in the constructor.
   */
  private View searchView;
  private TextWatcher searchTextWatcher;

  public ManufacturersFragment_ViewBinding(final ManufacturersFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view id is missing or has the wrong type, naming the
    // field in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onSearchChanged'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ManufacturersFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.search = null;
    target.emptyView = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
