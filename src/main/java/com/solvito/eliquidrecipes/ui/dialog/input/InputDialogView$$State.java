/*
 * View state for InputDialogView; it adds nothing to MvpViewState.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class InputDialogView$$State extends MvpViewState<InputDialogView> implements InputDialogView {
}
