/*
 * Both public methods ask unitOf for the unit, so the number and the unit always match for the
 * same byte count.
 */
package com.toolkit.android.base.util.file;

import java.util.Locale;

/**
 * Splits a size in bytes into a number and its unit: 512 is "512" "B", 1536 is "1.5" "KB".
 */
public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    public String getSizeNumber(long bytes) {
        int unit = unitOf(bytes);
        return unit == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", bytes / Math.pow(1024, unit));
    }

    public String getSizeUnit(long bytes) {
        return UNITS[unitOf(bytes)];
    }

    private int unitOf(long bytes) {
        int unit = 0;
        // Each pass divides by 1024, capped at TB: 1536 gives 1 (KB); 2^50 bytes stays TB, shown
        // as 1024.0; negative sizes stay B.
        for (double size = bytes; size >= 1024 && unit < UNITS.length - 1; size /= 1024) {
            unit++;
        }
        return unit;
    }
}
