package com.solvito.eliquidrecipes.base;

import android.os.Bundle;
import android.support.v4.app.i;

/**
 * Base fragment
 */
public abstract class MvpFragment extends i {

    /**
     * Built on first use by getMvpDelegate, never in the constructor.
     */
    private com.arellomobile.mvp.b_2<? extends MvpFragment> mvpDelegate;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        getMvpDelegate().a(savedInstanceState);
    }

    @Override
    public void f() {
        super.f();
        getMvpDelegate().c();
    }

    @Override
    public void h() {
        super.h();
        getMvpDelegate().d();
    }

    @Override
    public void z() {
        super.z();
        // Same rule as the dialog base: tear down presenters only when the fragment or its host is
        // finishing for good.
        if (t() || n().isFinishing()) {
            getMvpDelegate().f();
        }
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        getMvpDelegate().b(outState);
    }

    /**
     * Always returns the same delegate once created; callers must not cache a different one.
     */
    public com.arellomobile.mvp.b_2 getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new com.arellomobile.mvp.b_2<>(this);
        }
        return mvpDelegate;
    }
}
