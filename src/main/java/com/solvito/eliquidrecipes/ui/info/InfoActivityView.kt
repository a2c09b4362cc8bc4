/*
 * Lists what the info presenter can ask its screen to do, on top of the network listener
 * callbacks.
 */
package com.solvito.eliquidrecipes.ui.info

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Message

interface InfoActivityView : NetworkListener {
    fun setData(message: Message)

    fun showProgressBar(show: Boolean)
}
