/*
 * Contract the presenter drives: comment text, formatted date, and the parent item's type, name
 * and id.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import com.arellomobile.mvp.MvpView;

public interface CommentsListAdapterHolderView extends MvpView {

    void setComment(String text);

    void setDate(String text);

    void setParent(String type, String name, long id);
}
