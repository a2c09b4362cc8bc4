/*
 * Looks up the tastes list row's taste_name TextView and tasteImage ImageView in the given view
 * and assigns them to the holder's fields; unbind clears both.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class TastesListAdapterHolder_ViewBinding implements Unbinder
{
	private TastesListAdapterHolder target;

	public TastesListAdapterHolder_ViewBinding(TastesListAdapterHolder target, View source)
	{
		this.target = target;

		target.tasteName = Utils.findRequiredViewAsType(source, R.id.taste_name, "field 'tasteName'", TextView.class);
		target.tasteImage = Utils.findRequiredViewAsType(source, R.id.tasteImage, "field 'tasteImage'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		TastesListAdapterHolder target = this.target;
		// unbind works once: target is nulled, so a repeat call throws IllegalStateException
		// instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tasteName = null;
		target.tasteImage = null;
	}
}
