/*
 * Declares the calls the presenter makes on the questions screen, on top of NetworkListener's
 * network callbacks.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Question

interface QuestionsActivityView : NetworkListener {
    fun setTitle(title: String)
    fun showProgressBar(visible: Boolean)
    fun setQuestions(questions: List<Question>)
}
