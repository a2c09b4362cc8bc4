/*
 * Logs a successful Google Maps warm-up and ignores the emitted value.
 */
package com.solvito.eliquidrecipes.ui.splash

import android.util.Log
import rx.functions.Action1

internal class MapsInitSuccessAction : Action1<Any?> {

    override fun call(ignored: Any?) {
        Log.i("Google Maps", "Initialised Google Maps.")
    }

    companion object {
        val instance = MapsInitSuccessAction()
    }
}
