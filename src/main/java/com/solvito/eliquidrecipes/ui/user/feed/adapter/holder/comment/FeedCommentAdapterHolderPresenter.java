/*
 * Turns one Comment into view calls, in order: text, relative date, parent, user name and avatar
 * URL. Each call passes through the view state, which keeps a record of it and forwards it to the
 * holder.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Comment;
import com.solvito.eliquidrecipes.utils.DateFormatter;
import com.solvito.eliquidrecipes.utils.ImageUrls;

/**
 * FeedCommentAdapterHolderPresenter - represents MVP-presenter for the
 * FeedCommentAdapterHolderView interface.
 */
public class FeedCommentAdapterHolderPresenter extends MvpPresenter<FeedCommentAdapterHolderView> {

    public void showComment(Comment item) {
        getViewState().setComment(item.getComment());
        // The date shown is built from the updated timestamp, not the creation time.
        getViewState().setDate(DateFormatter.formatRelativeDate(item.getUpdated()));
        getViewState().setParent(item.getParentType(), item.getParentName(), item.getParentId());
        getViewState().setUserName(item.getUser().getName());
        getViewState().setUserAvatar(ImageUrls.getUserAvatarUrl(item.getUser()));
    }
}
