/*
 * Supplies WifiViewModel to a ViewModelProvider.
 */
package app.business.wifi.viewmodel.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the WifiViewModel; any other class is refused.
 */
public final class WifiViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts WifiViewModel.class or any type it is assignable to, such as ViewModel.class;
        // any other class throws.
        if (!modelClass.isAssignableFrom(WifiViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new WifiViewModel();
    }
}
