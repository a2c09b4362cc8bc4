/*
 * Abstract base for fragments that forwards each lifecycle step to a lazily created Moxy
 * MvpDelegate. The delegate is created or restored in onCreate, attached in onStart, detached in
 * onStop and saved in onSaveInstanceState. It is destroyed only when the fragment is removed or
 * its activity finishes. It follows the same pattern as MvpDialogFragment, without the dialog
 * handling.
 */
package com.solvito.eliquidrecipes.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * Base fragment
 */
public abstract class MvpFragment extends Fragment {

    private com.arellomobile.mvp.MvpDelegate<? extends MvpFragment> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped on recreation such as rotation, so the delegate's presenters are kept.
        if (isRemoving() || getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    public com.arellomobile.mvp.MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new com.arellomobile.mvp.MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
