package com.solvito.eliquidrecipes.ui.dialog.confirm;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Empty presenter, still created and bound to ConfirmDialog by Moxy.
 */
public class ConfirmDialogPresenter extends MvpPresenter<ConfirmDialogView> { }
