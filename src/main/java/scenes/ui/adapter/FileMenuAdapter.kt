/*
 * Renders SceneItem rows in a RecyclerView, showing each item's title, description and icon. A tap
 * passes the clicked view, the row position and that row's item to the adapter's click callback,
 * if one is set.
 */
package scenes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.view.ItemAdapter
import app.system.services.ImageResources
import scenes.R
import scenes.databinding.ScenesItemFileMenuBinding
import com.cleaner.scenes.model.SceneItem
import utils.view.bindClick

class FileMenuAdapter : ItemAdapter<SceneItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_file_menu, parent, false)
        return FileMenuViewHolder(view)
    }

    inner class FileMenuViewHolder constructor(itemView: View) : ItemAdapter.BaseViewHolder<SceneItem, ScenesItemFileMenuBinding>(itemView) {

        init {
            itemView.bindClick {
                itemClickCallback()?.apply {
                    // layoutPosition is read when the click happens, so the item looked up in
                    // dataSource is the one the row shows at that moment.
                    onItemClick(it, layoutPosition, dataSource().items()[layoutPosition] as SceneItem)
                }
            }
        }

        override fun bind(item: SceneItem) {
            mBinding.itemDescIv.text = item.description()
            mBinding.itemTitleIv.text = item.title()
            ImageResources.setIcon(mBinding.itemIconIv, item.icon())
        }
    }
}
