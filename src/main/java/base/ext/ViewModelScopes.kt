package base.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts coroutines that end when their view model is cleared.
 */
object ViewModelScopes {
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job {
        // The job is cancelled with viewModelScope when the view model is cleared, and it runs on
        // the main dispatcher.
        return viewModel.viewModelScope.launch(block = block)
    }
}
