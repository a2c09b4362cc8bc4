/*
 * Tells Moxy how to give each question row holder its presenter. It lists one LOCAL presenter
 * field named presenter, with no tag. providePresenter builds a fresh
 * QuestionsListAdapterHolderPresenter, and bind writes it into the holder.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuestionsListAdapterHolder$$PresentersBinder extends PresenterBinder<QuestionsListAdapterHolder> {

    public class PresenterBinding extends PresenterField {
        @Override
        public void bind(Object target, MvpPresenter mvpPresenter) {
            setPresenter((QuestionsListAdapterHolder) target, mvpPresenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((QuestionsListAdapterHolder) target);
        }

        public PresenterBinding() {
            // The arguments are the field name, the presenter type, the tag (none) and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, QuestionsListAdapterHolderPresenter.class);
        }

        public MvpPresenter<?> createPresenter(QuestionsListAdapterHolder questionsListAdapterHolder) {
            return new QuestionsListAdapterHolderPresenter();
        }

        public void setPresenter(QuestionsListAdapterHolder questionsListAdapterHolder, MvpPresenter mvpPresenter) {
            // The holder's presenter field is package-private so this write can reach it; making
            // that field private would stop binding from compiling.
            questionsListAdapterHolder.presenter = (QuestionsListAdapterHolderPresenter) mvpPresenter;
        }
    }

    @Override
    public List<PresenterField<QuestionsListAdapterHolder>> getPresenterFields() {
        // Holds the single presenter field.
        List<PresenterField<QuestionsListAdapterHolder>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
