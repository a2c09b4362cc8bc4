/*
 * Binds AddPlaceActivity's view fields from a root view, wires three of those views to the
 * activity's handlers, and undoes all of it in unbind. The constructor looks up every id as
 * required, so a missing view fails at bind time. It also remembers each view that received a
 * listener, together with the watcher instance. unbind clears the activity's fields and detaches
 * exactly those listeners, and it may run only once per binding.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.ui.widget.TouchableFrameLayout;

public class AddPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. unbind nulls it and treats null as the sign that the bindings
   * were already cleared.
   */
  private AddPlaceActivity target;

  /**
   * Views that carry listeners are kept apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View viewSwitchFullscreen;

  private View viewAddress;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewAddressTextWatcher;

  private View viewMyLocationButton;

  public AddPlaceActivity_ViewBinding(AddPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", TouchableFrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // Fetched as a plain View first because the same view gets both the field cast and a click
    // listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.switchFullscreen, "field 'switchFullscreen' and method 'onSwitchFullscreenClick'");
    target.switchFullscreen = Utils.castView(view, R.id.switchFullscreen, "field 'switchFullscreen'", ImageButton.class);
    viewSwitchFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchFullscreenClick();
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", RelativeLayout.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.recipeExtra, "field 'extra'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'addressView' and method 'onAddressChanged'");
    target.addressView = Utils.castView(view, R.id.address, "field 'addressView'", AutoCompleteTextView.class);
    viewAddress = view;
    // Only onTextChanged forwards to the activity and the other two callbacks are empty, so each
    // edit reaches onAddressChanged once, while the change happens.
    viewAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // castParam passes the changing text on as an Editable, the parameter type that
        // onAddressChanged takes.
        target.onAddressChanged(Utils.castParam(text, "onTextChanged", 0, "onAddressChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressTextWatcher);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myLocationButton, "field 'myLocationButton' and method 'onMyLocationClick'");
    target.myLocationButton = Utils.castView(view, R.id.myLocationButton, "field 'myLocationButton'", ImageButton.class);
    viewMyLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddPlaceActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.map = null;
    target.frame = null;
    target.scroll = null;
    target.switchFullscreen = null;
    target.mapContainer = null;
    target.extra = null;
    target.addressView = null;
    target.categories = null;
    target.name = null;
    target.description = null;
    target.myLocationButton = null;

    // Removing the click listeners and the watcher stops these views from calling back into the
    // activity once its fields are gone.
    viewSwitchFullscreen.setOnClickListener(null);
    viewSwitchFullscreen = null;
    ((TextView) viewAddress).removeTextChangedListener(viewAddressTextWatcher);
    viewAddressTextWatcher = null;
    viewAddress = null;
    viewMyLocationButton.setOnClickListener(null);
    viewMyLocationButton = null;
  }
}
