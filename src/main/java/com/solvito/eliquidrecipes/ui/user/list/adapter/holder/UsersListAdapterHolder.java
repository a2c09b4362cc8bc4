/*
 * Shows one user row. ButterKnife wires the name and avatar views at construction. Each bindUser
 * call attaches the row's presenter and asks it to show the user. The presenter replies through
 * setUserName and setUserAvatar, and Picasso loads the avatar with a face placeholder.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.User;

public class UsersListAdapterHolder extends MvpViewHolder implements UsersListAdapterHolderView {

    /**
     * The field is package-private so the generated binder can assign it. bindUser relies on it
     * being set before attachView is called.
     */
    UsersListAdapterHolderPresenter presenter;

    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userAvatar) ImageView userAvatar;

    public UsersListAdapterHolder(View itemView, MvpDelegate parentDelegate) {
        super(itemView, parentDelegate);
        ButterKnife.bind(this, itemView);
    }

    public void bindUser(final User user) {
        // The delegate is set up only on the first bind, keyed by this holder, so no two holders
        // share a presenter.
        if (!isBound()) {
            getMvpDelegate().setParentDelegate(parentDelegate, "user"+ System.identityHashCode(this));
            bindView();
        }

        // The listener is replaced on every bind, so a recycled row opens the user it now shows,
        // not the user it showed before.
        itemView.setOnClickListener(v -> onItemClick(user, v));

        presenter.attachView(this);
        presenter.showUser(user);
    }

    private void onItemClick(User user, View view) {
        // The row's context must be an Activity, or this cast throws a ClassCastException.
        Navigator.INSTANCE.openUserAccountById((Activity)itemView.getContext() , user.getId());
    }

    @Override
    public void setUserName(String userName) {
        this.userName.setText(userName);
    }

    @Override
    public void setUserAvatar(String avatarUrl) {
        // A null URL cancels any pending load and shows the placeholder instead of the previous
        // image.
        if (avatarUrl != null) {
            Picasso.get().load(avatarUrl)
                    .placeholder(R.drawable.ic_face)
                    .into(userAvatar);
        } else {
            Picasso.get().cancelRequest(userAvatar);
            userAvatar.setImageResource(R.drawable.ic_face);
        }
    }
}
