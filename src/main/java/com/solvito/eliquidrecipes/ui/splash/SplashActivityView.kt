package com.solvito.eliquidrecipes.ui.splash

import com.solvito.eliquidrecipes.base.NetworkListener

/**
 * The splash screen's view contract. NetworkListener also contributes onNetworkError and retry,
 * which the view state replays like the methods declared here.
 */
interface SplashActivityView : NetworkListener {

    /**
     * Обновить сообщение о текущем шаге
     */
    fun updateStep(stepNameId: Int)

    /**
     * Сообщить об успешной синхронизации данных
     */
    fun onDataSynced(count: Int, isNewTitles: Boolean, isFullSync: Boolean)

    /**
     * Сообщить об ошибке синхронизации рецептов в БД
     */
    fun onDatabaseError()

    /**
     * Сообщить о восстановлении связи с сетью
     */
    override fun onNetworkConnected()

    /**
     * Вывести сообщение о сетевой ошибке
     */
    fun showConnectionError(showRetryButton: Boolean, showWirelessSettingsButton: Boolean)
}
