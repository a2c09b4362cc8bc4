/*
 * ButterKnife binding that connects the add-recipe layout to AddRecipeActivity handlers. The
 * constructor looks up fourteen required views in source and attaches one checked-change listener,
 * six click listeners and seven text watchers, all of which forward events to target. It keeps
 * each view and watcher in a field. unbind detaches exactly that set and must be called once,
 * after the constructor; a second call throws.
 */
package com.solvito.eliquidrecipes.ui.recipe.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class AddRecipeActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the views are bound, and unbind uses it as its already-cleared flag.
   * The listeners below capture the constructor parameter of the same name, not this field.
   */
  private AddRecipeActivity target;

  /**
   * Each view is kept only so unbind can detach its listener. Views with a watcher also keep the
   * watcher, since removeTextChangedListener needs the same instance that was added.
   */
  private View privateRecipeView;

  private View flavorsCategoryContainerView;

  private View selectCategoryView;

  private View presetsView;

  private View presetNameView;

  private View dropsView;

  private View addFlavorView;

  private TextWatcher nameWatcher;

  private View nameView;

  private TextWatcher noteWatcher;

  private View noteView;

  private TextWatcher amountWatcher;

  private View amountView;

  private TextWatcher waterWatcher;

  private View waterView;

  private TextWatcher steepingWatcher;

  private View steepingView;

  private TextWatcher strengthWatcher;

  private View strengthView;

  private TextWatcher nicotineStrengthWatcher;

  private View nicotineStrengthView;

  public AddRecipeActivity_ViewBinding(AddRecipeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the string names the handler in
    // that error. The cast below throws ClassCastException if the view is not a CompoundButton.
    view = Utils.findRequiredView(source, R.id.privateRecipe, "method 'onPrivateChanged$app_release'");
    privateRecipeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.onPrivateChanged$app_release(checked);
      }
    });
    // This container and the selectCategory view share one handler, so tapping either runs the
    // same code.
    view = Utils.findRequiredView(source, R.id.flavorsCategoryContainer, "method 'onSelectCategoryClick$app_release'");
    flavorsCategoryContainerView = view;
    // DebouncingOnClickListener ignores any click on a debounced view that arrives before the
    // re-enable, posted by the previous click, has run on the main thread. As a result, a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCategoryClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCategory, "method 'onSelectCategoryClick$app_release'");
    selectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCategoryClick$app_release();
      }
    });
    // presets and presetName both route to onPresetsClick, in the same way as the category pair
    // above.
    view = Utils.findRequiredView(source, R.id.presets, "method 'onPresetsClick$app_release'");
    presetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPresetsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.presetName, "method 'onPresetsClick$app_release'");
    presetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPresetsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.drops, "method 'onDropsClick$app_release'");
    dropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDropsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_flavor, "method 'onAddFlavorClick$app_release'");
    addFlavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddFlavorClick$app_release();
      }
    });
    // Text fields get a TextWatcher instead of a click listener. The handler receives no
    // arguments, so it must read the current text from the view itself.
    view = Utils.findRequiredView(source, R.id.name, "method 'onNameChanged$app_release'");
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Fires on every edit, including text set with setText, so the handler also runs when the
        // activity fills the field itself.
        target.onNameChanged$app_release();
      }

      // The before and after callbacks are required by the interface but left empty; only
      // onTextChanged forwards.
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.note, "method 'onNoteChanged$app_release'");
    noteView = view;
    noteWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onNoteChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(noteWatcher);
    // The amount, water, steeping, strength and nicotineStrength fields follow the same pattern;
    // each handler learns only that its own field changed, not the new value.
    view = Utils.findRequiredView(source, R.id.amount, "method 'onAmountChanged$app_release'");
    amountView = view;
    amountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onAmountChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(amountWatcher);
    view = Utils.findRequiredView(source, R.id.water, "method 'onWaterChanged$app_release'");
    waterView = view;
    waterWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onWaterChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(waterWatcher);
    view = Utils.findRequiredView(source, R.id.steeping, "method 'onSteepingChanged$app_release'");
    steepingView = view;
    steepingWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSteepingChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(steepingWatcher);
    view = Utils.findRequiredView(source, R.id.strength, "method 'onStrengthChanged$app_release'");
    strengthView = view;
    strengthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onStrengthChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(strengthWatcher);
    // This is the last binding. Any view added here needs a matching detach in unbind, or its
    // listener stays on the view after unbinding.
    view = Utils.findRequiredView(source, R.id.nicotineStrength, "method 'onNicotineStrengthChanged$app_release'");
    nicotineStrengthView = view;
    nicotineStrengthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onNicotineStrengthChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(nicotineStrengthWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, since every field below has already been
    // nulled and would otherwise fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field does not stop events by itself, because the listeners hold the
    // constructor's target. The detach calls below are what cut the views off from the activity,
    // starting with the checked-change listener.
    target = null;

    ((CompoundButton) privateRecipeView).setOnCheckedChangeListener(null);
    privateRecipeView = null;
    // Setting the click listener to null drops the view's reference to the debounced listener, and
    // through it the reference to the activity.
    flavorsCategoryContainerView.setOnClickListener(null);
    flavorsCategoryContainerView = null;
    selectCategoryView.setOnClickListener(null);
    selectCategoryView = null;
    presetsView.setOnClickListener(null);
    presetsView = null;
    presetNameView.setOnClickListener(null);
    presetNameView = null;
    dropsView.setOnClickListener(null);
    dropsView = null;
    addFlavorView.setOnClickListener(null);
    addFlavorView = null;
    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    // The watcher is removed before its field is nulled, since removal needs the same instance.
    // The remaining text fields follow the same order.
    nameWatcher = null;
    nameView = null;
    ((TextView) noteView).removeTextChangedListener(noteWatcher);
    noteWatcher = null;
    noteView = null;
    ((TextView) amountView).removeTextChangedListener(amountWatcher);
    amountWatcher = null;
    amountView = null;
    ((TextView) waterView).removeTextChangedListener(waterWatcher);
    waterWatcher = null;
    waterView = null;
    ((TextView) steepingView).removeTextChangedListener(steepingWatcher);
    steepingWatcher = null;
    steepingView = null;
    ((TextView) strengthView).removeTextChangedListener(strengthWatcher);
    strengthWatcher = null;
    strengthView = null;
    ((TextView) nicotineStrengthView).removeTextChangedListener(nicotineStrengthWatcher);
    nicotineStrengthWatcher = null;
    // After this line every field is null, so an unbound object holds no view or activity
    // references.
    nicotineStrengthView = null;
  }
}
