/*
 * Sets up the reset password screen around a toolbar used as the action bar, with an up arrow and
 * no title. Pressing that arrow closes the screen with the keyboard hidden.
 */
package com.solvito.eliquidrecipes.ui.user.password;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpActivity;
import com.solvito.eliquidrecipes.keyboard.FragmentNavigator;
import com.solvito.eliquidrecipes.keyboard.Navigator;

/**
 * Hosts the three password reset steps in its fragment container, starting with step 1.
 */
public class ResetPasswordActivity extends MvpActivity implements ResetPasswordActivityView {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        // Must run before the getSupportActionBar calls below, because they use the action bar
        // installed here without a null check.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty title keeps the activity label off the bar.
        getSupportActionBar().setTitle("");

        // A recreated activity keeps the step its fragment manager restored.
        if (savedInstanceState == null) {
            FragmentNavigator.showResetPasswordStep1(getSupportFragmentManager());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Navigator.INSTANCE.finishAndHideKeyboard(this);
            // Returning true marks the up press as handled, so the default handling does not also
            // run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
