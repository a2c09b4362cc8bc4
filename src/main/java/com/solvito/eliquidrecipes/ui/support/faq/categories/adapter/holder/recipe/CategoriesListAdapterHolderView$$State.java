/*
 * Sits between the presenter and the row views. Each setName call is wrapped in a command,
 * recorded in the command queue, and passed at once to every attached view.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class CategoriesListAdapterHolderView$$State extends MvpViewState<CategoriesListAdapterHolderView> implements CategoriesListAdapterHolderView {

    public class SetNameCommand extends ViewCommand<CategoriesListAdapterHolderView> {
        public final String name;

        SetNameCommand(String str) {
            // AddToEndStrategy appends each setName command to the queue, so a view that attaches
            // later gets the commands replayed in order.
            super("setName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = str;
        }

        @Override
        public void apply(CategoriesListAdapterHolderView categoriesListAdapterHolderView) {
            categoriesListAdapterHolderView.setName(this.name);
        }
    }

    @Override
    public void setName(String str) {
        SetNameCommand setNameCommand = new SetNameCommand(str);
        this.mViewCommands.beforeApply(setNameCommand);
        // With no attached view the command stays queued and afterApply is not called.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (CategoriesListAdapterHolderView view : this.mViews) {
                view.setName(str);
            }
            this.mViewCommands.afterApply(setNameCommand);
        }
    }
}
