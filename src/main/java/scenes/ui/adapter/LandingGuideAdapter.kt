/*
 * Renders LandingCard rows with an icon and the card info's name, description and button label.
 * The whole row and its button both report clicks through the same callback, with the same
 * position and card. Only the view passed first differs, so a listener must check that view to
 * tell the two apart.
 */
package scenes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.view.ItemAdapter
import app.system.services.ImageResources
import scenes.R
import scenes.databinding.ScenesItemLandingGuideBinding
import com.app.scenes.data.card.LandingCard
import utils.view.bindClick

class LandingGuideAdapter : ItemAdapter<LandingCard>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide, parent, false)
        return LandingGuideViewHolder(view)
    }


    inner class LandingGuideViewHolder constructor(itemView: View) : ItemAdapter.BaseViewHolder<LandingCard, ScenesItemLandingGuideBinding>(itemView) {

        init {
            itemView.bindClick {
                itemClickCallback()?.apply {
                    onItemClick(it, layoutPosition, dataSource().items()[layoutPosition] as LandingCard)
                }
            }

            // Listeners are set in init rather than in bind, so each holder registers them once
            // however often it is rebound. The card is looked up again on every click.
            mBinding.itemBtn.bindClick {
                itemClickCallback()?.apply {
                    onItemClick(it, layoutPosition, dataSource().items()[layoutPosition] as LandingCard)
                }
            }

        }

        override fun bind(item: LandingCard) {
            ImageResources.setIcon(mBinding.itemIv, item.icon())
            mBinding.itemBtn.text = item.info().buttonText()
            mBinding.itemNameTv.text = item.info().name()
            mBinding.itemDescTv.text = item.info().description()

        }
    }
}
