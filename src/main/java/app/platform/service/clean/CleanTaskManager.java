package app.platform.service.clean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the number of clean tasks that wait for the user; the clean tabs show it as their badge.
 */
public final class CleanTaskManager {
    private static final CleanTaskManager INSTANCE = new CleanTaskManager();

    /**
     * Starts at 0, so the badge has a value before any refresh.
     */
    private final MutableLiveData<Integer> pending = new MutableLiveData<>(0);

    public static CleanTaskManager getInstance() {
        return INSTANCE;
    }

    public void refresh(int count) {
        // Must run on the main thread. Observers see only the latest count, so quick refreshes may
        // merge.
        pending.setValue(count);
    }

    public LiveData<Integer> getPending() {
        return pending;
    }
}
