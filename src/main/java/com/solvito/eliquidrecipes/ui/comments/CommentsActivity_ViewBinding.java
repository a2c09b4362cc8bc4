/*
 * Connects three views of a CommentsActivity layout to the activity's handlers, two through clicks
 * and one through text changes, and detaches them again. All binding happens in the constructor.
 * unbind may be called only once; after that the instance is spent. The view references and the
 * watcher are kept only so unbind can remove exactly the listeners added here.
 */
package com.solvito.eliquidrecipes.ui.comments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class CommentsActivity_ViewBinding implements Unbinder {
    private CommentsActivity target;

    private View buttonSendView;

    private View yandexView;

    private TextWatcher userMessageTextWatcher;
    private View userMessageView;

    public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks this id; the string only names the handler in
        // that error message.
        view = Utils.findRequiredView(source, R.id.buttonSend, "method 'onSendClick$app_release'");
        buttonSendView = view;
        // After a handled click, DebouncingOnClickListener ignores further clicks until the main
        // thread has run its re-enable step, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.yandex, "method 'onYandexClick$app_release'");
        yandexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYandexClick$app_release();
            }
        });
        // The same view is later cast to TextView, so this id must belong to a TextView or
        // subclass, or binding fails with ClassCastException.
        view = Utils.findRequiredView(source, R.id.userMessage, "method 'onMessageChanged$app_release'");
        userMessageView = view;
        // Only onTextChanged forwards, once per edit and without the text itself; the activity has
        // to read the field on its own.
        userMessageTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMessageChanged$app_release();
            }
        };
        ((TextView) view).addTextChangedListener(userMessageTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        buttonSendView.setOnClickListener(null);
        buttonSendView = null;
        yandexView.setOnClickListener(null);
        yandexView = null;
        ((TextView) userMessageView).removeTextChangedListener(userMessageTextWatcher);
        userMessageTextWatcher = null;
        userMessageView = null;
    }
}
