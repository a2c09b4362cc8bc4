/*
 * Lists the three calls a score row accepts from its presenter: the rating, the date text, and the
 * parent's type, name and id.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import com.arellomobile.mvp.MvpView;

public interface ScoresListAdapterHolderView extends MvpView {
    void setScore(Double score);

    void setDate(String date);

    void setParent(String parentType, String parentName, long parentId);
}
