/*
 * Looks up the name TextView in a question row for the holder, and sets it back to null on unbind.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class QuestionsListAdapterHolder_ViewBinding implements Unbinder {
  private QuestionsListAdapterHolder target;

  public QuestionsListAdapterHolder_ViewBinding(QuestionsListAdapterHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionsListAdapterHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
