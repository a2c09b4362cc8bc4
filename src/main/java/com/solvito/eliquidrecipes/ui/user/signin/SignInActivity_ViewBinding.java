/*
 * Wires the sign-in screen's views to SignInActivity. The constructor looks up five views by id.
 * Three buttons get click listeners that call the sign-in, sign-up and forgot-password handlers.
 * The user name and password fields get text watchers that both call onFieldsChanged$app_release.
 * unbind detaches every listener and drops all references, and it may be called only once.
 */
package com.solvito.eliquidrecipes.ui.user.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private SignInActivity target;

  private View signInButton;

  private View signUpButton;

  private View resetPasswordView;

  private View userNameView;

  private TextWatcher userNameTextWatcher;

  private View userPassView;

  private TextWatcher userPassTextWatcher;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted method name is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'onSignInClick$app_release'");
    signInButton = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers the handler
    // at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick$app_release();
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
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'onForgotPasswordClick$app_release'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick$app_release();
      }
    });
    // Both text fields route to the same handler, so typing in either one re-runs
    // onFieldsChanged$app_release.
    view = Utils.findRequiredView(source, R.id.userName, "method 'onFieldsChanged$app_release'");
    userNameView = view;
    // The watcher is kept in a field so unbind can remove this exact instance; only onTextChanged
    // reacts, once per edit.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFieldsChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    // The password field gets its own watcher instance, so each field can be detached separately.
    view = Utils.findRequiredView(source, R.id.userPass, "method 'onFieldsChanged$app_release'");
    userPassView = view;
    userPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFieldsChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userPassTextWatcher);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws IllegalStateException rather than touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so no further handler call can reach the activity through this
    // object.
    this.target = null;

    // Removing the listeners stops the views from holding the activity, and nulling the fields
    // lets the views be released.
    signInButton.setOnClickListener(null);
    signInButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) userPassView).removeTextChangedListener(userPassTextWatcher);
    userPassTextWatcher = null;
    userPassView = null;
  }
}
