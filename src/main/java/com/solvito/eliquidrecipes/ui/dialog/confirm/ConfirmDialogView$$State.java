/*
 * View state with no commands, since ConfirmDialogView declares no methods.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirm;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmDialogView$$State extends MvpViewState<ConfirmDialogView> implements ConfirmDialogView {
}
