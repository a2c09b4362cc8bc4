package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor

import android.app.Activity
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.User
import de.hdodenhof.circleimageview.CircleImageView

class TranslatorViewHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>): MvpViewHolder(itemView, parentMvpDelegate),
        TranslatorsListAdapterHolderView {

    @InjectPresenter
    lateinit var presenter: TranslatosrsListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The first bind attaches the delegate under "user" plus this holder's identity, so each holder
     * gets its own presenter state.
     */
    fun bindUser(user: User) {
        if (!isBound) {
            mvpDelegate.setParentDelegate(parentDelegate, "user${System.identityHashCode(this)}")
            bindView()
        }
        // The listener is set on every bind, so a recycled holder opens the account of the user it
        // shows now.
        itemView.setOnClickListener {_ -> Navigator.openUserAccountById(itemView.context as Activity, user.id)}
        // The view is attached before showUser, so the calls reach this holder directly and are
        // not only queued.
        presenter.attachView(this)
        presenter.showUser(user)
    }

    override fun setUserName(name: String) {
        itemView.findViewById<TextView>(R.id.userName)!!.text = name
    }

    override fun setLanguage(language: String) {
        itemView.findViewById<TextView>(R.id.language)!!.text = language
    }

    override fun setUserAvatar(avatarUrl: String?) {
        // Picasso shows the ic_face placeholder while the image loads; when the URL is null the
        // pending load is cancelled and the placeholder is shown.
        avatarUrl?.let {
            Picasso.get()
                    .load(it)
                    .placeholder(R.drawable.ic_face)
                    .into(itemView.findViewById<CircleImageView>(R.id.userAvatar))
        } ?: itemView.findViewById<CircleImageView>(R.id.userAvatar)!!.let {
            Picasso.get().cancelRequest(it)
            it.setImageResource(R.drawable.ic_face)
        }
    }

}
