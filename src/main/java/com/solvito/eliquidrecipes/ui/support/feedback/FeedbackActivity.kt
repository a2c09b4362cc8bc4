package com.solvito.eliquidrecipes.ui.support.feedback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : MvpNetworkActivity(), FeedbackActivityView {

    @InjectPresenter lateinit var presenter: FeedbackActivityPresenter

    // Starts true, so until the presenter reports a status the offline notice blames the server
    // rather than the client.
    private var serverOnline = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feedback)
        ButterKnife.bind(this)

        // Настройка тулбара
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The title text goes through an HTML bold tag, so it must not contain unescaped markup
        // characters.
        supportActionBar?.title = HtmlUtils.fromHtml("<b>${getString(R.string.action_feedback)}</b>")

        // Runs after the views are bound, because the presenter may push name and email into the
        // fields at once.
        presenter.initialize()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.finishAndHideKeyboard(this)
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Вызывается при динамическом изменении текста в любом из полей формы обратной связи
     */
    @OnTextChanged(R.id.name, R.id.email, R.id.message)
    internal fun onTextChanged() {
        // Collects all three fields on every keystroke because the send button depends on the
        // combination, not on the field that changed.
        val name = name.text.toString()
        val email = email.text.toString()
        val message = message.text.toString()

        presenter.validateFields(name, email, message)
    }

    /**
     * Устанавливает текст в поле имени
     *
     * @param name текст имени
     */
    override fun setName(name: String) {
        this.name.setText(name)
        // A prefilled value is locked, so a logged-in user sends under the account name and email.
        this.name.isEnabled = false
    }

    /**
     * Устанавливает текст в поле email
     *
     * @param email текст емейла
     */
    override fun setEmail(email: String) {
        this.email.setText(email)
        // Locked for the same reason as the name field.
        this.email.isEnabled = false
    }

    /**
     * Включает или выключает кнопку сообщения
     *
     * @param enabled признак состояния
     */
    override fun setEnabledSendButton(enabled: Boolean) {
        send.isEnabled = enabled
    }

    /**
     * Включает или выключает прогрессбар
     *
     * @param show признак показа
     */
    override fun showProgressBar(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        progressbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Выводит на экран сообщение из ресурсов
     *
     * @param messageId ID сообщения из ресурсов
     */
    override fun showMessage(messageId: Int) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show()
    }

    /**
     * Устанавливает текст в поле комментария
     *
     * @param message текст сообщения
     */
    override fun setMessage(message: String) {
        // Clearing the text fires the text-changed hook, which revalidates and turns the send
        // button off again for an empty message.
        this.message.setText(message)
    }

    /**
     * Устанавливает состояние коннекта
     *
     * @param online признак состояния соединения
     */
    override fun setInternetStatus(online: Boolean) {
        // Запоминаем состояние соединения для текста оффлайн режима
        this.serverOnline = online
    }

    /**
     * Переключает экран между онлайн- и оффлайн-режимом
     *
     * @param online признак онлайна
     */
    override fun switchMode(online: Boolean) {
        // The presenter refresh below runs after the base switch and before the offline text is
        // chosen, so the server-or-client wording reads a freshly stored flag.
        super.switchMode(online)

        // Обновляем статус подключения
        presenter.updateInternetStatus()

        // Переключаем видимость форм
        form.showOrHide(online)
        // Only one of the form and the offline notice is visible at a time, chosen by the online
        // flag passed in.
        offline.showOrHide(!online)

        // Выводим текст оффлайн режима
        offline.text = if (serverOnline) getString(R.string.offline_server) else getString(R.string.offline_client)

        // Выводим текст в тулбаре
        supportActionBar?.title = HtmlUtils.fromHtml("<b>${getString(if (online) R.string.action_feedback else R.string.offline)}</b>")
    }

    /**
     * Вызывается при нажатии на кнопку отправки письма. Собирает информацию из форм и отправляет ее
     * презентеру
     */
    @OnClick(R.id.send)
    internal fun onSendClick() {
        // Получаем имя, адрес и текст сообщения
        val name = this.name.text.toString()
        val email = this.email.text.toString()
        val message = this.message.text.toString()

        // Сообщаем презентеру о нажатии
        presenter.sendFeedback(name, email, message)
    }

    /**
     * Вызывается при нажатии кнопки Retry в карточке ошибки соединения. Повторяет отправку сообщения
     */
    override fun retry() {
        // Re-reads the current field contents, so a retry sends whatever the user has typed since
        // the failed attempt.
        onSendClick()
    }
}
