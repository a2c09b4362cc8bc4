/*
 * Binds IntroFragment's next button. The constructor looks up the required R.id.next view, casts
 * it into target.next and routes its clicks through a DebouncingOnClickListener to onNextClick.
 * unbind clears the field and the listener.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class IntroFragment_ViewBinding implements Unbinder
{
	private IntroFragment target;

	private View nextView;

	public IntroFragment_ViewBinding(final IntroFragment target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
		target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onNextClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		IntroFragment target = this.target;
		// A second unbind throws IllegalStateException, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.next = null;

		nextView.setOnClickListener(null);
		nextView = null;
	}
}
