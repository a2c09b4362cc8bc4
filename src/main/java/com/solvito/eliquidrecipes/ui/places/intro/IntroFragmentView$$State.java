package com.solvito.eliquidrecipes.ui.places.intro;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class IntroFragmentView$$State extends MvpViewState<IntroFragmentView> implements IntroFragmentView
{

	@Override
	public void proceedNext()
	{
		ProceedNextCommand command = new ProceedNextCommand();
		// The command is queued before delivery, so a view attached later can still receive it.
		a.a(command);

		// With no attached views the command stays queued and nothing more runs.
		if (b == null || b.isEmpty()) {
			return;
		}

		for (IntroFragmentView viewState : b) {
			viewState.proceedNext();
		}

		// Runs only after delivery to attached views.
		a.b(command);
	}

	public class ProceedNextCommand extends ViewCommand<IntroFragmentView> {

		ProceedNextCommand() {
			super("proceedNext", com.arellomobile.mvp.b.a.a_2.class);
		}

		@Override
		public void apply(IntroFragmentView mvpView) {
			mvpView.proceedNext();
		}
	}
}
