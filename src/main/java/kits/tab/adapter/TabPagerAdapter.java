package kits.tab.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kits.tab.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager over a mutable list of tabs; the list object is never replaced, so callers that hold
 * getTabs() always see the current contents.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<TabEntity> tabs;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = new ArrayList<>();
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int pos) {
        Fragment fragment = tabs.get(pos).getFragment();
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public final List<TabEntity> getTabs() {
        return tabs;
    }

    /**
     * A null or empty value leaves no tabs; the list is copied, so later changes to value do not
     * reach the pager. It is copied before the tabs are cleared, so the list from getTabs() may be
     * passed back.
     */
    public final void setTabs(List<TabEntity> value) {
        List<TabEntity> copy = value == null ? null : new ArrayList<>(value);
        tabs.clear();
        if (!(copy == null || copy.isEmpty())) {
            tabs.addAll(copy);
        }
        notifyDataSetChanged();
    }

}
