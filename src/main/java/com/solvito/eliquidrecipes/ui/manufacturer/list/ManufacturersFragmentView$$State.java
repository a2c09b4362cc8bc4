/*
 * Stands in for ManufacturersFragmentView. Each setManufacturers call is recorded as a command and
 * passed to every attached view, so a view that attaches later can receive the list again.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;

import java.util.List;

public class ManufacturersFragmentView$$State
		extends MvpViewState<ManufacturersFragmentView>
		implements ManufacturersFragmentView {

	@Override public void setManufacturers(List<Manufacturer> manufacturerList) {
		SetManufacturersCommand command = new SetManufacturersCommand(manufacturerList);
		mViewCommands.beforeApply(command);

		// With no view attached, beforeApply has already recorded the command, but nothing is
		// delivered now and afterApply is skipped.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ManufacturersFragmentView view : mViews) {
			view.setManufacturers(manufacturerList);
		}

		mViewCommands.afterApply(command);
	}

	public class SetManufacturersCommand extends ViewCommand<ManufacturersFragmentView> {
		public final List<Manufacturer> manufacturers;

		SetManufacturersCommand(List<Manufacturer> manufacturers) {
			// AddToEndStrategy appends each call to the command queue.
			super("setManufacturers", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.manufacturers = manufacturers;
		}

		@Override
		public void apply(ManufacturersFragmentView mvpView) {
			mvpView.setManufacturers(manufacturers);
		}
	}
}
