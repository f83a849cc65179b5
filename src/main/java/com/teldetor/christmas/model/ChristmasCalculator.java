/*
 * Counts whole days from a given moment to the next occurrence of a December day, which is 25
 * unless the constructor is given another.
 */
package com.teldetor.christmas.model;

import android.support.annotation.NonNull;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ChristmasCalculator {
    private int dayOfMonth;

    public ChristmasCalculator() {
        this.dayOfMonth = 25;
    }

    public ChristmasCalculator(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int whenIsChristmas(DateTime now) {
        DateTime today = now.withDate(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth()).withTimeAtStartOfDay();
        int year = today.getYear();

        Period untilChristmas = getPeriodUntilChristmas(today, year);
        int days = untilChristmas.get(DurationFieldType.days());
        // After the day has passed this year the count is negative, so next year's date is used;
        // from 26 December that gives 364 or 365 days.
        if (days < 0) {
            days = getPeriodUntilChristmas(today, year + 1).getDays();
        }
        return days;
    }

    @NonNull
    private Period getPeriodUntilChristmas(DateTime today, int year) {
        DateTime dateTime = new DateTime(year, 12, dayOfMonth, 0, 0);
        return new Period(today,
                dateTime,
                PeriodType.dayTime().withHoursRemoved().withMinutesRemoved().withMillisRemoved());
    }
}
