/*
 * Copies view ids from the scenes R class into constants of the same names in this package, so
 * callers can use them without importing R. The private constructor prevents instances.
 */
package app.wifi;

import scenes.R;

/**
 * View ids of the Wi-Fi screens.
 */
public final class Ids {
    public static final int header_toolbar = R.id.header_toolbar;
    public static final int item_tv = R.id.item_tv;
    public static final int item_ad_layout = R.id.item_ad_layout;
    public static final int item_iv = R.id.item_iv;
    public static final int item_name_tv = R.id.item_name_tv;
    public static final int menu_tip_tv = R.id.menu_tip_tv;
    public static final int item_desc_tv = R.id.item_desc_tv;

    private Ids() {
    }
}
