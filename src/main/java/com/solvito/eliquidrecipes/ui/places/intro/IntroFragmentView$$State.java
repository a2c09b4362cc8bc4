/*
 * Records each proceedNext call as a ProceedNextCommand and forwards it to every attached view.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class IntroFragmentView$$State extends MvpViewState<IntroFragmentView> implements IntroFragmentView
{

	@Override
	public void proceedNext()
	{
		ProceedNextCommand command = new ProceedNextCommand();
		mViewCommands.beforeApply(command);

		// With no view attached it returns after beforeApply. Under AddToEndStrategy the command
		// stays queued for a view that attaches later.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (IntroFragmentView viewState : mViews) {
			viewState.proceedNext();
		}

		mViewCommands.afterApply(command);
	}

	public class ProceedNextCommand extends ViewCommand<IntroFragmentView> {

		ProceedNextCommand() {
			super("proceedNext", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(IntroFragmentView mvpView) {
			mvpView.proceedNext();
		}
	}
}
