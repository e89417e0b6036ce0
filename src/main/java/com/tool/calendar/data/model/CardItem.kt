package com.tool.calendar.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tool.calendar.data.entity.BaseEntity

/**
 * One card of the calendar home: its type (0 date, 1 almanac, 2 luck, 3 message, 4 knowledge),
 * the key of its content and the data it shows once that has arrived.
 */
class CardItem @JvmOverloads constructor(val type: Int, val key: String = "") : MultiItemEntity {
    /**
     * Null until setData is called. The adapter then fills the card by its type alone.
     */
    var entity: BaseEntity? = null
        private set

    /**
     * The only writer of entity. Passing null clears it.
     */
    fun setData(data: BaseEntity?) {
        entity = data
    }

    override val itemType: Int
        get() = type
}
