/*
 * Sits between CategoriesDialogPresenter and the attached dialogs. Each setCategories call becomes
 * a SetResultCategoriesCommand that is recorded, then applied to every attached view.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.solvito.eliquidrecipes.model.entity.TasteCategory;

import java.util.List;

public class CategoriesDialogView$$State extends MvpViewState<CategoriesDialogView> implements CategoriesDialogView {
  @Override
  public void setCategories(List<TasteCategory> categories) {
    SetResultCategoriesCommand setResultCategoriesCommand = new SetResultCategoriesCommand(categories);
    // Recorded before any view is checked, so a command sent while nothing is attached is still
    // kept to replay later.
    mViewCommands.beforeApply(setResultCategoriesCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CategoriesDialogView view : mViews) {
      view.setCategories(categories);
    }

    // Reached only when at least one view received the categories.
    mViewCommands.afterApply(setResultCategoriesCommand);
  }

  public class SetResultCategoriesCommand extends ViewCommand<CategoriesDialogView> {
    public final List<TasteCategory> categories;

    SetResultCategoriesCommand(List<TasteCategory> categories) {
      // AddToEndStrategy appends every command to the queue, so each setCategories call is kept
      // and replayed in order.
      super("setResultCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.categories = categories;
    }

    @Override
    public void apply(CategoriesDialogView mvpView) {
      mvpView.setCategories(categories);
    }
  }
}
