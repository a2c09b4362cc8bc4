/*
 * Connects the about screen's facebook, twitter and web views to AboutActivity handler methods
 * through debouncing click listeners, and keeps each view so unbind can remove its listener. Bind
 * once through the constructor and unbind once; a null target marks a cleared binding, and a
 * second unbind throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.support.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class AboutActivity_ViewBinding implements Unbinder
{
	private AboutActivity target;
	
	private View facebookView;
	
	private View twitterView;
	
	private View webView;
	
	public AboutActivity_ViewBinding (final AboutActivity target, View source)
	{
		this.target = target;
		
		View view;
		// If source lacks the facebook id, findRequiredView throws with the quoted handler name in
		// its error, and the two views after it are never wired.
		view = Utils.findRequiredView (source, R.id.facebook, "method 'onFacebookClick$app_release'");
		facebookView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onFacebookClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.twitter, "method 'onTwitterClick$app_release'");
		twitterView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onTwitterClick$app_release ();
			}
		});
		view = Utils.findRequiredView (source, R.id.web, "method 'onWebClick$app_release'");
		webView = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View v)
			{
				target.onWebClick$app_release ();
			}
		});
	}
	
	@Override
	public void unbind ()
	{
		if (this.target == null)
			throw new IllegalStateException ("Bindings already cleared.");
		this.target = null;
		
		facebookView.setOnClickListener (null);
		facebookView = null;
		twitterView.setOnClickListener (null);
		twitterView = null;
		webView.setOnClickListener (null);
		webView = null;
	}
}
