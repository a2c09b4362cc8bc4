/*
 * Gives the MVP library a new CommentsActivityView$$State each time it asks for a view state for
 * the comments screen.
 */
package com.solvito.eliquidrecipes.ui.comments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsActivityStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CommentsActivityView$$State();
	}
}
