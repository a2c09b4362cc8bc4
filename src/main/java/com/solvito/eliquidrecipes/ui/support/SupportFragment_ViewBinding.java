/*
 * Wires five support-screen views to click handlers on a SupportFragment, and undoes that wiring
 * later. The constructor finds each view in source by id, stores it in a field and attaches a
 * debouncing listener that calls the matching target method. unbind clears those listeners and
 * fields and may run only once per binding, because a second call throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SupportFragment_ViewBinding implements Unbinder
{
	private SupportFragment target;
	
	private View faqView;
	
	private View tosView;
	
	private View feedbackView;
	
	private View aboutView;
	
	private View guideView;
	
	public SupportFragment_ViewBinding (final SupportFragment target, View source)
	{
		this.target = target;
		
		// One local is reused for all five lookups; each view's own field keeps the reference that
		// unbind needs.
		View view;
		// findRequiredView throws if source has no view with this id, and the quoted text names
		// the handler in that error, so a layout missing any of the five ids fails here at bind
		// time.
		view = Utils.findRequiredView (source, R.id.faq, "method 'onFaqClick$app_release'");
		faqView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onFaqClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.tos, "method 'onTosClick$app_release'");
		tosView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onTosClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.feedback, "method 'onFeedbackClick$app_release'");
		feedbackView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onFeedbackClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.about, "method 'onAboutClick$app_release'");
		aboutView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onAboutClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.guide, "method 'onGuideClick$app_release'");
		guideView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onGuideClick$app_release ();
			}
		});
	}
	
	@Override
	public void unbind ()
	{
		// target doubles as the bound flag: non-null means listeners are attached, and clearing it
		// first makes any repeat call stop at this check.
		if (this.target == null)
			throw new IllegalStateException ("Bindings already cleared.");
		this.target = null;
		
		faqView.setOnClickListener (null);
		faqView = null;
		tosView.setOnClickListener (null);
		tosView = null;
		feedbackView.setOnClickListener (null);
		feedbackView = null;
		aboutView.setOnClickListener (null);
		aboutView = null;
		guideView.setOnClickListener (null);
		guideView = null;
	}
}
