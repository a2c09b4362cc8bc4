/*
 * Extends NetworkListener, so the list screen also receives network error, retry and connection
 * callbacks.
 */
package com.solvito.eliquidrecipes.ui.user.list

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.User

interface UsersActivityView : NetworkListener {
    fun setUsers(users: List<User>)
    fun showProgressBar(visible: Boolean)
    fun setTitle(titleRes: Int)
}
