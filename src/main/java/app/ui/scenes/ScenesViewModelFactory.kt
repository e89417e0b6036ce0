/*
 * Hands ViewModelProvider a new ScenesViewModel. require throws IllegalArgumentException for a
 * class that ScenesViewModel cannot be assigned to, which is what lets the unchecked cast hold.
 */
package app.ui.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ScenesViewModel; any other class is refused.
 */
class ScenesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ScenesViewModel::class.java)) { "Unknown ViewModel class" }
        @Suppress("UNCHECKED_CAST")
        return ScenesViewModel() as T
    }
}
