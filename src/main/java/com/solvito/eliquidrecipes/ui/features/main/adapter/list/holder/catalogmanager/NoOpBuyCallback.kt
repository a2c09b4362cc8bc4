/*
 * Callback that does nothing, passed to billing connect on a disconnected buy tap.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

internal object NoOpBuyCallback : () -> Unit {
	override fun invoke() {
		// No Op
	}
}
