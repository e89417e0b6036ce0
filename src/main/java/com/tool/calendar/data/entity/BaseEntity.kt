package com.tool.calendar.data.entity

/**
 * The data of a calendar card.
 */
open class BaseEntity

/**
 * The almanac of a day: lunar date, stem-branch year and day, what the day suits and avoids.
 */
class YellowCalendarEntity(val lunarDate: String, val ganzhi: String, val suit: String, val avoid: String) : BaseEntity()

/**
 * A constellation's luck on a day.
 */
class LuckEntity(val constellation: String, val color: String, val number: Int, val score: Int) : BaseEntity()

/**
 * An almanac knowledge entry.
 */
class KnowledgeEntity(val title: String, val content: String) : BaseEntity()
