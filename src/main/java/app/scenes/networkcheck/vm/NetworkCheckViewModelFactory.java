/*
 * Creates NetworkCheckViewModel with its no-argument constructor for ViewModelProvider. A
 * requested class that isn't NetworkCheckViewModel or one of its supertypes throws
 * IllegalArgumentException.
 */
package app.scenes.networkcheck.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class NetworkCheckViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <vm extends ViewModel> vm create(Class<vm> type) {
        if (type.isAssignableFrom(NetworkCheckViewModel.class)) {
            NetworkCheckViewModel instance = new NetworkCheckViewModel();
            return (vm) instance;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
