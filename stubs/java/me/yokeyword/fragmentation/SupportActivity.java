/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentation), which no registry here serves:
 * written for this app from how its code calls it.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * An activity whose screens are fragments stacked in its own FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Puts the first fragment into the container.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * The last fragment of this activity's stack, skipping fragments that are no screens
     * (Glide, for one, adds its own).
     */
    public ISupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }
}
