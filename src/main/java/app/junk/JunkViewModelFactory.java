/*
 * Creates JunkViewModel instances for JunkFragment's ViewModelProvider; each create call builds a
 * new one, and the provider keeps it for later lookups.
 */
package app.junk;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class JunkViewModelFactory  implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Rejects any class that JunkViewModel cannot be assigned to.
        if (!modelClass.isAssignableFrom(JunkViewModel.class)){
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new JunkViewModel();
    }
}
