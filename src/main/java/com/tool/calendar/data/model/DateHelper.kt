package com.tool.calendar.data.model

import androidx.lifecycle.MutableLiveData
import java.util.Calendar

/**
 * The calendar's shared state: the day it shows (today at first) and the last display switch
 * (the chosen constellation).
 */
object DateHelper {
    /**
     * Holds the day on which the object is first used. It does not move on by itself.
     */
    val currentDate = MutableLiveData(DateInfo.fromCalendar(Calendar.getInstance()))

    val switchMode = MutableLiveData<String>()
}
