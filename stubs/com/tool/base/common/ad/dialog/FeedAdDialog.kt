// Stand-in for the ad SDK's full-screen feed ad dialog: an ad has no fill unless a test's own call
// gives one (FeedAdDialog.fill); nothing is granted by it.
package com.tool.base.common.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.base.callback.Consumer
import modules.ads.sdk.client.api.callback.state.AdStatus

/**
 * A full-screen ad at a position: with no fill it reports ERROR and closes at once; with a fill
 * it reports SHOW_SUCCESS, and CLOSE when its close word is clicked.
 */
class FeedAdDialog : DialogFragment() {
    private var listener: Consumer<AdStatus>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!fill) {
            return null
        }
        return TextView(requireContext()).apply {
            text = "×"
            setOnClickListener {
                dismiss()
                listener?.accept(AdStatus.CLOSE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (fill) {
            listener?.accept(AdStatus.SHOW_SUCCESS)
        } else {
            dismiss()
            listener?.accept(AdStatus.ERROR)
        }
    }

    companion object {
        /** Whether an ad fills the next dialog; none does unless a test says so. */
        @JvmStatic
        var fill = false

        fun feedFullScreenDialog(
            position: String,
            fullScreen: Boolean = true,
            listener: Consumer<AdStatus>? = null
        ): FeedAdDialog = FeedAdDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("position", position)
                putBoolean("full_screen", fullScreen)
            }
        }
    }
}
