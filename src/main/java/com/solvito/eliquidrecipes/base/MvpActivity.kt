/*
 * Base activity that themes itself from an injected style and passes lifecycle events to a lazily
 * created MvpDelegate: onCreate with the saved state, onStart, onSaveInstanceState and onDestroy,
 * plus onDestroy only when the activity is finishing. It also caches findViewById results by id.
 */
package com.solvito.eliquidrecipes.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.utils.ThemeAttributes
import java.util.HashMap
import javax.inject.Inject

abstract class MvpActivity : AppCompatActivity() {

    @Inject
    @JvmField
    var themeRes: Int = R.style.LightTheme

    private var mvpDelegate: MvpDelegate<out MvpActivity>? = null
    private var viewCache: HashMap<Int, View?>? = null

    fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ELPApp.getComponent().inject(this)
        // Injection runs first so themeRes holds the injected style rather than LightTheme.
        // setTheme comes before super.onCreate so the theme is in place before any views are
        // inflated.
        setTheme(themeRes)

        super.onCreate(savedInstanceState)

        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        getMvpDelegate().onDetach()

        // This is skipped when the activity is recreated for a configuration change, so onDestroy runs
        // only when the activity is leaving for good.
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        getMvpDelegate().onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        getMvpDelegate().onAttach()
    }

    open fun applyTheme(useThemeColor: Boolean) {
        val toolbar = findCachedView(AppResources.ViewIds.toolbar) as Toolbar?
        if (toolbar != null) {
            toolbar.setBackgroundResource(if (useThemeColor) ThemeAttributes.getPrimaryColor(theme) else R.color.color18)
        }

        // setStatusBarColor exists from Lollipop on, so older versions keep only the toolbar
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, if (useThemeColor) ThemeAttributes.getPrimaryDarkColor(theme) else R.color.color17))
        }
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is cached too but still fails this check, so an id absent from the layout
        // is looked up again on every call. Found views are never evicted in this class.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
