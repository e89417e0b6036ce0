/*
 * Renders each DeviceInfo as a single TextView row that is built in code rather than inflated,
 * with padding and text colour taken from resources. Binding writes the IP and the hardware
 * address, separated by two spaces.
 */
package scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.scenes.model.DeviceInfo
import com.drakeet.multitype.ItemViewBinder
import scenes.R

/**
 * Draws a found device as one line: its IP address and its hardware address.
 */
class DeviceItemBinder : ItemViewBinder<DeviceInfo, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val line = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.scenes_row_padding)
        // Vertical padding is half the horizontal: a 16 px dimen gives 16 px on the sides and 8 px
        // at the top and bottom.
        line.setPadding(padding, padding / 2, padding, padding / 2)
        line.setTextColor(ContextCompat.getColor(parent.context, R.color.scenes_text))
        return object : RecyclerView.ViewHolder(line) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DeviceInfo) {
        (holder.itemView as TextView).text = "${item.ip}  ${item.mac}"
    }
}
