/*
 * Shows step 2 of a password reset, where the user types a security code. The email passed in the
 * arguments is kept, and together with the upper-cased code it is handed to FragmentNavigator to
 * open step 3.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpFragment;
import com.solvito.eliquidrecipes.keyboard.FragmentNavigator;

public class ResetPasswordStep2Fragment extends MvpFragment implements ResetPasswordStep2FragmentView {

  private String email;

  ResetPasswordStep2FragmentPresenter presenter;

  @BindView(R.id.security_code)
  EditText securityCode;

  @BindView(R.id.next_button)
  Button nextButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_reset_password_step2, null);
    // Reads the "email" argument once per view creation, so the fragment must have been given
    // arguments.
    email = getArguments().getString("email");
    ButterKnife.bind(this, view);
    return view;
  }

  @OnTextChanged(R.id.security_code)
  void onSecurityCodeChanged() {
    // The button is enabled only at exactly 8 characters; typing 7 or 9 disables it.
    nextButton.setEnabled(securityCode.getText().length() == 8);
  }

  @OnClick(R.id.next_button)
  void onNextClick() {
    // A code typed as "ab12cd34" is passed on as "AB12CD34".
    FragmentNavigator.showResetPasswordStep3(getFragmentManager(), securityCode.getText().toString().toUpperCase(), email);
  }
}
