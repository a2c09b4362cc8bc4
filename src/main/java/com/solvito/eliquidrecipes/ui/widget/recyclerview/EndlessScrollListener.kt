package com.solvito.eliquidrecipes.ui.widget.recyclerview

/**
 * The paging scroll listener under the name the user lists call it by.
 */
typealias EndlessScrollListener = PageScrollListener
