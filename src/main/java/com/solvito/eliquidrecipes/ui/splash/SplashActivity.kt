/*
 * Shows the loading screen, starts the presenter and reacts to its callbacks with progress text, a
 * database-error snackbar, connection-error dialogs and onward navigation. onCreate sets the
 * layout and status-bar colour, binds views and writes the initial progress text. Only then does
 * it call presenter.initialize(), so presenter must already be injected. onDataSynced warms up
 * Google Maps off the main thread. It then either navigates straight away or shows an offline
 * dialog that is given navigation as its callback.
 */
package com.solvito.eliquidrecipes.ui.splash

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.google.android.gms.maps.MapView
import com.google.android.material.snackbar.Snackbar
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.ThemeAttributes
import rx.Observable
import me.itangqi.waveloadingview.WaveLoadingView
import java.util.concurrent.Callable

class SplashActivity : MvpNetworkActivity(), SplashActivityView {

    /**
     * Set by SplashActivity$$PresentersBinder. Reading it earlier throws because it is lateinit.
     */
    lateinit var presenter: SplashActivityPresenter

    /**
     * Kept as a field so the snackbar's own action can dismiss it. Each onDatabaseError call
     * replaces it.
     */
    private var snackbar: Snackbar? = null

    override fun snackbarAnchor(): View {
        // The non-null assertion throws if the layout has no view with this id.
        return findViewById<WaveLoadingView>(AppResources.ViewIds.loadingView)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // statusBarColor exists only from Lollipop on, so older devices keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary)
        }

        ButterKnife.bind(this)
        // Step 0 gives an empty suffix, so the text shows loading_data with no step name.
        updateStep(0)

        presenter.initialize()
    }

    // Prepare Google Maps on a background thread
    private fun initGoogleMaps() {
        // Creating a throwaway MapView on an io thread runs the Maps setup off the main thread.
        // The null result only signals completion, and the callbacks run on the main thread.
        Observable.fromCallable(Callable<Void?> {
            MapView(this).onCreate(null as Bundle?)
            null
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MapsInitSuccessAction.instance, MapsInitErrorAction.instance)
    }

    override fun onDataSynced(step: Int, success: Boolean, server: Boolean) {
        // Maps is warmed up on every sync result, success or failure, before any navigation.
        initGoogleMaps()

        if (!success) {
            val title = getString(R.string.offline)
            // server picks the message: offline_server when true, offline_client otherwise.
            val message = getString(if (server) R.string.offline_server else R.string.offline_client)

            DialogHelper.showOfflineDialog(supportFragmentManager, title, message) {
                navigateOnStart(step)
            }
        } else {
            navigateOnStart(step)
        }
    }

    private fun navigateOnStart(step: Int) {

        Navigator.openMain(this)

        // For steps 0 or 1, the intro is opened after main. For example, step 1 opens Main then
        // Intro, while step 2 or higher opens only Main.
        if (step < 2) {
            Navigator.openIntro(this)
        }
    }

    override fun showConnectionError(hasInternet: Boolean, server: Boolean) {
        val title = getString(R.string.offline)
        // hasInternet is not read. Only server chooses between the two guest texts.
        val message = getString(if (server) R.string.offline_server_guest else R.string.offline_client_guest)
        DialogHelper.showSimpleDialog(supportFragmentManager, title, message)
    }

    override fun onDatabaseError() {
        // LENGTH_INDEFINITE keeps the error visible until the feedback action dismisses it.
        snackbar = Snackbar.make(snackbarAnchor(), getString(R.string.database_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.action_feedback), {
                    Navigator.openFeedback(this)

                    snackbar?.dismiss()
                })

        val sbView = snackbar?.view
        // The safe calls skip recolouring if the snackbar or its text view is absent.
        val textView = sbView?.findViewById<TextView>(R.id.snackbar_text)
        textView?.setTextColor(Color.WHITE)

        snackbar?.show()
    }

    override fun updateStep(step: Int) {

        // step is a string resource id. A non-zero id becomes "· " plus that string, which fills
        // the loading_data format argument, while 0 gives an empty argument.
        val percentage = if (step == 0) "" else "·" + " " + getString(step)

        // runOnUiThread lets updateStep be called from any thread.
        runOnUiThread {
            val progressTextView = findViewById<TextView>(AppResources.ViewIds.loadingProgress)
            progressTextView!!.text = getString(R.string.loading_data, percentage)
        }
    }

    override fun retry() {
        // retry calls resume rather than initialize on the existing presenter.
        presenter.resume()
    }

    override fun switchMode(isDark: Boolean) {
        super.switchMode(isDark)

        val relativeLayout = findViewById<RelativeLayout>(AppResources.ViewIds.container)
        // Dark mode uses the value from ThemeAttributes.getPrimaryColor, and light mode uses
        // color18. Both are passed to setBackgroundResource as resource ids.
        val color = if (isDark) ThemeAttributes.getPrimaryColor(theme) else R.color.color18
        relativeLayout!!.setBackgroundResource(color)
    }
}
