// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.icu.util.ChineseCalendar;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A year-month-day picker in the layout's "timepicker" container, by the Gregorian calendar or by
 * the lunar one (android.icu's Chinese calendar, leap months included); it returns the chosen day
 * as a Gregorian date.
 */
public class TimePickerView extends BasePickerView {
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String DIGITS = "一二三四五六七八九十";
    /** Chinese extended years count from 2637 BC. */
    private static final int EPOCH = 2637;

    private final OnTimeSelectListener listener;
    private final NumberPicker yearColumn;
    private final NumberPicker monthColumn;
    private final NumberPicker dayColumn;
    private final int startYear;
    /** The lunar months of the chosen year: month index and leap flag. */
    private final List<int[]> lunarMonths = new ArrayList<>();
    private boolean lunar;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.textSize);
        listener = builder.listener;
        // Only the years of the range are used here; unlike the library, which also keeps months
        // and days before the start date or after the end date off the wheels, this stub offers
        // every month and day of the end years.
        startYear = builder.startDate == null ? 1900 : builder.startDate.get(Calendar.YEAR);
        int endYear = builder.endDate == null ? 2100 : builder.endDate.get(Calendar.YEAR);
        yearColumn = addColumn("timepicker");
        monthColumn = addColumn("timepicker");
        dayColumn = addColumn("timepicker");
        String[] years = new String[endYear - startYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (startYear + i) + "年";
        }
        fill(yearColumn, years);
        yearColumn.setOnValueChangedListener((picker, old, value) -> fillMonths());
        monthColumn.setOnValueChangedListener((picker, old, value) -> fillDays());
        setDate(builder.date);
    }

    public void setDate(Calendar date) {
        if (lunar) {
            ChineseCalendar day = new ChineseCalendar(date.getTime());
            yearColumn.setValue(day.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH - startYear);
            fillMonths();
            for (int i = 0; i < lunarMonths.size(); i++) {
                if (lunarMonths.get(i)[0] == day.get(ChineseCalendar.MONTH)
                        && lunarMonths.get(i)[1] == day.get(ChineseCalendar.IS_LEAP_MONTH)) {
                    monthColumn.setValue(i);
                }
            }
            fillDays();
            dayColumn.setValue(day.get(ChineseCalendar.DAY_OF_MONTH) - 1);
        } else {
            yearColumn.setValue(date.get(Calendar.YEAR) - startYear);
            fillMonths();
            monthColumn.setValue(date.get(Calendar.MONTH));
            fillDays();
            dayColumn.setValue(date.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    /**
     * Switches the wheels between the Gregorian and the lunar calendar, on the same day.
     */
    public void setLunarCalendar(boolean lunar) {
        Calendar day = selected();
        this.lunar = lunar;
        setDate(day);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /**
     * Hands the chosen day to the select listener.
     */
    public void returnData() {
        listener.onTimeSelect(selected().getTime(), rootView);
    }

    private int year() {
        return startYear + yearColumn.getValue();
    }

    private void fillMonths() {
        String[] labels;
        if (lunar) {
            lunarMonths.clear();
            ChineseCalendar month = lunarDay(year(), 0, 0, 1);
            while (month.get(ChineseCalendar.EXTENDED_YEAR) == year() + EPOCH) {
                lunarMonths.add(new int[]{month.get(ChineseCalendar.MONTH), month.get(ChineseCalendar.IS_LEAP_MONTH)});
                month.add(ChineseCalendar.MONTH, 1);
            }
            labels = new String[lunarMonths.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = (lunarMonths.get(i)[1] == 1 ? "闰" : "") + MONTHS.charAt(lunarMonths.get(i)[0]) + "月";
            }
        } else {
            labels = new String[12];
            for (int i = 0; i < 12; i++) {
                labels[i] = (i + 1) + "月";
            }
        }
        fill(monthColumn, labels);
        fillDays();
    }

    private void fillDays() {
        String[] labels;
        if (lunar) {
            int[] month = lunarMonths.get(monthColumn.getValue());
            labels = new String[lunarDay(year(), month[0], month[1], 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH)];
            for (int i = 0; i < labels.length; i++) {
                int day = i + 1;
                labels[i] = day <= 10 ? "初" + DIGITS.charAt(i) : day < 20 ? "十" + DIGITS.charAt(day - 11)
                        : day == 20 ? "二十" : day < 30 ? "廿" + DIGITS.charAt(day - 21) : "三十";
            }
        } else {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(year(), monthColumn.getValue(), 1);
            labels = new String[month.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = (i + 1) + "日";
            }
        }
        fill(dayColumn, labels);
    }

    private static ChineseCalendar lunarDay(int year, int month, int leap, int day) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH);
        calendar.set(ChineseCalendar.MONTH, month);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private Calendar selected() {
        Calendar day = Calendar.getInstance();
        day.clear();
        if (lunar) {
            int[] month = lunarMonths.get(monthColumn.getValue());
            day.setTimeInMillis(lunarDay(year(), month[0], month[1], dayColumn.getValue() + 1).getTimeInMillis());
        } else {
            day.set(year(), monthColumn.getValue(), dayColumn.getValue() + 1);
        }
        return day;
    }
}
