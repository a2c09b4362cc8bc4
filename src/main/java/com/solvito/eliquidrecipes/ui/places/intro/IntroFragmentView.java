/*
 * Declares the single callback the intro presenter sends to its view.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import com.arellomobile.mvp.MvpView;

public interface IntroFragmentView extends MvpView {
    void proceedNext();
}
