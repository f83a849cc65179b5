/*
 * Checks WatchFaceFactory.getWatchFace. Known ids return the same instance on each call, with
 * their background and text colour. Unknown ids and id 20 return the green face, built anew on
 * each call.
 */
package com.teldetor.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Color;

import com.teldetor.christmas.model.ChristmasCalculator;
import com.teldetor.christmas.model.WatchFace;

import org.junit.Test;

public class WatchFaceFactoryTest {
    private final ChristmasCalculator calculator = new ChristmasCalculator();

    @Test
    public void knownIdGivesItsFaceEachTime() {
        WatchFace snow = WatchFaceFactory.getWatchFace(13, calculator);
        assertEquals(R.drawable.christmas_watch_snow, snow.getBackground());
        assertEquals(Color.WHITE, snow.getTextColor());
        // The same instance is returned again, so faces for known ids are built once and reused.
        assertSame(snow, WatchFaceFactory.getWatchFace(13, calculator));

        WatchFace cream = WatchFaceFactory.getWatchFace(10, calculator);
        assertEquals(R.drawable.christmas_watch_cream, cream.getBackground());
        // Unlike snow, which uses the two-argument constructor's white default, cream carries its
        // own parsed text colour.
        assertEquals(Color.parseColor("#5B351B"), cream.getTextColor());
    }

    @Test
    public void unknownIdAndFaceOfTheDayGiveNewGreenFaceInFreeEdition() {
        for (int id : new int[] {99, 20}) {
            WatchFace face = WatchFaceFactory.getWatchFace(id, calculator);
            assertEquals(R.drawable.christmas_watch_green, face.getBackground());
            assertNotSame(face, WatchFaceFactory.getWatchFace(id, calculator));
            // The fallback face is also a different instance from the one returned for id 2.
            assertNotSame(WatchFaceFactory.getWatchFace(2, calculator), face);
        }
    }
}
