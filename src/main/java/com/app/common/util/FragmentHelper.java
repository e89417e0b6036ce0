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
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /**
     * replaceFragment with the arguments that the mask's bits leave out at their defaults (8: no
     * tag).
     */
    public static void replaceFragment$default(FragmentHelper helper, FragmentManager fragmentManager, Fragment fragment,
                                               int containerId, String tag, int mask, Object marker) {
        helper.replaceFragment(fragmentManager, fragment, containerId, (mask & 8) != 0 ? null : tag);
    }
}
