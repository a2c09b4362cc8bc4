/*
 * Connects thirteen views in a RecipeDetailsActivity layout to the activity's click handlers and
 * removes those listeners on unbind. For each view, the constructor looks it up as required,
 * stores it in a field, and gives it a DebouncingOnClickListener that calls one activity method.
 * unbind then goes through the same fields to clear the listeners and drop the references. Both
 * bottle and dropper call onBottleClick$app_release, so twelve handlers cover thirteen views.
 */
package com.solvito.eliquidrecipes.ui.recipe.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class RecipeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; unbind also uses it to detect a second call.
   */
  private RecipeDetailsActivity target;

  private View commentsView;

  private View scoreContainerView;

  private View authorContainerView;

  private View bottleView;

  private View dropperView;

  private View favoriteContainerView;

  private View shareContainerView;

  private View settingsView;

  private View baseView;

  private View totalLiquidValueView;

  private View dropsView;

  private View translateCommentView;

  private View forkContainerView;

  public RecipeDetailsActivity_ViewBinding(final RecipeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id, so a layout missing any of these views fails here
    // at bind time, not on a later click; the string names the handler for the error text.
    view = Utils.findRequiredView(source, R.id.comments, "method 'onCommentsClick$app_release'");
    commentsView = view;
    // DebouncingOnClickListener ignores further clicks, on this view or any other debounced view,
    // until the main thread re-enables clicks. A fast double tap therefore runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because every handler here takes no arguments.
        target.onCommentsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreContainer, "method 'onRatingClick$app_release'");
    scoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.authorContainer, "method 'onAuthorClick$app_release'");
    authorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottle, "method 'onBottleClick$app_release'");
    bottleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottleClick$app_release();
      }
    });
    // The dropper reuses the bottle handler, so changing onBottleClick$app_release changes what
    // both views do.
    view = Utils.findRequiredView(source, R.id.dropper, "method 'onBottleClick$app_release'");
    dropperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottleClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteContainer, "method 'onFavoriteClick$app_release'");
    favoriteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareContainer, "method 'onShareClick$app_release'");
    shareContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onUnitSettingsClick$app_release'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnitSettingsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.base, "method 'onBaseClick$app_release'");
    baseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.totalLiquidValue, "method 'onTotalLiquidValueClick$app_release'");
    totalLiquidValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalLiquidValueClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.drops, "method 'onDropsClick$app_release'");
    dropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_comment, "method 'onTranslateClick$app_release'");
    translateCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranslateClick$app_release();
      }
    });
    // To add a binding, you need a field, a lookup with a listener here, and a matching clear in
    // unbind. Each listener captures the activity, so a view that is left out of unbind keeps the
    // activity reachable.
    view = Utils.findRequiredView(source, R.id.forkContainer, "method 'onForkClick$app_release'");
    forkContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForkClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the activity that the listener captured, and nulling the
    // field drops this binder's hold on the view. The same pair follows for every view below.
    commentsView.setOnClickListener(null);
    commentsView = null;
    scoreContainerView.setOnClickListener(null);
    scoreContainerView = null;
    authorContainerView.setOnClickListener(null);
    authorContainerView = null;
    bottleView.setOnClickListener(null);
    bottleView = null;
    dropperView.setOnClickListener(null);
    dropperView = null;
    favoriteContainerView.setOnClickListener(null);
    favoriteContainerView = null;
    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    baseView.setOnClickListener(null);
    baseView = null;
    totalLiquidValueView.setOnClickListener(null);
    totalLiquidValueView = null;
    dropsView.setOnClickListener(null);
    dropsView = null;
    translateCommentView.setOnClickListener(null);
    translateCommentView = null;
    forkContainerView.setOnClickListener(null);
    forkContainerView = null;
  }
}
