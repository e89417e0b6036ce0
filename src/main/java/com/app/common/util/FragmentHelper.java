package com.app.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts child fragments into their containers.
 */
public final class FragmentHelper {
    public static final FragmentHelper INSTANCE = new FragmentHelper();

    private FragmentHelper() {
    }

    /**
     * Puts the fragment into the container in place of what it held.
     */
    public final void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        // commit() runs later, not at once, and it throws IllegalStateException after the state
        // has been saved.
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
