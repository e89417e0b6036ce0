/*
 * Creates CoolDownViewModel for a ViewModelProvider, throwing IllegalArgumentException for any
 * requested class that CoolDownViewModel cannot be assigned to.
 */
package app.cooldown;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CoolDownViewModelFactory implements ViewModelProvider.Factory{
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(CoolDownViewModel.class)){
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new CoolDownViewModel();
    }
}
