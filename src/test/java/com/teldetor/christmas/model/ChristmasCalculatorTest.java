/*
 * whenIsChristmas counts calendar days from the given date to the next 25 December, or to the
 * December day passed to the constructor. Time of day is ignored, the target day itself gives 0,
 * and a later date counts to the next year's target.
 */
package com.teldetor.christmas.model;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;

public class ChristmasCalculatorTest {
    private final ChristmasCalculator christmas = new ChristmasCalculator();

    @Test
    public void countsWholeDaysBeforeChristmas() {
        // At 23:30 only about seven days and half an hour remain, yet the result is 8, so dates
        // are compared, not elapsed hours.
        assertEquals(8, christmas.whenIsChristmas(new DateTime(2026, 12, 17, 23, 30)));
        assertEquals(358, christmas.whenIsChristmas(new DateTime(2026, 1, 1, 0, 0)));
    }

    @Test
    public void christmasDayIsZeroAtAnyTime() {
        assertEquals(0, christmas.whenIsChristmas(new DateTime(2026, 12, 25, 0, 0)));
        assertEquals(0, christmas.whenIsChristmas(new DateTime(2026, 12, 25, 23, 59)));
    }

    @Test
    public void afterChristmasCountsToNextYearsAcrossLeapYear() {
        assertEquals(364, christmas.whenIsChristmas(new DateTime(2026, 12, 26, 12, 0)));
        // From 26 December 2027 the count crosses February 2028, which has 29 days, so it is one
        // more than a year earlier.
        assertEquals(365, christmas.whenIsChristmas(new DateTime(2027, 12, 26, 12, 0)));
    }

    @Test
    public void countsToAnotherDecemberDay() {
        // 24 sets the December day to count to; the day after it rolls over to next year, giving
        // 364.
        ChristmasCalculator eve = new ChristmasCalculator(24);
        assertEquals(7, eve.whenIsChristmas(new DateTime(2026, 12, 17, 8, 0)));
        assertEquals(0, eve.whenIsChristmas(new DateTime(2026, 12, 24, 18, 0)));
        assertEquals(364, eve.whenIsChristmas(new DateTime(2026, 12, 25, 8, 0)));
    }
}
