/*
 * Contract for one confirm-mix row, which FlavorHolderPresenter drives through
 * FlavorHolderView$$State. Any call may be replayed when the row's view reattaches.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import com.arellomobile.mvp.MvpView;

/**
 * One flavor row of the confirm mix dialog.
 */
public interface FlavorHolderView extends MvpView {

    void setFlavorName(String name);

    void setManufacturerName(String name);

    /**
     * Percent of the whole mix, for example 5 for 5 %.
     */
    void setFlavorAmountPercent(Double amount);

    void setFlavorAmountMl(Double amount);

    void setFlavorAmountMlVisible(boolean flag);

    void setFlavorAmountMgVisible(boolean flag);

    void setFlavorAmountDpVisible(boolean flag);

    void markNotInStash();

    void setTasteImageUrl(String url);
}
