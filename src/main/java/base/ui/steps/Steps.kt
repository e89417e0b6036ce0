package base.ui.steps

import androidx.fragment.app.Fragment
import base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step of the fragment to the runner: the step gets a continuation to resume with its
 * outcome; once the fragment's view is gone the step reports false without running.
 */
fun addStep(fragment: Fragment, runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    // The view is checked when the step's turn comes, not when it is added. The runner waits until
    // the continuation is resumed.
    runner.add { fragment.view != null && suspendCoroutine(step) }
}
