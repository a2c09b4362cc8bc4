package com.solvito.eliquidrecipes.base.network;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Supplies a new MvpNetworkView$$State on every call to a().
 */
public class MvpNetworkViewStateProvider extends j {
    @Override
    public a_2<? extends f_2> a() {
        return new MvpNetworkView$$State();
    }
}
