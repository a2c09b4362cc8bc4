/*
 * Turns a Comment into three view calls: the raw text, the updated time passed through
 * DateFormatter.formatRelativeDate, and the parent's type, name and id. The calls go through
 * getViewState, so they are recorded even when no view is attached.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Comment;
import com.solvito.eliquidrecipes.utils.DateFormatter;

public class CommentsListAdapterHolderPresenter extends MvpPresenter<CommentsListAdapterHolderView> {

    public void showComment(Comment comment) {
        getViewState().setComment(comment.getComment());
        getViewState().setDate(DateFormatter.formatRelativeDate(comment.getUpdated()));
        getViewState().setParent(comment.getParentType(), comment.getParentName(), comment.getParentId());
    }
}
