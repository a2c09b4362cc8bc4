package com.solvito.eliquidrecipes.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.m;
import android.support.v4.app.s;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Base diaogfragment
 */
public class MvpDialogFragment extends DialogFragment {

    /**
     * Created lazily by getMvpDelegate, so lifecycle callbacks and subclasses share one instance
     * however early they ask for it.
     */
    private com.arellomobile.mvp.b_2<? extends MvpDialogFragment> mvpDelegate;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        getMvpDelegate().a(savedInstanceState);
    }

    @Override
    public void f() {
        super.f();
        getMvpDelegate().c();
        applyTitleTypeface(c());
    }

    // Reaches into the dialog's private title view by reflection to change its typeface
    private void applyTitleTypeface(Dialog dialog) {
        try {
            // Reads the dialog's field "a" by name, so the typeface change depends on that exact
            // field layout; any lookup or access failure is only logged and the title keeps its
            // default typeface.
            Field f_md = android.support.v7.app.d_2.class.getDeclaredField("a");
            f_md.setAccessible(true);
            Object obj_a = f_md.get(dialog);
            // Resolved on the runtime class of the held object rather than a fixed type.
            Field f_avc = obj_a.getClass().getDeclaredField("mTitleView");
            f_avc.setAccessible(true);
            TextView tv1 = (TextView) f_avc.get(obj_a);
            tv1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void h() {
        super.h();
        getMvpDelegate().d();
    }

    @Override
    public void z() {
        super.z();
        // Destroys the delegate only when the fragment is really going away (removed or host
        // finishing), not on configuration change, so presenters survive rotation.
        if (t() || n().isFinishing()) {
            getMvpDelegate().f();
        }
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        getMvpDelegate().b(outState);
    }

    public com.arellomobile.mvp.b_2 getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new com.arellomobile.mvp.b_2<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void a(m manager, String tag) {
        // Commits with the manager's transaction directly rather than the default show path; the
        // add and commit must stay in this order.
        s ft = manager.a();
        ft.a(this, tag);
        ft.d();
    }
}
