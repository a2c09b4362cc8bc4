/*
 * Presenter for InputDialogView, with no behavior beyond what MvpPresenter provides.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import com.arellomobile.mvp.MvpPresenter;

public class InputDialogPresenter extends MvpPresenter<InputDialogView> {
}
