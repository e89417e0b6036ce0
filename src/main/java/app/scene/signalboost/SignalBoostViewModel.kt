/*
 * Runs repository.prepare() behind a rising percentage. startCheck starts a separate ticker job,
 * runs prepare, then reports true to the consumer. The ticker is not stopped once prepare returns,
 * so it keeps running until the next startCheck replaces it or onCleared cancels both jobs.
 */
package app.scene.signalboost

import androidx.lifecycle.MutableLiveData
import base.ext.ViewModelScopes
import base.ui.component.BaseViewModel
import com.app.base.callback.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import scenes.data.SignalBoostRepository

class SignalBoostViewModel(private val repository: SignalBoostRepository) : BaseViewModel() {
    private var checkJob: Job? = null
    private var percentJob: Job? = null

    val mPercentLiveData = MutableLiveData<Float>()

    override fun onCleared() {
        super.onCleared()
        checkJob?.cancel()
        percentJob?.cancel()
    }

    fun startCheck(consumer: Consumer<Boolean>) {
        checkJob?.cancel()
        checkJob = ViewModelScopes.launch(this) {
            startPercent()
            repository.prepare()
            consumer.accept(true)
        }
    }

    // Raises the percentage by 5 every 50 ms, capped at 99.
    private fun startPercent() {
        percentJob?.cancel()
        percentJob = ViewModelScopes.launch(this) {
            delay(50)

            while (true) {
                // The ticker starts from the current value, not zero, so a later startCheck
                // resumes where the last one stopped. From null it goes 0, 5, … 95, then 100 is
                // clamped to 99; at 99 it computes 104, clamps back to 99 and holds there.
                var percent = this@SignalBoostViewModel.mPercentLiveData.value ?: 0f
                if (percent <= 99f) {
                    percent += 5f
                }
                if (percent >= 99) {
                    percent = 99f
                }
                this@SignalBoostViewModel.mPercentLiveData.setValue(percent)
                delay(50)
            }
        }
    }
}
