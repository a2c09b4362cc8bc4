/*
 * View contract with no methods, which ConfirmDialog implements for Moxy.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirm;

import com.arellomobile.mvp.MvpView;

interface ConfirmDialogView extends MvpView { }
