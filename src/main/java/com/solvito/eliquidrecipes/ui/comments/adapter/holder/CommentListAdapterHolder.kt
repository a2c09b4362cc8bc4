/*
 * Acts as the view for one comment row. A per-row presenter decides what to show and calls the
 * setters here. Clicks in the row go to one of three places: back to the presenter (translation),
 * out to the adapter's listener (delete, user name), or straight to navigation (avatar). bind must
 * run before any click, because the click handlers read the comment and listener that bind stores.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.ui.comments.adapter.CommentListAdapter.CommentActionListener
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show

import de.hdodenhof.circleimageview.CircleImageView

class CommentListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>)
    : MvpViewHolder(itemView, parentMvpDelegate), CommentListAdapterHolderView {

    /**
     * This field is filled by the presenters binder, which creates a new
     * CommentListAdapterHolderPresenter for this holder.
     */
    @InjectPresenter
    lateinit var presenter: CommentListAdapterHolderPresenter

    /**
     * comment and listener are replaced on every bind when the holder is reused, so clicks always
     * act on the row's current comment.
     */
    private lateinit var comment: Comment
    private lateinit var listener: CommentActionListener

    init {
        // ButterKnife wires the @OnClick methods below to the views inside itemView once, for the
        // whole life of the holder.
        ButterKnife.bind(this, itemView)
    }

    fun bind(comment: Comment, listener: CommentActionListener) {
        // The child delegate is set up only on the first bind, keyed by this holder's identity;
        // later binds of the reused holder keep that key.
        if (!isBound) {
            mvpDelegate.setParentDelegate(parentDelegate, "comment${System.identityHashCode(this)}")
            bindView()
        }

        this.listener = listener
        this.comment = comment

        presenter.attachView(this)
        // presenter.bind clears the translation state and pushes every field again, so a reused
        // holder shows the new comment in full.
        presenter.bind(comment)
    }

    override fun setUserAvatar(url: String?) {
        // With a null url any pending load is cancelled and the placeholder is shown, so a reused
        // row does not keep the avatar of an earlier comment.
        url?.let {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_face)
                    .into(itemView.findViewById<CircleImageView>(AppResources.ViewIds.userAvatar))
        } ?: itemView.findViewById<CircleImageView>(AppResources.ViewIds.userAvatar)!!.let {
            Picasso.get().cancelRequest(it)
            it.setImageResource(R.drawable.ic_face)
        }
    }

    override fun setUserName(name: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.userName)!!.text = name
    }

    override fun setDate(date: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.date)!!.text = date
    }

    override fun setMessage(message: String, translated: Boolean) {
        itemView.findViewById<TextView>(AppResources.ViewIds.message)!!.text = message
        // The translate button is shown again here because blockComment may have hidden it on an
        // earlier bind of this reused row.
        itemView.findViewById<ImageButton>(AppResources.ViewIds.translateComment)!!.show()
        val typedValue = TypedValue() // resolves the theme's default text color
        context.obtainStyledAttributes(typedValue.resourceId, intArrayOf(R.attr.defaultTextColor))
                .let {
                    itemView.findViewById<TextView>(AppResources.ViewIds.message)!!.setTextColor(
                            itemView.context.resources.getColor(it.getResourceId(0, R.color.black))
                    )
                }
        // The listener hears translated=false on every plain bind and whenever the original text
        // comes back, and true only when a translated text is shown.
        listener.onTranslationToggled(translated)
    }

    override fun blockComment() {
        // A blocked comment gets the fixed blocked text in gray and loses its translate button;
        // setMessage reverses both on the next normal bind.
        itemView.findViewById<TextView>(AppResources.ViewIds.message)!!.text = itemView.context.getString(R.string.comment_blocked)
        itemView.findViewById<TextView>(AppResources.ViewIds.message)!!.setTextColor(
                itemView.context.resources.getColor(R.color.gray)
        )
        itemView.findViewById<ImageButton>(AppResources.ViewIds.translateComment)!!.hide()
    }

    override fun setDeleteEnabled(enabled: Boolean) {
        // GONE rather than INVISIBLE, so a hidden delete button takes no space in the row.
        itemView.findViewById<ImageButton>(AppResources.ViewIds.deleteComment)!!.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showTranslationError() {
        // Only a short toast is shown; the message text already on screen stays as it is.
        Toast.makeText(context, R.string.error_translation, Toast.LENGTH_SHORT).show()
    }

    @OnClick(R.id.userAvatar)
    internal fun onUserClick() {
        // A comment without a user ignores the click. Otherwise the user's id opens that account
        // directly, without going through the listener.
        comment.user?.let { Navigator.openUserAccountById(context as Activity, it.id) }
    }

    @OnClick(R.id.userName)
    internal fun onUserNameClick() {
        comment.user?.let { listener.onUserNameClick(it.name) }
    }

    @OnClick(R.id.deleteComment)
    internal fun onDeleteClick() {
        // Only the comment id is passed on; removing the row is left to the listener.
        listener.onCommentDelete(comment.id)
    }

    @OnClick(R.id.translateComment)
    internal fun onTranslatelick() {
        // The presenter chooses between showing the original text, reusing a cached translation or
        // sending a new request.
        presenter.toggleTranslation()
    }

}
