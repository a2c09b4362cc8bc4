/*
 * Turns one Score into the row's display values. These are the score as a double, relative-date
 * text built from the updated time, the parent's type, name and id, and the author's name and
 * avatar URL. Each value is sent through getViewState().
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Score;
import com.solvito.eliquidrecipes.utils.DateFormatter;
import com.solvito.eliquidrecipes.utils.ImageUrls;

public class FeedScoreAdapterHolderPresenter extends MvpPresenter<FeedScoreAdapterHolderView> {

    public void showScore(Score score) {
        getViewState().setScore((double) score.getScore());
        getViewState().setDate(DateFormatter.formatRelativeDate(score.getUpdated()));
        getViewState().setParent(score.getParentType(), score.getParentName(), score.getParentId());
        getViewState().setUserName(score.getUser().getName());
        getViewState().setUserAvatar(ImageUrls.getUserAvatarUrl(score.getUser()));
    }
}
