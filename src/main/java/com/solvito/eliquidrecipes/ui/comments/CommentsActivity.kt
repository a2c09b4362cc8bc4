/*
 * Shows the comments for one entity and a form for adding a comment, acting as the passive view
 * for CommentsActivityPresenter. The presenter is injected through the Moxy annotation and started
 * from onCreate with the launching intent. After that it drives the screen through the
 * CommentsActivityView callbacks such as setComments, showProgressBar and setSendButtonEnabled.
 * User actions go back to the presenter as calls or become edits to the message box: send,
 * pull-to-refresh, delete, retry and tapping a user name. The adapter is built once and afterwards
 * is only told that its data changed.
 */
package com.solvito.eliquidrecipes.ui.comments

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.ui.comments.adapter.CommentListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide

class CommentsActivity: MvpNetworkActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    CommentsActivityView,
    CommentListAdapter.CommentActionListener {

    @InjectPresenter
    lateinit var presenter: CommentsActivityPresenter

    /**
     * Created on the first setComments call and kept. It holds the list it was built with, so
     * later updates depend on the presenter changing that same list in place.
     */
    private var adapter: CommentListAdapter? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_comments)
        // Binding has to happen before any text or click events arrive, so that the OnTextChanged
        // and OnClick handlers below are attached.
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(this)
        title = HtmlUtils.fromHtml("<b>${getString(R.string.comments)}</b>")

        findViewById<RecyclerView>(R.id.list)!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_comment, false))
        findViewById<RecyclerView>(R.id.list)!!.layoutManager = ExtendedLinearLayoutManager(this)

        // Called last so that the views the presenter drives (list, refresh layout, form) are
        // already set up.
        presenter.initFromIntent(intent)
    }

    override fun onRetry() {
        presenter.retry()
    }

    /**
     * Runs on each edit of the message box. Whitespace-only text such as "   " trims to length 0
     * and disables the send button.
     */
    @OnTextChanged(R.id.userMessage)
    internal fun onMessageChanged() {
        val button = findViewById<ImageButton>(R.id.buttonSend)
        val userMessage = findViewById<EditText>(R.id.userMessage)
        val message = userMessage!!.text.toString()
        button!!.isEnabled = message.trim().length > 0
    }

    @OnClick(R.id.buttonSend)
    internal fun onSendClick() {
        // The keyboard is hidden even when the text is blank and nothing is sent, and the
        // untrimmed text is what gets posted.
        Navigator.hideKeyboard(this)
        val userMessage = findViewById<EditText>(R.id.userMessage)
        if (userMessage!!.text.trim().isEmpty()) return
        presenter.postComment(userMessage!!.text.toString())
    }

    /**
     * Opens a fixed translation page through Navigator.openUrl.
     */
    @OnClick(R.id.yandex)
    internal fun onYandexClick() {
        Navigator.openUrl(this, "http://translate.yandex.com/")
    }

    override fun setComments(comments: List<Comment>) {
        findViewById<TextView>(R.id.placeholder)!!.showOrHide(comments.isEmpty())
        findViewById<RecyclerView>(R.id.list)!!.showOrHide(comments.isNotEmpty())
        // On later calls the adapter already holds the presenter's list, which was refilled in
        // place, so a data-changed notice is enough to redraw it.
        if (adapter == null) {
            adapter = CommentListAdapter(this, getMvpDelegate(), comments, this)
            findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showAccessDenied() {
        Toast.makeText(this, getString(R.string.access_denied), Toast.LENGTH_LONG).show()
    }

    override fun showNotFound() {
        Toast.makeText(this, getString(R.string.not_found), Toast.LENGTH_LONG).show()
    }

    override fun showError() {
        Toast.makeText(this, getString(R.string.comment_error), Toast.LENGTH_LONG).show()
    }

    /**
     * RESULT_OK tells the launching screen that a comment was added. Clearing the box also fires
     * onMessageChanged, which disables the send button again.
     */
    override fun onCommentSent() {
        setResult(Activity.RESULT_OK)
        presenter.reload()
        findViewById<EditText>(R.id.userMessage)!!.setText("")
    }

    /**
     * Both controls are toggled together, so the text cannot be edited while a post is in flight.
     */
    override fun setSendButtonEnabled(enabled: Boolean) {
        findViewById<ImageButton>(R.id.buttonSend)!!.isEnabled = enabled
        findViewById<EditText>(R.id.userMessage)!!.isEnabled = enabled
    }
    override fun showProgressBar(show: Boolean) {
        // The change is queued on the refresh layout rather than applied immediately, so it runs
        // on the main thread after the current message.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.post { findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = show }
    }

    override fun showAddCommentForm(show: Boolean) {
        findViewById<LinearLayout>(R.id.addComment)!!.visibility = if (show) LinearLayout.VISIBLE else LinearLayout.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home (the up arrow) is consumed here and handed to Navigator, while other items go to
        // the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.navigateUp(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() = presenter.reload()

    override fun onUserNameClick(userName: String) {
        val userMessage = findViewById<EditText>(R.id.userMessage)

        val message = userMessage!!.text.toString()
        // Appends " @name " only when that mention is not already in the text. For example, text
        // "hi" and a tap on bob give "hi @bob ", with the cursor moved to the end so typing
        // continues after it.
        if (message.trim() == "@$userName") return

        if (userMessage!!.text.toString().trim().contains("@$userName")) return

        userMessage!!.setText(userMessage!!.text.toString()+" @$userName ")
        userMessage!!.setSelection(userMessage!!.text.length)
    }

    override fun onCommentDelete(id: Long) {
        // Deletion is requested only from the confirm callback, so dismissing the dialog leaves
        // the comment in place.
        DialogHelper.showConfirm(supportFragmentManager, getString(R.string.delete), getString(R.string.delete_comment)) {
            presenter.deleteComment(id)
        }
    }

    override fun onTranslationToggled(show: Boolean) {
        // Only ever shows the translation link; a false value leaves its visibility as it was.
        if (show) findViewById<TextView>(R.id.yandex)!!.visibility = TextView.VISIBLE
    }
}
