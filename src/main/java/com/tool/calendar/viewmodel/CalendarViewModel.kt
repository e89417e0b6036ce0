package com.tool.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tool.almanac.AlmanacService
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.tool.calendar.data.model.DateHelper
import com.tool.calendar.data.model.DateInfo
import java.util.Calendar

/**
 * The calendar home's data for the day it shows: the almanac, the chosen constellation's luck and
 * a knowledge entry (the next one after each change).
 */
class CalendarViewModel : ViewModel() {
    val yellowCalendarData = MutableLiveData<YellowCalendarEntity>()
    val luckData = MutableLiveData<LuckEntity>()
    val knowledgeData = MutableLiveData<KnowledgeEntity>()

    /** True while a changed knowledge card loads. */
    val knowledgeCardVisible = MutableLiveData<Boolean>()

    val constellations = listOf(
        "白羊座 3.21-4.19", "金牛座 4.20-5.20", "双子座 5.21-6.21", "巨蟹座 6.22-7.22",
        "狮子座 7.23-8.22", "处女座 8.23-9.22", "天秤座 9.23-10.23", "天蝎座 10.24-11.22",
        "射手座 11.23-12.21", "摩羯座 12.22-1.19", "水瓶座 1.20-2.18", "双鱼座 2.19-3.20"
    )

    /**
     * The first three characters are the name without its date range, for example "白羊座".
     */
    val selectedConstellation = MutableLiveData(constellations[0].substring(0, 3))

    /**
     * Now, until the observer sets the shown day, which happens during init.
     */
    private var date: Calendar = Calendar.getInstance()
    private var knowledgeTurn = 0

    /** A new day of the calendar reloads the day's data. */
    private val dateObserver = Observer<DateInfo> {
        setDate(it.calendar)
        refreshDate()
    }

    init {
        // observeForever because a view model has no lifecycle, and onCleared removes the
        // observer. The date already has a value, so the observer runs at once and loads the first
        // day. The fields above must be declared before this block.
        DateHelper.currentDate.observeForever(dateObserver)
    }

    fun setDate(calendar: Calendar) {
        date = calendar
    }

    /**
     * Reloads the day's almanac and the chosen constellation's luck.
     */
    fun refreshDate() {
        val day = AlmanacService.almanac(date)
        yellowCalendarData.value = YellowCalendarEntity(day.lunarDate, day.ganzhi, day.suit, day.avoid)
        val name = selectedConstellation.value.orEmpty()
        // Matched by prefix, so an empty or unknown name gives the index -1.
        val index = constellations.indexOfFirst { it.startsWith(name) }
        val luck = AlmanacService.luck(date, name, index)
        luckData.value = LuckEntity(luck.constellation, luck.color, luck.number, luck.score)
    }

    /**
     * Reloads all cards; while a changed knowledge card loads, it gets the next entry.
     */
    fun loadAll() {
        refreshDate()
        // Only a changed card moves on to the next entry; other reloads keep the same one.
        if (knowledgeCardVisible.value == true) {
            knowledgeTurn++
        }
        val knowledge = AlmanacService.knowledge(date, knowledgeTurn)
        knowledgeData.value = KnowledgeEntity(knowledge.title, knowledge.content)
        // Cleared after each load, so one change advances the entry only once.
        knowledgeCardVisible.value = false
    }

    override fun onCleared() {
        // DateHelper outlives this view model. Removing the observer stops it from keeping this
        // view model reachable.
        DateHelper.currentDate.removeObserver(dateObserver)
    }
}
