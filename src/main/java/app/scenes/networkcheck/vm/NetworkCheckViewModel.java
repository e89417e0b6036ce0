package app.scenes.networkcheck.vm;

import androidx.lifecycle.ViewModel;

/**
 * View model of a network check screen that keeps no state of its own.
 */
public final class NetworkCheckViewModel extends ViewModel {
}
