/*
 * Robolectric tests of the companion settings screen, each started through CompanionStart.launch.
 * They check the font on labels and spinner rows, which spinner entries stored config values
 * select, the fallback to defaults, the one-key message each pick sends, and the dialog shown when
 * no watch is given. PairedWatch keeps the watch's stored items and received messages in static
 * maps, so the @Before method empties them before each test.
 */
package com.teldetor.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PairedWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChristmasWatchFaceCompanionConfigActivityTest {
    /**
     * Node id passed as the launch extra, and the node under which config is stored and messages
     * are read back.
     */
    private static final String PEER = "watch-node-1";
    /**
     * Path under which the config item is stored and to which picks are sent; message paths are
     * checked against it.
     */
    private static final String PATH = "/watch_face_config/ChristmasCountdown";

    @Before
    public void clearWatch() {
        // Static maps outlive a single test in the same JVM, so without this a config stored by
        // one test would be selected in the next.
        PairedWatch.clear();
    }

    /**
     * The cast holds because these spinners' adapters hold String entries.
     */
    private static String selected(Activity activity, int spinnerId) {
        return (String) ((Spinner) activity.findViewById(spinnerId)).getSelectedItem();
    }

    private static void storeConfig(DataMap config) {
        PairedWatch.store(PEER, PATH, config);
    }

    @Test
    public void screenOpensWithTitleLabelsAndSpinnersInTheFont() {
        Activity activity = CompanionStart.launch(PEER);

        TextView title = activity.findViewById(R.id.label);
        assertEquals("Christmas Countdown Watch Face", title.getText().toString());
        assertEquals("Background", ((TextView) activity.findViewById(R.id.background)).getText().toString());
        assertEquals("Countdown to", ((TextView) activity.findViewById(R.id.countdownTo)).getText().toString());
        assertEquals("Time format", ((TextView) activity.findViewById(R.id.timeFormat)).getText().toString());
        Typeface font = title.getTypeface();
        // Robolectric's shadow records the asset path as the family name, so this proves the
        // title's font came from that asset.
        assertEquals("fonts/roboto_condensed_light.ttf", shadowOf(font).getFontDescription().getFamilyName());
        for (int id : new int[] {R.id.background, R.id.countdownTo, R.id.timeFormat}) {
            assertEquals(font, ((TextView) activity.findViewById(id)).getTypeface());
        }
        // The selected row comes from the adapter's getView, so this checks that the spinner rows
        // use the font, not just the labels.
        TextView row = (TextView) ((Spinner) activity.findViewById(R.id.backgroundSpinner)).getSelectedView();
        assertEquals(font, row.getTypeface());
    }

    @Test
    public void storedSettingsAreSelected() {
        DataMap config = new DataMap();
        // Stored values are not spinner positions: background 13 is the entry at position 5, as
        // the pick test below shows.
        config.putInt("WATCH_FACE_COLOR", 13);
        config.putInt("WATCH_FACE_COUNTDOWN_TO", 11);
        config.putInt("WATCH_FACE_TIME_FORMAT", 5);
        storeConfig(config);

        Activity activity = CompanionStart.launch(PEER);

        assertEquals("Snow", selected(activity, R.id.backgroundSpinner));
        assertEquals("Christmas Eve", selected(activity, R.id.countdownToSpinner));
        assertEquals("24-hour", selected(activity, R.id.timeFormatSpinner));
    }

    @Test
    public void defaultsWithoutStoredItemOrKey_unmappedValueGivesFirstEntry() {
        // With no stored item, each spinner stays on its first entry.
        Activity activity = CompanionStart.launch(PEER);
        assertEquals("Green", selected(activity, R.id.backgroundSpinner));
        assertEquals("Christmas", selected(activity, R.id.countdownToSpinner));
        assertEquals("12-hour", selected(activity, R.id.timeFormatSpinner));

        // Only the time format is stored, with a value that no entry maps to.
        DataMap config = new DataMap();
        // 99 matches no time-format entry, so that spinner keeps its first entry, and the two
        // absent keys leave their spinners on their defaults.
        config.putInt("WATCH_FACE_TIME_FORMAT", 99);
        storeConfig(config);
        activity = CompanionStart.launch(PEER);
        assertEquals("Green", selected(activity, R.id.backgroundSpinner));
        assertEquals("Christmas", selected(activity, R.id.countdownToSpinner));
        assertEquals("12-hour", selected(activity, R.id.timeFormatSpinner));

        // Reuses the same map and stores it again under the same node and path, replacing the
        // earlier item, so both 99s are now stored.
        config.putInt("WATCH_FACE_COLOR", 99);
        storeConfig(config);
        activity = CompanionStart.launch(PEER);
        Spinner background = activity.findViewById(R.id.backgroundSpinner);
        assertEquals(0, background.getSelectedItemPosition());
    }

    @Test
    public void pickSendsSpinnersKeyAndMappedValue() {
        Activity activity = CompanionStart.launch(PEER);
        // Clears anything sent while launching, so only the two picks below are counted.
        PairedWatch.received(PEER).clear();

        Spinner background = activity.findViewById(R.id.backgroundSpinner);
        // The selection listener runs from a posted task, so the main looper is idled after each
        // pick before messages are read.
        background.setSelection(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner timeFormat = activity.findViewById(R.id.timeFormatSpinner);
        timeFormat.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        List<PairedWatch.Message> messages = PairedWatch.received(PEER);
        assertEquals(2, messages.size());
        assertEquals(PATH, messages.get(0).path);
        assertEquals("Snow", background.getSelectedItem());
        DataMap sent = DataMap.fromByteArray(messages.get(0).data);
        assertEquals(13, sent.getInt("WATCH_FACE_COLOR", -1));
        // Each message carries only the key of the spinner that changed; the other key is absent,
        // so getInt returns the -1 default.
        assertEquals(-1, sent.getInt("WATCH_FACE_TIME_FORMAT", -1));
        sent = DataMap.fromByteArray(messages.get(1).data);
        assertEquals(5, sent.getInt("WATCH_FACE_TIME_FORMAT", -1));
        assertEquals(-1, sent.getInt("WATCH_FACE_COLOR", -1));
    }

    @Test
    public void noPeerShowsDialogThatOkDismissesAndSendsNothing() {
        // With a null peer, launch adds no peer extra to the intent.
        CompanionStart.launch(null);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No device connected", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PairedWatch.received(PEER).isEmpty());
        // received gives a fresh empty list for a node with no messages, so these checks cover
        // both PEER and a null node id.
        assertTrue(PairedWatch.received(null).isEmpty());
    }
}
