/*
 * Plays a scene's three animated segments and then reports to the host that it may move on.
 * runSteps adds outro, preview and intro steps to a StepRunner; each step sets the title and
 * description, plays a frame range on the one shared Lottie view, and resumes its continuation
 * when that range ends. The runner's finish hook and the close button both call the callback with
 * moveNext set to true. Scene data comes from a ScenesViewModel scoped to the activity, so the
 * view must exist and the fragment must be attached before any step runs.
 */
package app.ui.scenes.current

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.EventLog
import app.databinding.OpenFragmentScenesCurrentBinding
import app.ext.ViewClickBinder
import app.strings.StringTable
import app.ui.scenes.ScenesViewModel
import app.ui.scenes.ScenesViewModelFactory
import base.helper.StepRunner
import base.ui.BindingFragment
import base.ui.steps.addStep
import com.airbnb.lottie.LottieDrawable
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * The host receives this fragment and a move-next flag; every call in this class passes true.
 */
class CurrentSceneFragment(val callback: (Fragment, moveNext: Boolean) -> Unit) :
    BindingFragment<OpenFragmentScenesCurrentBinding>() {
    /**
     * For the fragment manager, which recreates a fragment through this constructor; the callback
     * of a recreated fragment does nothing, so its host shows a new one in its place.
     */
    constructor() : this({ _, _ -> })

    companion object {
        // Runs when the class is initialized, so StringTable is prepared before runSteps or
        // onDestroyView read log text from it.
        init {
            StringTable.prepare()
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share the scene data;
     * requireActivity throws if the fragment is not attached when this is first read.
     */
    private val viewModel: ScenesViewModel by lazy {
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    private fun runSteps() {
        EventLog.log(StringTable.runStepsText(), viewModel.sceneName)

        val mgr = StepRunner.create()

        // Runs once execute has finished the steps and tells the host to move on.
        mgr.onFinish(Runnable {
            callback(this, true)
        })

        mgr.configure(mgr.defaults())

        // Each step resumes the runner once its animation has finished
        addStep(this, mgr) { cont ->
            playOutro {
                cont.resume(it)
            }
        }
        addStep(this, mgr) { cont ->
            playPreview {
                cont.resume(it)
            }
        }
        addStep(this, mgr) { cont ->
            playIntro {
                cont.resume(it)
            }
        }

        // execute runs in a coroutine so each step can suspend until its animation calls resume.
        scope.launch {
            mgr.execute()
        }
    }

    private fun bindCloseButton() {
        ViewClickBinder.onClick(binding.currentCloseIv) {
            callback(this, true)
        }
        // The button is shown only when the scene asks for it; tapping it ends the scene at once,
        // even while steps are still playing.
        binding.currentCloseIv.visibility = if (viewModel.scene.showClose) View.VISIBLE else View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): OpenFragmentScenesCurrentBinding {
        return OpenFragmentScenesCurrentBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventLog.log(StringTable.destroyViewText(), viewModel.sceneName)
    }

    override fun initView() {
        super.initView()
        // Steps start before the close button is bound, so the first animation begins even if the
        // button is hidden.
        runSteps()
        bindCloseButton()
    }

    private fun playIntro(onEnd: (success: Boolean) -> Unit) {
        val intro = viewModel.scene.intro
        binding.currentTitleTv.text = intro.title
        binding.currentDescTv.text = intro.desc
        val lottieView = binding.currentLottieView
        // Stops the segment that was playing before a new frame range is set.
        lottieView.cancelAnimation()
        val playIntro = viewModel.scene.animation.introFrames
        // At least two frames are needed; for example, [30, 90] plays frames 30 through 90. A null
        // or shorter list ends the step at once with true.
        if (playIntro != null && playIntro.size > 1) {
            lottieView.setMinAndMaxFrame(playIntro[0], playIntro[1])
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Listeners are cleared once the segment ends, so this listener fires only
                    // once and does not add to the listener of the next step.
                    lottieView.removeAllAnimatorListeners()
                    onEnd.invoke(true)
                }
            })
            lottieView.playAnimation()
        } else {
            onEnd.invoke(true)
        }
    }

    private fun playOutro(onEnd: (success: Boolean) -> Unit) {
        val outro = viewModel.scene.outro
        binding.currentTitleTv.text = outro.title
        binding.currentDescTv.text = outro.desc

        val lottieView = binding.currentLottieView

        lottieView.setSpeed(1f)
        // Zero repeats make the segment play once, so its end event can resume the step.
        lottieView.setRepeatCount(0)
        lottieView.setRepeatMode(LottieDrawable.REVERSE)

        val sceneAnimation = viewModel.scene.animation
        lottieView.setImageAssetsFolder(sceneAnimation.imageFolder)
        lottieView.setAnimation(sceneAnimation.animationFile)

        val playOutro = sceneAnimation.outroFrames
        if (playOutro != null && playOutro.size > 1) {
            lottieView.setMinAndMaxFrame(playOutro[0], playOutro[1])
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    lottieView.removeAllAnimatorListeners()
                    onEnd.invoke(true)
                }
            })
            lottieView.playAnimation()
        } else {
            onEnd.invoke(true)
        }
    }

    private fun playPreview(onEnd: (success: Boolean) -> Unit) {
        val preview = viewModel.scene.preview
        binding.currentTitleTv.text = preview.title
        binding.currentDescTv.text = preview.desc
        val lottieView = binding.currentLottieView
        lottieView.cancelAnimation()
        val playPreview = viewModel.scene.animation.previewFrames
        // The preview uses the same rule as the other steps: given [10, 40], it plays frames 10 to
        // 40, and with fewer than two frames it finishes at once.
        if (playPreview != null && playPreview.size > 1) {
            lottieView.setMinAndMaxFrame(playPreview[0], playPreview[1])
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    lottieView.removeAllAnimatorListeners()
                    onEnd.invoke(true)
                }
            })
            lottieView.playAnimation()
        } else {
            onEnd.invoke(true)
        }
    }
}
