package com.cleaner.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows child fragments.
 */
public final class FragmentUtils {
    public static final FragmentUtils INSTANCE = new FragmentUtils();

    private FragmentUtils() {
    }

    /**
     * Adds the fragment to the container, on top of what it already holds.
     */
    public final void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        // This adds rather than replaces, so earlier fragments in the container stay. commit is
        // asynchronous, so the fragment is not attached when this returns.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }
}
