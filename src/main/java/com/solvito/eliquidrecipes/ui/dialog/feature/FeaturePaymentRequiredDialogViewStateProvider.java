/*
 * Returns a new FeaturePaymentRequiredDialogView$$State on every call, so each caller asking for
 * this view's state gets its own instance.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeaturePaymentRequiredDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeaturePaymentRequiredDialogView$$State();
    }
}
