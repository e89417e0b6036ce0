package app.network.manager;

import android.content.Context;
import android.view.View;

/**
 * The network handling of a screen: it keeps the screen's root view, and with autoRefresh asks the
 * network monitor for the current connection each time it is given a view.
 */
public final class NetworkManager {
    private final Context context;
    private final boolean autoRefresh;
    private View view;

    /**
     * The view given here never asks for a refresh; only setView does.
     */
    public NetworkManager(Context context, View view, boolean autoRefresh) {
        this.context = context;
        this.view = view;
        this.autoRefresh = autoRefresh;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        // A null view just clears the kept view with no refresh. Without autoRefresh, no view asks
        // for one.
        if (autoRefresh && view != null) {
            app.data.net.info.monitor.NetworkMonitor.getInstance().refresh();
        }
    }
}
