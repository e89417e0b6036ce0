/*
 * Turns a LandingCard into a CurrentScene that screens read through scene and sceneName. setScene
 * takes the card's current JSON object and builds the intro, outro and preview steps and their
 * frame lists. It also points the animation at data.json and images inside the card's asset
 * folder. scene must be set before sceneName is read, or the lateinit access throws.
 */
package app.ui.scenes

import androidx.lifecycle.ViewModel
import com.app.scenes.data.card.LandingCard
import org.json.JSONObject

/**
 * The current scene's steps (outro, preview, intro: title, description and frame range each), its
 * animation and whether it may be closed, from the scene data.
 */
class ScenesViewModel : ViewModel() {
    lateinit var scene: CurrentScene
        private set

    val sceneName: String
        get() = scene.name

    fun setScene(card: LandingCard) {
        val data = card.current
        scene = CurrentScene(
            card.key, data.optBoolean("show_close"), step(data, "intro"), step(data, "outro"), step(data, "preview"),
            Animation(card.animation + "/data.json", card.animation + "/images",
                frames(data, "intro"), frames(data, "outro"), frames(data, "preview"))
        )
    }

    private fun step(data: JSONObject, name: String): Step {
        // getJSONObject and getString throw JSONException when the step, its title or its desc is
        // missing, so setScene fails instead of showing blanks.
        val step = data.getJSONObject(name)
        return Step(step.getString("title"), step.getString("desc"))
    }

    private fun frames(data: JSONObject, name: String): List<Int>? {
        // A step with no frames array gives null rather than an empty list.
        val frames = data.getJSONObject(name).optJSONArray("frames") ?: return null
        return List(frames.length()) { frames.getInt(it) }
    }

    class Step(val title: String, val desc: String)

    class Animation(
        val animationFile: String,
        val imageFolder: String,
        val introFrames: List<Int>?,
        val outroFrames: List<Int>?,
        val previewFrames: List<Int>?
    )

    class CurrentScene(
        val name: String,
        val showClose: Boolean,
        val intro: Step,
        val outro: Step,
        val preview: Step,
        val animation: Animation
    )
}
