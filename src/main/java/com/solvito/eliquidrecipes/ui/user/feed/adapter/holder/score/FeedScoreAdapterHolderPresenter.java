/*
 * Turns one Score into the row's display values. These are the score as a double, relative-date
 * text built from the updated time, the parent's type, name and id, and the author's name and
 * avatar URL. Each value is sent through c().
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.d_2;
import com.solvito.eliquidrecipes.model.entity.Score;
import com.solvito.eliquidrecipes.utils.DateFormatter;
import com.solvito.eliquidrecipes.utils.ImageUrls;

public class FeedScoreAdapterHolderPresenter extends d_2<FeedScoreAdapterHolderView> {

    public void showScore(Score score) {
        c().setScore((double) score.getScore());
        c().setDate(DateFormatter.formatRelativeDate(score.getUpdated()));
        c().setParent(score.getParentType(), score.getParentName(), score.getParentId());
        c().setUserName(score.getUser().getName());
        c().setUserAvatar(ImageUrls.getUserAvatarUrl(score.getUser()));
    }
}
