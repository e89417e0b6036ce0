package kits.tab.view;

/**
 * View set badge
 */
public interface TabBadge {

    /**
     * Set badge number
     *
     * @param num   > 0 ? show : hide
     */
    void setBadge(int num);

    /**
     * Set badge
     *
     * @param isShow    Should show badge view
     */
    void setBadge(boolean isShow);

}
