package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderView;

/**
 * FeedCommentAdapterHolderView - represents View interface for the FeedCommentAdapterHolder,
 * that extends CommentsListAdapterHolderView interface.
 */
public interface FeedCommentAdapterHolderView extends CommentsListAdapterHolderView {

    /**
     * Sets user name to the UI.
     *
     * @param name user name
     */
    void setUserName(String name);

    /**
     * Sets user avatar to the UI.
     *
     * @param avatarUrl avatar image url
     */
    void setUserAvatar(String avatarUrl);
}
