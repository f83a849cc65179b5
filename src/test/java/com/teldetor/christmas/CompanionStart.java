/*
 * Starts the settings screen under Robolectric as the companion app would. It prints the title,
 * each label with its selected spinner entry, any dialog message, and each config key the watch
 * received. The tests reuse launch, which returns the activity only after its lifecycle and the
 * looper's queued work have run.
 */
package com.teldetor.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PairedWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric hosts the settings screen, launched as the Wear companion app does, and
 * this prints what it shows. Run as {@code mvn -q test -Dtest=CompanionStart [-Dpeer=NODE_ID]}.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionStart {
    /**
     * Keys looked up in each received message; a key is printed only when getInt returns something
     * other than its -1 default.
     */
    private static final String[] KEYS = {"WATCH_FACE_COLOR", "WATCH_FACE_COUNTDOWN_TO", "WATCH_FACE_TIME_FORMAT"};

    /** Starts the activity through its whole lifecycle, with the watch's node id when one is given. */
    static Activity launch(String peerId) {
        // An explicit class name makes the intent resolve to the config activity and nothing else.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.teldetor.christmas",
                ChristmasWatchFaceCompanionConfigActivity.class.getName());
        if (peerId != null) {
            intent.putExtra("android.support.wearable.watchface.extra.PEER_ID", peerId);
        }
        // setup() drives the activity through create, start and resume. Idling the main looper
        // then runs work posted during startup, so spinner selections and any dialog are in place
        // before the caller inspects them.
        Activity activity = Robolectric.buildActivity(ChristmasWatchFaceCompanionConfigActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() {
        // Without -Dpeer this is null and the screen starts with no watch.
        String peerId = System.getProperty("peer");
        Activity activity = launch(peerId);

        System.out.println(((TextView) activity.findViewById(R.id.label)).getText());
        // Each pair holds a label id, then the id of its spinner.
        int[][] rows = {{R.id.background, R.id.backgroundSpinner}, {R.id.countdownTo, R.id.countdownToSpinner},
                {R.id.timeFormat, R.id.timeFormatSpinner}};
        for (int[] row : rows) {
            Object selected = ((Spinner) activity.findViewById(row[1])).getSelectedItem();
            System.out.println("  " + ((TextView) activity.findViewById(row[0])).getText() + ": "
                    + (selected == null ? "(empty)" : selected));
        }
        // Null when no dialog was created, hence the check before the cast.
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf((android.app.AlertDialog) dialog).getMessage());
        }
        // A node with no messages, a null one included, gives an empty list, so nothing is
        // printed.
        for (PairedWatch.Message message : PairedWatch.received(peerId)) {
            DataMap config = DataMap.fromByteArray(message.data);
            for (String key : KEYS) {
                if (config.getInt(key, -1) != -1) {
                    System.out.println("Watch " + peerId + " received " + message.path + ": " + key + " = "
                            + config.getInt(key, -1));
                }
            }
        }
    }
}
