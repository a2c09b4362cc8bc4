/*
 * Wires four clickable views of a comment list item to handlers on CommentListAdapterHolder and
 * removes them again in unbind. The constructor looks up every view with findRequiredView, so a
 * layout missing any of the four ids fails at bind time rather than on first click. The view
 * references are kept only so unbind can clear exactly these listeners. After unbind the instance
 * cannot be bound again.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class CommentListAdapterHolder_ViewBinding implements Unbinder {
    private CommentListAdapterHolder target;

    private View userAvatarView;

    private View userNameView;

    private View deleteCommentView;

    private View translateCommentView;

    public CommentListAdapterHolder_ViewBinding(CommentListAdapterHolder target, View source) {
        this.target = target;

        View view;
        // The avatar and the name get separate handlers even though both are user views; each
        // forwards to its own method on the holder.
        view = Utils.findRequiredView(source, R.id.userAvatar, "method 'onUserClick$app_release'");
        userAvatarView = view;
        // After a handled click, DebouncingOnClickListener ignores further clicks until the main
        // thread re-enables it, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.userName, "method 'onUserNameClick$app_release'");
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNameClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteComment, "method 'onDeleteClick$app_release'");
        deleteCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick$app_release();
            }
        });
        // The string is used only in the error message if the id is missing; the handler name is
        // used exactly as spelled.
        view = Utils.findRequiredView(source, R.id.translateComment, "method 'onTranslatelick$app_release'");
        translateCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTranslatelick$app_release();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise call methods on nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the anonymous listener's hold on the holder, so a view that
        // outlives the binding no longer keeps the holder reachable.
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        deleteCommentView.setOnClickListener(null);
        deleteCommentView = null;
        translateCommentView.setOnClickListener(null);
        translateCommentView = null;
    }
}
