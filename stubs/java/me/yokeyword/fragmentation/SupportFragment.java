/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentation), which no registry here serves:
 * written for this app from how its code calls it.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment that starts further screens over itself and hosts child fragments of its own.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * Shows toFragment over this one, in the same container; back (or pop) returns here.
     */
    public void start(ISupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .add(getId(), (Fragment) toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Leaves this screen for the one it was started from.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Adds the child fragments to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Shows one child fragment and hides another; nothing happens when both are the same.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .show((Fragment) showFragment)
                .hide((Fragment) hideFragment)
                .commit();
    }
}
