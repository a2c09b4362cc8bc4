/*
 * Turns a Score into three view commands: the numeric score, its updated time formatted as a
 * relative date by DateFormatter, and the parent's type, name and id.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Score;
import com.solvito.eliquidrecipes.utils.DateFormatter;

public class ScoresListAdapterHolderPresenter extends MvpPresenter<ScoresListAdapterHolderView> {
    public void showScore(Score item) {
        getViewState().setScore(item.getScore());
        getViewState().setDate(DateFormatter.formatRelativeDate(item.getUpdated()));
        getViewState().setParent(item.getParentType(), item.getParentName(), item.getParentId());
    }
}
