/*
 * Connects the step 1 reset-password layout to its fragment. A tap on the reset button calls
 * onResetButtonClick$app_release, and each text change in the email field calls
 * onEmailChanged$app_release. The constructor attaches both listeners to views it finds in the
 * source view, and unbind removes them. unbind must therefore come after construction and run only
 * once, since a second call throws.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class ResetPasswordStep1Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep1Fragment target;

  private View resetPasswordButtonView;

  private View userEmailView;

  private TextWatcher userEmailTextWatcher;

  public ResetPasswordStep1Fragment_ViewBinding(final ResetPasswordStep1Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this handler when the layout has no such id.
    // The debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.resetPasswordButton, "method 'onResetButtonClick$app_release'");
    resetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetButtonClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.userEmail, "method 'onEmailChanged$app_release'");
    userEmailView = view;
    userEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userEmailTextWatcher);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
    ((TextView) userEmailView).removeTextChangedListener(userEmailTextWatcher);
    userEmailTextWatcher = null;
    userEmailView = null;
  }
}
