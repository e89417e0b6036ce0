/*
 * Shows the calendar home cards. Each card type gets the layout that init registered for it. The
 * adapter fills a card from its entity's class first. Only cards without an entity fall back to
 * their type. The day card reads the shared current date, and a message card without an entity
 * hides its text.
 */
package com.tool.calendar.ui.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.calendar.R
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.tool.calendar.data.model.CardItem
import com.tool.calendar.data.model.DateHelper

/**
 * The cards of the calendar home in the page's fragment, one layout per card type: the day
 * (from the calendar's current date), the almanac, the luck, a message (shown once it has data)
 * and the knowledge card.
 */
class CalendarAdapter(val fragment: Fragment) : BaseMultiItemQuickAdapter<CardItem, BaseViewHolder>() {

    init {
        // Type numbers must match CardItem's itemType values, 0 to 4, or a card cannot find its
        // layout.
        addItemType(0, R.layout.calendar_item_date)
        addItemType(1, R.layout.calendar_item_almanac)
        addItemType(2, R.layout.calendar_item_luck)
        addItemType(3, R.layout.calendar_item_message)
        addItemType(4, R.layout.calendar_item_knowledge)
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        // The entity's class decides the binding regardless of item.type, so a card with data is
        // filled by what it carries.
        when (val entity = item.entity) {
            is YellowCalendarEntity -> holder.setText(R.id.calendar_lunar_tv, "农历" + entity.lunarDate)
                .setText(R.id.calendar_ganzhi_tv, entity.ganzhi)
                .setText(R.id.calendar_suit_tv, "宜 " + entity.suit)
                .setText(R.id.calendar_avoid_tv, "忌 " + entity.avoid)
            is LuckEntity -> holder.setText(R.id.calendar_constellation_tv, entity.constellation)
                .setText(R.id.calendar_luck_tv,
                    "综合指数 ${entity.score}  幸运色 ${entity.color}  幸运数字 ${entity.number}")
            is KnowledgeEntity -> holder.setText(R.id.calendar_knowledge_title_tv, entity.title)
                .setText(R.id.calendar_knowledge_content_tv, entity.content)
            else -> when (item.type) {
                // Skipped while the shared date has no value.
                0 -> DateHelper.currentDate.value?.let {
                    holder.setText(R.id.calendar_day_tv, it.day.toString())
                        .setText(R.id.calendar_month_tv, "${it.year}年${it.month}月 星期${it.weekOfDay}")
                }
                3 -> holder.setGone(R.id.calendar_message_tv, true)
            }
        }
    }
}
