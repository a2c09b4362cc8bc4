package com.solvito.eliquidrecipes.ui.support.feedback

import com.solvito.eliquidrecipes.base.NetworkListener

/**
 * Extends the network listener so this view can be registered with the connection monitor and
 * switched between online and offline modes.
 */
interface FeedbackActivityView : NetworkListener {

    /**
     * Устанавливает текст в поле имени
     *
     * @param name текст имени
     */
    fun setName(name: String)

    /**
     * Устанавливает текст в поле email
     *
     * @param email текст емейла
     */
    fun setEmail(email: String)

    /**
     * Выводит на экран сообщение из ресурсов
     *
     * @param messageId ID сообщения из ресурсов
     */
    fun showMessage(messageId: Int)

    /**
     * Устанавливает текст в поле комментария
     *
     * @param message текст сообщения
     */
    fun setMessage(message: String)

    /**
     * Включает или выключает кнопку сообщения
     *
     * @param enabled признак состояния
     */
    fun setEnabledSendButton(enabled: Boolean)

    /**
     * Включает или выключает прогрессбар
     *
     * @param show признак показа
     */
    fun showProgressBar(show: Boolean)

    /**
     * Устанавливает состояние коннекта
     *
     * @param online признак состояния соединения
     */
    fun setInternetStatus(online: Boolean)
}
