// Stand-in for the almanac data service that the calendar reads and this program does not hold:
// it computes each day's data from the date (lunar date from android.icu's Chinese calendar, day
// entries from the small tables below).
package com.tool.almanac

import android.icu.util.ChineseCalendar
import java.time.LocalDate
import java.util.Calendar

/**
 * The almanac of a day, a constellation's luck on a day, and the almanac knowledge entries.
 */
object AlmanacService {
    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    private const val ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    private const val MONTHS = "正二三四五六七八九十冬腊"
    private const val DIGITS = "一二三四五六七八九十"

    /** The twelve day officers, each with what the day suits and what it avoids. */
    private val OFFICERS = listOf(
        Triple("建", "出行 上任", "动土 开仓"),
        Triple("除", "扫舍 求医", "嫁娶 远行"),
        Triple("满", "祭祀 开市", "栽种 上任"),
        Triple("平", "修饰 涂泥", "嫁娶 开渠"),
        Triple("定", "嫁娶 纳畜", "诉讼 出行"),
        Triple("执", "捕捉 建屋", "开市 移徙"),
        Triple("破", "求医 破屋", "嫁娶 开市"),
        Triple("危", "安床 祭祀", "登高 行船"),
        Triple("成", "开市 入学", "诉讼 安葬"),
        Triple("收", "纳财 收割", "安葬 出行"),
        Triple("开", "开市 求嗣", "安葬 动土"),
        Triple("闭", "筑堤 安葬", "开市 出行")
    )

    private val COLORS = listOf("红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色")

    private val KNOWLEDGE = listOf(
        "宜" to "黄历上适合在当天做的事情。",
        "忌" to "黄历上不宜在当天做的事情。",
        "干支" to "十天干与十二地支依次相配，六十为一周，用来纪年、纪月、纪日。",
        "建除十二神" to "建、除、满、平、定、执、破、危、成、收、开、闭轮流值日，决定当天的宜忌。",
        "生肖" to "十二地支各配一种动物，一年的生肖由这一年的地支而定。",
        "闰月" to "农历约每三年加一个月，使农历年与四季大致相合，加的月叫闰月。"
    )

    /**
     * A day's almanac.
     */
    class Day(val lunarDate: String, val ganzhi: String, val suit: String, val avoid: String)

    /**
     * A constellation's luck on a day; score runs from 60 to 99.
     */
    class Luck(val constellation: String, val color: String, val number: Int, val score: Int)

    /**
     * One knowledge entry.
     */
    class Knowledge(val title: String, val content: String)

    fun almanac(date: Calendar): Day {
        val lunar = ChineseCalendar().apply { timeInMillis = noon(date) }
        val cycleYear = lunar.get(ChineseCalendar.YEAR) - 1
        val month = lunar.get(ChineseCalendar.MONTH)
        val leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        val day = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        val dayCycle = Math.floorMod(julianDay(date) + 49, 60)
        // Month branch from the lunar month (the first month is 寅), a plain approximation of the
        // solar-term month.
        val officer = OFFICERS[Math.floorMod(dayCycle % 12 - (month + 2), 12)]
        val lunarDate = (if (leap) "闰" else "") + MONTHS[month] + "月" + dayName(day)
        val ganzhi = cyclic(cycleYear) + "年【" + ANIMALS[cycleYear % 12] + "】 " + cyclic(dayCycle) + "日 " +
                officer.first + "日"
        return Day(lunarDate, ganzhi, officer.second, officer.third)
    }

    fun luck(date: Calendar, constellation: String, index: Int): Luck {
        val seed = Math.floorMod(julianDay(date) * 31 + index * 7, 9973)
        return Luck(constellation, COLORS[seed % COLORS.size], seed % 9 + 1, 60 + seed * 13 % 40)
    }

    /**
     * The knowledge entry of a day; each turn gives the next entry.
     */
    fun knowledge(date: Calendar, turn: Int): Knowledge {
        val entry = KNOWLEDGE[Math.floorMod(julianDay(date) + turn, KNOWLEDGE.size)]
        return Knowledge(entry.first, entry.second)
    }

    private fun cyclic(index: Int) = STEMS[index % 10].toString() + BRANCHES[index % 12]

    private fun dayName(day: Int) = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }

    private fun noon(date: Calendar) = (date.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 12)
    }.timeInMillis

    private fun julianDay(date: Calendar) = (LocalDate.of(
        date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)
    ).toEpochDay() + 2440588).toInt()
}
