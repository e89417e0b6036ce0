/*
 * Creates SummaryViewModel with a new DeviceRepository for ViewModelProvider. A requested class
 * that isn't SummaryViewModel or one of its supertypes throws IllegalArgumentException.
 */
package app.scenes.networkcheck;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.scenes.repository.DeviceRepository;

public final class DeviceViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <vm extends ViewModel> vm create(Class<vm> type) {
        if (type.isAssignableFrom(SummaryViewModel.class)) {
            return (vm) new SummaryViewModel(new DeviceRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
