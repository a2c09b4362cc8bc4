/*
 * Connects the step 3 reset-password layout to its fragment. A tap on the done button calls
 * onDoneClick$app_release, and each change in the confirm-password field calls
 * onConfirmPassChanged$app_release. No view is stored in the fragment; only listeners are
 * attached. unbind removes them, so it must be called exactly once.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class ResetPasswordStep3Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep3Fragment target;

  private View doneButtonView;

  private View userConfirmPassView;

  private TextWatcher userConfirmPassTextWatcher;

  public ResetPasswordStep3Fragment_ViewBinding(final ResetPasswordStep3Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the handler method when the layout has no such
    // id. Quick repeat taps are dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneClick$app_release'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.userConfirmPass, "method 'onConfirmPassChanged$app_release'");
    userConfirmPassView = view;
    userConfirmPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onConfirmPassChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userConfirmPassTextWatcher);
  }

  @Override
  public void unbind() {
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are detached before the view references are dropped, because removing the text
    // watcher needs the view.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    ((TextView) userConfirmPassView).removeTextChangedListener(userConfirmPassTextWatcher);
    userConfirmPassTextWatcher = null;
    userConfirmPassView = null;
  }
}
