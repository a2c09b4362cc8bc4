/*
 * Gives the MVP library a new CommentListAdapterHolderView$$State whenever it asks for a view
 * state for a comment list item.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentListAdapterHolderStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CommentListAdapterHolderView$$State();
	}
}
