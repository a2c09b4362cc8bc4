/*
 * Wires the sign-up screen's views to SignUpActivity callbacks. The constructor looks up each
 * required view in the given root and attaches a listener that forwards the event to the target.
 * It keeps the view and any text watcher in fields. unbind uses exactly those fields to detach
 * every listener and drop every reference. The binding is single-use: after unbind, target is null
 * and a second unbind throws.
 */
package com.solvito.eliquidrecipes.ui.user.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View tosCheckbox;

  private View tosLink;

  private View signUpButton;

  private View userNameField;

  private View userEmailField;

  private TextWatcher emailWatcher;

  private View userPassField;

  private TextWatcher passwordWatcher;

  private View userConfirmPassField;

  private TextWatcher confirmPasswordWatcher;

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted description
    // in the error, so a layout that drops a bound view fails at bind time rather than with a null
    // later.
    tosCheckbox = Utils.findRequiredView(source, R.id.tosCheckbox, "method 'onTosChecked$app_release'");
    ((CompoundButton) tosCheckbox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTosChecked$app_release(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tos_link, "method 'onTosClick$app_release'");
    tosLink = view;
    // The debouncing listener ignores further taps in quick succession, so a double tap on the
    // terms link or the sign-up button runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTosClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpButton, "method 'onSignUpClick$app_release'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.userName, "method 'onNameFocusChanged$app_release'");
    userNameField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChanged$app_release(p1);
      }
    });
    // The email field gets two bindings, a focus listener and a text watcher, so unbind has to
    // remove both.
    view = Utils.findRequiredView(source, R.id.userEmail, "method 'onEmailFocusChanged$app_release' and method 'onEmailChanged$app_release'");
    userEmailField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChanged$app_release(p1);
      }
    });
    // Only onTextChanged does work. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance that was added.
    emailWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged$app_release();
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    view = Utils.findRequiredView(source, R.id.userPass, "method 'onPasswordChanged$app_release'");
    userPassField = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged$app_release();
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.userConfirmPass, "method 'onConfirmPasswordChanged$app_release'");
    userConfirmPassField = view;
    confirmPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmPasswordChanged$app_release();
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as spent, so a repeated unbind throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) tosCheckbox).setOnCheckedChangeListener(null);
    tosCheckbox = null;
    tosLink.setOnClickListener(null);
    tosLink = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    userNameField.setOnFocusChangeListener(null);
    userNameField = null;
    userEmailField.setOnFocusChangeListener(null);
    ((TextView) userEmailField).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    userEmailField = null;
    ((TextView) userPassField).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    userPassField = null;
    ((TextView) userConfirmPassField).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    userConfirmPassField = null;
  }
}
