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
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * showFragment with the arguments that the mask's bits leave out at their defaults (8: no tag).
     */
    public static void showFragment$default(FragmentUtils utils, FragmentManager fragmentManager, Fragment fragment,
                                            int containerId, String tag, int mask, Object marker) {
        utils.showFragment(fragmentManager, fragment, containerId, (mask & 8) != 0 ? null : tag);
    }
}
