/*
 * Maps integer face ids to WatchFace objects and resolves a requested id to one of them. Each face
 * is built from a drawable and, for some ids, a color parsed from a hex string. Both lookup tables
 * are filled once in the static initializer, wrapped read-only, and shared by all calls.
 * getWatchFace returns the mapped face for a known id other than 20, and a new green face for an
 * id not in the map. getDailyWatchFace turns the days left until the calculator's December day
 * into a key of the daily table and passes the resulting id back through getWatchFace.
 */
package com.teldetor.christmas;

import android.graphics.Color;

import com.teldetor.christmas.model.ChristmasCalculator;
import com.teldetor.christmas.model.WatchFace;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class WatchFaceFactory {
    /**
     * Face id to face; the ids have gaps, for example 1, 4 to 9 and 18 to 20 have no entry.
     */
    private static final Map<Integer, WatchFace> watchFaces;
    /**
     * Keys run from 0 to 24 with no gaps, so any remainder modulo its size of 25 finds an entry,
     * and every value is a key of watchFaces.
     */
    private static final Map<Integer, Integer> dailyWatchFace;

    static {
        Map<Integer, WatchFace> tempMap = new HashMap<>();
        tempMap.put(3, new WatchFace(R.drawable.christmas_watch_red));
        tempMap.put(2, new WatchFace(R.drawable.christmas_watch_green));
        tempMap.put(11, new WatchFace(R.drawable.christmas_watch_black));
        // Color.parseColor throws IllegalArgumentException on a malformed string, which would make
        // class initialization fail.
        tempMap.put(10, new WatchFace(R.drawable.christmas_watch_cream, Color.parseColor("#5B351B")));
        tempMap.put(12, new WatchFace(R.drawable.christmas_watch_sweater, Color.parseColor("#b30000")));
        tempMap.put(13, new WatchFace(R.drawable.christmas_watch_snow));
        tempMap.put(14, new WatchFace(R.drawable.christmas_watch_chalk));
        tempMap.put(15, new WatchFace(R.drawable.pointsettia_watch_black));

        tempMap.put(16, new WatchFace(R.drawable.christmas_watchface_hollyjollly));
        tempMap.put(17, new WatchFace(R.drawable.christmas_watchface_candy));
        tempMap.put(21, new WatchFace(R.drawable.christmas_watchface_cardinals_cardinals, Color.parseColor("#135573")));
        tempMap.put(22, new WatchFace(R.drawable.christmas_watchface_train));

        tempMap.put(23, new WatchFace(R.drawable.gingerbread_watch_graphic));
        tempMap.put(24, new WatchFace(R.drawable.house_watch));
        tempMap.put(25, new WatchFace(R.drawable.christmas_watchface_ornaments));
        tempMap.put(26, new WatchFace(R.drawable.snowman_watch_graphic));

        tempMap.put(27, new WatchFace(R.drawable.christmas_watchface_penguins, Color.parseColor("#1E4A60")));
        tempMap.put(28, new WatchFace(R.drawable.christmas_watchface_polarbears));
        tempMap.put(29, new WatchFace(R.drawable.christmas_watchface_poinsettia));
        tempMap.put(30, new WatchFace(R.drawable.christmas_watchface_wreath));

        tempMap.put(32, new WatchFace(R.drawable.christmas_watchface_holly, Color.BLACK));
        tempMap.put(31, new WatchFace(R.drawable.christmas_watchface_santa));
        tempMap.put(33, new WatchFace(R.drawable.christmas_watchface_forest));
        tempMap.put(34, new WatchFace(R.drawable.christmas_watchface_tree));
        tempMap.put(35, new WatchFace(R.drawable.christmas_watchface_eve));
        watchFaces = Collections.unmodifiableMap(tempMap);

        // days until Christmas (modulo the map size) -> watch face id
        Map<Integer, Integer> dailyWatchFaceTemp = new HashMap<>();
        dailyWatchFaceTemp.put(0, 34);
        dailyWatchFaceTemp.put(1, 35);
        dailyWatchFaceTemp.put(2, 14);
        dailyWatchFaceTemp.put(3, 12);
        dailyWatchFaceTemp.put(4, 30);
        dailyWatchFaceTemp.put(5, 26);
        dailyWatchFaceTemp.put(6, 2);
        dailyWatchFaceTemp.put(7, 16);
        dailyWatchFaceTemp.put(8, 17);
        dailyWatchFaceTemp.put(9, 25);
        dailyWatchFaceTemp.put(10, 21);
        dailyWatchFaceTemp.put(11, 22);
        dailyWatchFaceTemp.put(12, 10);
        dailyWatchFaceTemp.put(13, 24);
        dailyWatchFaceTemp.put(14, 15);
        dailyWatchFaceTemp.put(15, 23);
        dailyWatchFaceTemp.put(16, 27);
        dailyWatchFaceTemp.put(17, 11);
        dailyWatchFaceTemp.put(18, 29);
        dailyWatchFaceTemp.put(19, 31);
        dailyWatchFaceTemp.put(20, 32);
        dailyWatchFaceTemp.put(21, 13);
        dailyWatchFaceTemp.put(22, 33);
        dailyWatchFaceTemp.put(23, 28);
        dailyWatchFaceTemp.put(24, 3);
        dailyWatchFace = Collections.unmodifiableMap(dailyWatchFaceTemp);
    }

    public static WatchFace getWatchFace(int watchFace, ChristmasCalculator christmasCalculator) {
        if ("free".contains("free") && !watchFaces.containsKey(watchFace)) {
            return new WatchFace(R.drawable.christmas_watch_green);
        } else if (watchFace != 20 && watchFaces.containsKey(watchFace)) {
            // id 20 selects the face of the day
            return watchFaces.get(watchFace);
        } else {
            return getDailyWatchFace(christmasCalculator);
        }
    }

    private static WatchFace getDailyWatchFace(ChristmasCalculator christmasCalculator) {
        // Whole days from today to the calculator's December day, 0 on the day itself.
        int howManyDaysUntilChristmas = christmasCalculator.whenIsChristmas(DateTime.now());
        int size = dailyWatchFace.entrySet().size();
        // Wraps the count onto the 25 keys: 40 days gives 40 % 25 = 15, which maps to id 23.
        int indexOfDayInMap = howManyDaysUntilChristmas % size;
        Integer watchFace = dailyWatchFace.get(indexOfDayInMap);
        // Every daily value is a key of watchFaces, so this call returns that mapped face.
        return getWatchFace(watchFace, christmasCalculator);
    }
}
