package com.app.scenes.analytics.tracker;

import app.platform.base.stat.EventReporter;

/**
 * Reports clicks on the scene screens under their id.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    /**
     * The id goes to EventReporter unchanged, with no check of its own.
     */
    public static void track(String id) {
        EventReporter.report(id);
    }
}
