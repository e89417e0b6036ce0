package kits.tab.adapter;

import androidx.fragment.app.Fragment;

import e.n.d.n_2;
import e.n.d.s;

import kits.tab.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

import l.z.d.l_2;

/**
 * Pager over a mutable list of tabs; the list object is never replaced, so callers that hold
 * getTabs() always see the current contents.
 */
public final class TabPagerAdapter extends s {

    public final List<TabEntity> tabs;

    public TabPagerAdapter(n_2 fm) {
        super(fm, 1);
        this.tabs = new ArrayList<>();
        l_2.e(fm, "fm");
    }

    @Override
    public int e() {
        return tabs.size();
    }

    @Override
    public Fragment v(int pos) {
        Fragment fragment = tabs.get(pos).getFragment();
        l_2.c(fragment);
        return fragment;
    }

    public final List<TabEntity> getTabs() {
        return tabs;
    }

    /**
     * A null or empty value leaves no tabs; the list is copied, so later changes to value do not
     * reach the pager.
     */
    public final void setTabs(List<TabEntity> value) {
        tabs.clear();
        if (!(value == null || value.isEmpty())) {
            tabs.addAll(value);
        }
        l();
    }

}
