/*
 * Supplies comment rows to a RecyclerView. Each row inflates the item layout and is bound to one
 * Comment from the given list, and the shared action listener is passed along to handle the row's
 * clicks.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.ui.comments.adapter.holder.CommentListAdapterHolder

/**
 * getItemCount and onBindViewHolder read itemList directly, so whoever changes the list behind it
 * must notify the adapter. parentMvpDelegate is handed to every holder so that each row's
 * presenter sits under the screen's delegate.
 */
class CommentListAdapter(private val context: Activity,
                         private val parentMvpDelegate: MvpDelegate<*>,
                         private val itemList: List<Comment>,
                         private val listener: CommentActionListener)
    : RecyclerView.Adapter<CommentListAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CommentListAdapterHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false)
        return CommentListAdapterHolder(holderView, parentMvpDelegate)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: CommentListAdapterHolder, i: Int) {
        holder.bind(itemList[i], listener)
    }

    interface CommentActionListener {
        fun onCommentDelete(commentId: Long)
        fun onUserNameClick(userName: String)
        fun onTranslationToggled(translated: Boolean)
    }

}
