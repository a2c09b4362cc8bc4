/*
 * Shows the places intro screen with one next button. A click goes to the presenter's skipIntro,
 * which stores the skip flag and calls proceedNext back here to open the next screen. onCreateView
 * binds the button and injects the presenter's dependencies, so presenter must already be set by
 * then.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpFragment;
import com.solvito.eliquidrecipes.keyboard.Navigator;

public class IntroFragment extends MvpFragment implements IntroFragmentView{

    IntroFragmentPresenter presenter;

    //Butterknife
    @BindView(R.id.next) Button next;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places_intro, null);

        unbinder = ButterKnife.bind(this, view);

        presenter.injectDependencies();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let onDestroyView run again without unbind throwing "Bindings
        // already cleared".
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //*** Butterknife OnClick Listeners
    @OnClick(R.id.next)
    void onNextClick() {
        presenter.skipIntro();
    }

    //*** IntroFragmentView
    @Override
    public void proceedNext() {
        Navigator.INSTANCE.openNextScreen(getActivity());
    }
}
