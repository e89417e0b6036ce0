package app.tabcore;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One bottom-navigation tab: its id, name and icon, the event its click reports, and its page,
 * built by init() or, when that returns null, delivered by the route from createRoute().
 */
public abstract class BaseTab {
    public abstract int getTabId();

    public abstract void reportClick();

    public abstract String getTabName();

    /**
     * Return null to have the page delivered by createRoute instead.
     */
    public abstract Fragment init();

    public abstract Observable<Fragment> createRoute();

    public abstract int getIconRes();

    /**
     * Shown by default; a tab overrides this to stay hidden.
     */
    public boolean isHidden() {
        return false;
    }
}
