/*
 * Wires the edit-profile screen's three input fields to the activity. The name field reports focus
 * changes and edits, and the password and confirm-password fields report edits, each through a
 * method on the activity. The views and listeners are kept in fields so unbind can detach exactly
 * those listeners and drop every reference.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * This view and each watcher below are kept only so unbind can remove the same listener instance
   * it added.
   */
  private View userNameView;

  private TextWatcher userNameTextWatcher;

  private View userPassView;

  private TextWatcher userPassTextWatcher;

  private View userConfirmPassView;

  private TextWatcher userConfirmPassTextWatcher;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.userName is absent, and the quoted text names the bound methods in that
    // error.
    view = Utils.findRequiredView(source, R.id.userName, "method 'onNameFocusChanged$app_release' and method 'onNameChanged$app_release'");
    userNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is whether the field now has focus.
        target.onNameFocusChanged$app_release(p1);
      }
    });
    // Only onTextChanged forwards, so the activity is told once per edit but gets no text and must
    // read the field itself.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    // The found view must be a TextView, or the cast when the watcher is added throws.
    view = Utils.findRequiredView(source, R.id.userPass, "method 'onPasswordChanged$app_release'");
    userPassView = view;
    userPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userPassTextWatcher);
    view = Utils.findRequiredView(source, R.id.userConfirmPass, "method 'onConfirmPasswordChanged$app_release'");
    userConfirmPassView = view;
    userConfirmPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmPasswordChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userConfirmPassTextWatcher);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the name field got a focus listener, so only it is cleared here.
    userNameView.setOnFocusChangeListener(null);
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) userPassView).removeTextChangedListener(userPassTextWatcher);
    userPassTextWatcher = null;
    userPassView = null;
    ((TextView) userConfirmPassView).removeTextChangedListener(userConfirmPassTextWatcher);
    userConfirmPassTextWatcher = null;
    userConfirmPassView = null;
  }
}
