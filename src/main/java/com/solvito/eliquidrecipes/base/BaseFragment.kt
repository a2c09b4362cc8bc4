/*
 * Looks views up under the root returned by B() rather than the activity window, caching them by
 * id. The cache is emptied whenever i() runs, after the superclass's i(), so later lookups start
 * fresh.
 */
package com.solvito.eliquidrecipes.base

import android.view.View
import com.solvito.eliquidrecipes.base.network.BaseNetworkActivity
import java.util.HashMap

abstract class BaseFragment : BaseNetworkActivity() {

    private var viewCache: HashMap<Int, View?>? = null

    abstract fun initViews();

    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            // With no root, null is returned and nothing is cached, so a later call tries again.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
