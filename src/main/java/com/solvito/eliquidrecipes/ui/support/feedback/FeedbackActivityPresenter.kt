package com.solvito.eliquidrecipes.ui.support.feedback

import android.util.Patterns
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class FeedbackActivityPresenter : MvpPresenter<FeedbackActivityView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var connectionManager: NetworkMonitor

    /**
     * Инициализация презентера
     */
    fun initialize() {
        // Получаем сервисы
        ELPApp.getComponent().inject(this)

        // Заполняем данные
        if (userSession.isLoggedIn()) {
            // The name and email are filled only for a logged-in session; otherwise the user types
            // them.
            viewState.setName(userSession.user.name)
            viewState.setEmail(userSession.user.email)
        }

        // Настройка монитора подключения
        connectionManager.addListener(viewState)
        // Pushes the starting state so the offline text is right before any change event arrives.
        updateInternetStatus()
    }

    /**
     * Обновляет статус подключения к серверу
     */
    fun updateInternetStatus() {
        // Stores the connection state in the view, which the activity reads to pick the offline
        // text.
        viewState.setInternetStatus(connectionManager.isConnected)
    }

    /**
     * Динамически проверяет введенные данные на корректность
     *
     * @param name    текст имени
     * @param email   текст адреса
     * @param message текст сообщения
     */
    fun validateFields(name: String, email: String, message: String) {
        // The button is enabled only when the name and message have non-blank text and the email
        // matches the platform address pattern; for example, "   " as the name keeps it off.
        val enableButton = name.trim().isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches() &&
                message.trim().isNotEmpty()

        viewState.setEnabledSendButton(enableButton)
    }

    /**
     * Отправляет сообщение пользователя
     *
     * @param name    текст имени
     * @param email   текст адреса
     * @param message текст сообщения
     */
    fun sendFeedback(name: String, email: String, message: String) {
        // Отображаем прогрессбар
        viewState.showProgressBar(true)
        // Disabled while the request runs, which blocks a second send of the same message.
        viewState.setEnabledSendButton(false)

        // Отправляем сообщение на сервер
        apiService.sendEmail("feedback", email, "$name\n\n$message")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleResponse(it!!) }, { handleError(it) })
    }

    /**
     * Обрабатывает ответ запроса на письмо
     *
     * @param response тело с ответом сервера
     */
    private fun handleResponse(response: DefaultResponse) {
        // Both success and a non-200 code restore the button and hide the progress bar.
        viewState.setEnabledSendButton(true)
        viewState.showProgressBar(false)

        // Если сообщение принято сервером, очищаем поле и сообщаем об успехе
        if (response.code == 200) {
            // Сбрасываем текст сообщения в поле
            viewState.setMessage("")

            // Выводим сообщение о том, что сообщение отправлено
            viewState.showMessage(R.string.message_sent)
        } else {
            // A reply with any code other than 200 counts as a failed send, and the message text
            // is kept so it can be sent again.
            viewState.showMessage(R.string.message_sent_fail)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }

    /**
     * Обрабатывает ошибки запроса на отправку сообщения
     *
     * @param throwable исключение
     */
    private fun handleError(throwable: Throwable) {
        // Передаём ошибку монитору подключения
        connectionManager.handleError(throwable)

        // Включаем кнопку
        viewState.setEnabledSendButton(true)
        viewState.showProgressBar(false)
    }
}
