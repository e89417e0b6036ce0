/*
 * Renders LandingCard rows that show the card's name, a button label and a nested list of warning
 * strings. Taps on the row or its button pass the view, position and card to the adapter's click
 * callback. Each holder keeps its own warning adapter, which is attached to the inner RecyclerView
 * only when a non-empty warning list first arrives.
 */
package scenes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.view.ItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import scenes.R
import scenes.databinding.ScenesItemLandingGuideCardBinding
import com.app.scenes.data.card.LandingCard
import utils.view.bindClick

class LandingGuideCardAdapter : ItemAdapter<LandingCard>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide_card, parent, false)
        return LandingGuideCardViewHolder(view)
    }


    inner class LandingGuideCardViewHolder constructor(itemView: View) : ItemAdapter.BaseViewHolder<LandingCard, ScenesItemLandingGuideCardBinding>(itemView) {

        /**
         * Built lazily per holder, so a holder whose cards never have warnings never creates one.
         * Only String items are registered, which matches the List<String> passed to bindWarnings.
         */
        val warningAdapter: MultiTypeAdapter by lazy {
            val adapter = MultiTypeAdapter()
            adapter.register(String::class, StringItemBinder())
            adapter
        }

        init {
            // The layout manager is set here once per holder, so the inner list can lay out
            // whatever items bindWarnings supplies later.
            mBinding.itemWarningRecycler.layoutManager = LinearLayoutManager(itemView.context)

            itemView.bindClick {
                itemClickCallback()?.apply {
                    onItemClick(it, layoutPosition, dataSource().items()[layoutPosition] as LandingCard)
                }
            }

            mBinding.itemBtn.bindClick {
                itemClickCallback()?.apply {
                    onItemClick(it, layoutPosition, dataSource().items()[layoutPosition] as LandingCard)
                }
            }

        }

        override fun bind(item: LandingCard) {
            mBinding.itemNameTv.text = item.info().name()
            mBinding.itemBtn.text = item.info().buttonText()

            // 绑定警告列表
            bindWarnings(item.warnings())
        }

        fun bindWarnings(warnings: List<String>?) {
            if (warnings.isNullOrEmpty()) {
                // While the list is hidden, the adapter still holds the previous card's strings.
                // They are replaced on the next non-empty bind.
                mBinding.itemWarningRecycler.visibility = View.GONE
            } else {
                mBinding.itemWarningRecycler.visibility = View.VISIBLE
                // 确保适配器已设置
                if (mBinding.itemWarningRecycler.adapter == null) {
                    mBinding.itemWarningRecycler.adapter = warningAdapter
                }
                warningAdapter.items = warnings
                warningAdapter.notifyDataSetChanged()
            }
        }
    }
}
