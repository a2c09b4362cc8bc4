/*
 * Relays each setQuestion call from the presenter to the attached row views. It also records the
 * call as a command, so the text can be given again to a view that attaches later.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class QuestionsListAdapterHolderView$$State extends MvpViewState<QuestionsListAdapterHolderView> implements QuestionsListAdapterHolderView {

    public class SetQuestionCommand extends ViewCommand<QuestionsListAdapterHolderView> {
        public final String question;

        SetQuestionCommand(String str) {
            // With AddToEndStrategy each command is appended to the queue rather than replacing an
            // earlier one.
            super("setQuestion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.question = str;
        }

        @Override
        public void apply(QuestionsListAdapterHolderView questionsListAdapterHolderView) {
            questionsListAdapterHolderView.setQuestion(this.question);
        }
    }

    @Override
    public void setQuestion(String str) {
        SetQuestionCommand setQuestionCommand = new SetQuestionCommand(str);
        this.mViewCommands.beforeApply(setQuestionCommand);
        // If no view is attached, only beforeApply runs and the command waits in the queue.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (QuestionsListAdapterHolderView view : this.mViews) {
                view.setQuestion(str);
            }
            this.mViewCommands.afterApply(setQuestionCommand);
        }
    }
}
