package base.helper

/**
 * Runs steps one after another, each when the one before has finished, then its finish action.
 */
class StepRunner private constructor() {
    private val steps = mutableListOf<suspend () -> Boolean>()
    private var finish: Runnable? = null
    /**
     * By default the run stops at the first step that reports false.
     */
    private var config = defaults()

    /**
     * @param stopOnFailure whether a step that reports false ends the run without the finish
     * action
     */
    class Config(val stopOnFailure: Boolean)

    fun defaults() = Config(stopOnFailure = true)

    fun configure(config: Config) {
        this.config = config
    }

    fun onFinish(action: Runnable) {
        finish = action
    }

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps) {
            // Steps run in the order added. With stopOnFailure false, a failed step is passed over
            // and the finish action still runs.
            if (!step() && config.stopOnFailure) {
                return
            }
        }
        // The finish action runs only after the last step, and only if one was set.
        finish?.run()
    }

    companion object {
        fun create() = StepRunner()
    }
}
