/*
 * Ties a DialogFragment's lifecycle to a Moxy MvpDelegate so that presenters reached through it
 * follow the dialog. onCreate creates or restores the delegate, onStart attaches it, onStop
 * detaches it, and onDestroy tears it down only on real removal. getMvpDelegate creates the
 * delegate lazily, so the lifecycle methods, subclasses and children given it as a parent (such as
 * a list adapter) all share one instance. onStart also restyles the title of an AppCompat
 * AlertDialog through reflection, and show adds the fragment with a commit that tolerates state
 * loss.
 */
package com.solvito.eliquidrecipes.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Base diaogfragment
 */
public class MvpDialogFragment extends DialogFragment {

    /**
     * Null until the first getMvpDelegate call, and never reassigned after that.
     */
    private com.arellomobile.mvp.MvpDelegate<? extends MvpDialogFragment> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
        // Called after super.onStart, which is where DialogFragment shows its dialog, and repeated
        // on every start.
        applyTitleTypeface(getDialog());
    }

    // Reaches into the dialog's private title view by reflection to change its typeface
    private void applyTitleTypeface(Dialog dialog) {
        try {
            // Reads the dialog's field "mAlert" by name, so the typeface change depends on that exact
            // field layout; any lookup or access failure is only logged and the title keeps its
            // default typeface.
            Field f_md = androidx.appcompat.app.AlertDialog.class.getDeclaredField("mAlert");
            f_md.setAccessible(true);
            // Throws IllegalArgumentException when the dialog is not an AppCompat AlertDialog, and
            // NullPointerException when getDialog returned null; both are caught below.
            Object obj_a = f_md.get(dialog);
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
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither check holds when the fragment is only being recreated, for example on rotation.
        // So the delegate is destroyed only when the dialog is removed for good or its activity
        // finishes.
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

    /**
     * Uses commitAllowingStateLoss instead of commit, so calling show after the host has saved its
     * state does not throw IllegalStateException; the added dialog can then be absent if that
     * saved state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
