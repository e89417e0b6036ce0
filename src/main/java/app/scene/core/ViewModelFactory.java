package app.scene.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies only LandingHeaderViewModel; every fragment here asks for that one class through this
 * factory, and any other class throws IllegalArgumentException.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // As usual for this check, it also accepts supertypes of
        // LandingHeaderViewModel, such as ViewModel itself, and builds a LandingHeaderViewModel
        // for them.
        if (modelClass.isAssignableFrom(LandingHeaderViewModel.class)) {
            return (T) new LandingHeaderViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
