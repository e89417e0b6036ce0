/*
 * Renders each string item as a TextView built in code, in the warning colour and with no padding;
 * binding puts the string in as is.
 */
package scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import scenes.R

/**
 * Draws a text item, such as a scene's warning, as one line.
 */
class StringItemBinder : ItemViewBinder<String, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val line = TextView(parent.context)
        line.setTextColor(ContextCompat.getColor(parent.context, R.color.scenes_warning))
        // An anonymous holder is enough, because binding reads the TextView back from itemView.
        return object : RecyclerView.ViewHolder(line) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
