/*
 * Holds a list of items to clean and publishes, as LiveData, the summed byte length of the File
 * entries in that list; setItems replaces the list and recomputes the total in one pass.
 */
package app.junk;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

/**
 * The junk files to clean and their total size in bytes.
 */
public final class JunkViewModel extends ViewModel {
    /**
     * Starts at 0 so observers get a value before any list is set.
     */
    private final MutableLiveData<Long> totalSize = new MutableLiveData<>(0L);
    private List<?> items;

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
        long size = 0L;
        if (items != null) {
            for (Object item : items) {
                // Entries that are not Files add nothing: two Files of 100 and 50 bytes plus a
                // String give 150.
                if (item instanceof File) {
                    size += ((File) item).length();
                }
            }
        }
        // LiveData.setValue must run on the main thread, so setItems must be called there.
        totalSize.setValue(size);
    }

    public LiveData<Long> getTotalSize() {
        return totalSize;
    }
}
