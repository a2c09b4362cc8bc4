/*
 * Wires the feedback screen's views to FeedbackActivity with Butter Knife. Debounced clicks on the
 * send button call onSendClick$app_release. Edits in the name, email and message fields all call
 * the same onTextChanged$app_release. The constructor finds each required view and attaches a
 * listener, keeping the view and its watcher in fields. unbind must then be called once to detach
 * them and drop every reference, and a second call throws.
 */
package com.solvito.eliquidrecipes.ui.support.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

/**
 * {@link FeedbackActivity} view binding.
 */
public final class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first by unbind, so a null value marks the binding as
     * already cleared.
     */
    private FeedbackActivity target;

    /**
     * Each text view field is paired with the watcher stored right after it; unbind needs that
     * same watcher instance to remove it.
     */
    private View feedback;
    private TextWatcher watcher;
    private View feedback1;
    private TextWatcher watcher1;
    private View feedback2;
    private TextWatcher watcher2;
    private View button;

    /**
     * Bind views to target.
     *
     * @param target FeedbackActivity object.
     * @param view   view with View to bind.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, final View view) {
        this.target = target;

        View view1;

        // findRequiredView fails if the layout has no view with this id; the description string
        // only names the binding in that failure.
        button = Utils.findRequiredView(view, R.id.send, "method 'onSendClick$app_release'");
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a rapid double tap gives one onSendClick$app_release call.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick$app_release();
            }
        });
        // view1 is reused for all three text fields; it is cast to TextView below, so a view of
        // another type at this id throws ClassCastException.
        view1 = Utils.findRequiredView(view, R.id.name, "method 'onTextChanged$app_release'");

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change and passes no arguments, so the activity has to
                // read the field contents itself.
                target.onTextChanged$app_release();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        ((TextView) view1).addTextChangedListener(watcher);
        feedback = view1;

        // The email and message watchers route to the same callback as the name field, so the call
        // alone does not tell the activity which field changed.
        view1 = Utils.findRequiredView(view, R.id.email, "method 'onTextChanged$app_release'");

        watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged$app_release();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        ((TextView) view1).addTextChangedListener(watcher1);
        feedback1 = view1;

        view1 = Utils.findRequiredView(view, R.id.message, "method 'onTextChanged$app_release'");

        watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged$app_release();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        ((TextView) view1).addTextChangedListener(watcher2);
        feedback2 = view1;
    }

    @Override
    public void unbind() {
        // Guards against a second unbind: target is cleared right after, so a repeated call throws
        // instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbind.
        button.setOnClickListener(null);
        button = null;

        ((TextView) feedback).removeTextChangedListener(watcher);
        watcher = null;
        feedback = null;

        ((TextView) feedback1).removeTextChangedListener(watcher1);
        watcher1 = null;
        feedback1 = null;

        ((TextView) feedback2).removeTextChangedListener(watcher2);
        watcher2 = null;
        feedback2 = null;
    }
}
