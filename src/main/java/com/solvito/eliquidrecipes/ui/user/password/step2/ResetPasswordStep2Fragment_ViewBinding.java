/*
 * Binds the step 2 layout to ResetPasswordStep2Fragment. It finds the next button and the security
 * code field and stores them in the fragment's fields. Debounced taps go to onNextClick, and every
 * text change goes to onSecurityCodeChanged. unbind reverses all of this and may run only once.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class ResetPasswordStep2Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep2Fragment target;

  private View nextButtonView;

  private View securityCodeView;

  private TextWatcher securityCodeTextWatcher;

  public ResetPasswordStep2Fragment_ViewBinding(final ResetPasswordStep2Fragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClick'");
    // castView checks that the found view is a Button and fails with a message naming the field if
    // it is not.
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.security_code, "field 'securityCode' and method 'onSecurityCodeChanged'");
    target.securityCode = Utils.castView(view, R.id.security_code, "field 'securityCode'", EditText.class);
    securityCodeView = view;
    // Only onTextChanged forwards, so the button state is recomputed on each edit.
    securityCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSecurityCodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(securityCodeTextWatcher);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled
    // to mark the binding as released.
    ResetPasswordStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so it cannot reach them after unbind.
    target.nextButton = null;
    target.securityCode = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) securityCodeView).removeTextChangedListener(securityCodeTextWatcher);
    securityCodeTextWatcher = null;
    securityCodeView = null;
  }
}
