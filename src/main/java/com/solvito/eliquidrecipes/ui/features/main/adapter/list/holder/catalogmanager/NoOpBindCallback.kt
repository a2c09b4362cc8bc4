/*
 * Callback that does nothing, passed to billing connect when the row binds.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

internal object NoOpBindCallback : () -> Unit {
	override fun invoke() {
		// No Op
	}
}
