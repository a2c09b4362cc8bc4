/*
 * View contract for the input dialog, adding no methods to MvpView.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import com.arellomobile.mvp.MvpView;

interface InputDialogView extends MvpView {
}
