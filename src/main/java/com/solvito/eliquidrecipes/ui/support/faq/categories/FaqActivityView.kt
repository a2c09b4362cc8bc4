/*
 * Defines what the FAQ screen must show. It also inherits the NetworkListener callbacks, which the
 * view state forwards as well.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.FaqCategory

interface FaqActivityView: NetworkListener {

    fun showProgressBar(visible: Boolean)

    fun setCategories(faqCategories: MutableList<FaqCategory>)

}
