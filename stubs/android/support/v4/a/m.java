/*
 * Stand-in for the support library's Fragment, under its short name m: hands on to the
 * framework's android.app.Fragment.
 */
package android.support.v4.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class m extends Fragment {

    /** onCreateView, which the app's fragments override. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /**
     * The app names view animations, which the support library plays and the framework cannot
     * load as animators: they play on the fragment's view, and the framework gets an empty one.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0) {
            return null;
        }
        if (getView() != null) {
            getView().startAnimation(AnimationUtils.loadAnimation(getActivity(), nextAnim));
        }
        return new AnimatorSet();
    }

    public Bundle g() {
        return getArguments();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Context h() {
        return getContext();
    }

    public Activity i() {
        return getActivity();
    }

    public Resources j() {
        return getResources();
    }

    public r k() {
        return new r(getFragmentManager());
    }
}
