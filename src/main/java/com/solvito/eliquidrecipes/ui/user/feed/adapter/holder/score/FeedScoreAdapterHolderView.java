/*
 * Extends the score-row view contract with setters for the author's name and avatar, and the
 * avatar argument is an image URL.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolderView;

public interface FeedScoreAdapterHolderView extends ScoresListAdapterHolderView {
    void setUserName(String name);

    void setUserAvatar(String name);
}
