/*
 * Hosts an inflated ad layout and decides on attach and on state restore whether to request an ad
 * or hide. Session state is injected at construction, so initView must run before any visibility
 * check reads userSession. A logged-in user holding the AD privilege never gets an ad, and
 * setVisibility refuses to make the view visible for that user. Otherwise the view shows itself
 * only once an ad has loaded.
 */
package com.solvito.eliquidrecipes.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import butterknife.ButterKnife
import com.crashlytics.android.core.CrashlyticsCore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show
import javax.inject.Inject

class ExtendedAdView : RelativeLayout {

    @Inject lateinit var userSession: SessionManager

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000")
        inflate(context, R.layout.item_ad, this)
        // In the layout editor, injection and binding are skipped. Every later read of userSession
        // checks isInEditMode first, so the lateinit field is never touched there.
        if (!isInEditMode) {
            ELPApp.component.inject(this)
            ButterKnife.bind(this)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        updateAdVisibility()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAdVisibility()
    }

    private fun updateAdVisibility() {
        if (!isInEditMode && !hasAdPrivilege())
            loadAd()
        else
            hide()
    }

    /**
     * Returns false for a logged-out session before the user is read. Otherwise returns true on
     * the first privilege whose name equals PrivilegeType.AD.type.
     */
    private fun hasAdPrivilege(): Boolean {
        if (!userSession.isLoggedIn)
            return false

        for (privilege in userSession.user.privileges)
            if (privilege.name == PrivilegeType.AD.type)
                return true

        return false
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        adRequest.isTestDevice(context)
        val adView = this.findViewById<AdView>(R.id.ad_view_native)
        // Showing waits for onAdLoaded, so a request that never loads leaves visibility as it was.
        adView!!.adListener = object: AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                this@ExtendedAdView.show()
            }
        }
        // A failure thrown by loadAd is logged to Crashlytics rather than propagated.
        try {
            this.findViewById<AdView>(R.id.ad_view_native)!!.loadAd(adRequest)
        } catch (e: Exception) {
            CrashlyticsCore.getInstance().logException(e)
        }
    }

    /**
     * For a privileged user, a request for VISIBLE is dropped so the ad cannot be revealed. GONE
     * and INVISIBLE always pass through.
     */
    public override fun setVisibility(visibility: Int) {
        if (!isInEditMode && hasAdPrivilege() && visibility == View.VISIBLE)
            return

        super.setVisibility(visibility)
    }

    override fun onDraw(canvas: Canvas) {
        if (!isInEditMode)
            super.onDraw(canvas)
    }
}
