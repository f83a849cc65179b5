/*
 * Lets the user pick the watch face's background, countdown target and time format from a phone
 * and pushes each choice to the paired watch. The peer id comes from the launch intent, and the
 * Wearable client is connected in onStart. Once connected, the watch's stored config is read, and
 * onResult fills three spinners from it, using defaults where values are missing. Only after the
 * spinners have their initial selection are the listeners attached. Each later pick is turned into
 * an int through the text-to-value map and sent as a one-key message to the peer.
 */
package com.teldetor.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.util.HashMap;
import java.util.Map;

/**
 * The companion config activity for the Christmas watch face, which allows for
 * choosing the background, the countdown target and the time format. Each choice
 * is sent to the connected watch as a config update message.
 */
public class ChristmasWatchFaceCompanionConfigActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<DataApi.DataItemResult> {
    private static final String TAG = "DigitalWatchFaceConfig";

    private GoogleApiClient mGoogleApiClient;
    /**
     * Peer node id from the launch intent. When it is null, no config is read or sent, and a
     * dialog is shown instead.
     */
    private String mPeerId;
    /**
     * Keys are the displayed spinner texts; values are the ints stored on and sent to the watch.
     * Every entry of each spinner's string array must be present here.
     */
    private Map<String,Integer> stringToIntMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_watch_face_config);

        // If the intent carries no such extra, this stays null and onConnected takes the no-device
        // path.
        mPeerId = getIntent().getStringExtra("android.support.wearable.watchface.extra.PEER_ID");

        mGoogleApiClient = new GoogleApiClient.Builder(ChristmasWatchFaceCompanionConfigActivity.this)
                .addConnectionCallbacks(ChristmasWatchFaceCompanionConfigActivity.this)
                .addOnConnectionFailedListener(ChristmasWatchFaceCompanionConfigActivity.this)
                .addApi(Wearable.API)
                .build();

        // The map must be built before any spinner is populated, because both the selection and
        // the listener read it.
        valueMap();
        setFonts();
}

    private void valueMap() {

        Resources resources = getResources();

        /** Maps each spinner entry's text to the value sent to the watch **/

        /** Backgrounds **/

        stringToIntMap = new HashMap<>();
        // Values only need to be unique within one setting. For example, cream and
        // countdown_to_christmas both map to 10, which is harmless because they are sent under
        // different keys. If two resource strings had identical text, the later put would
        // overwrite the earlier one.
        stringToIntMap.put(resources.getString(R.string.sweater), 12);
        stringToIntMap.put(resources.getString(R.string.snow), 13);
        stringToIntMap.put(resources.getString(R.string.chalk), 14);

        stringToIntMap.put(resources.getString(R.string.poinsettias), 15);
        stringToIntMap.put(resources.getString(R.string.holly_jolly), 16);
        stringToIntMap.put(resources.getString(R.string.candy), 17);

        stringToIntMap.put(resources.getString(R.string.penguin), 27);
        stringToIntMap.put(resources.getString(R.string.polar_bears), 28);

        stringToIntMap.put(resources.getString(R.string.cardinal), 21);
        stringToIntMap.put(resources.getString(R.string.train), 22);
        stringToIntMap.put(resources.getString(R.string.gingerbread), 23);
        stringToIntMap.put(resources.getString(R.string.snowy_night), 24);
        stringToIntMap.put(resources.getString(R.string.ornament), 25);
        stringToIntMap.put(resources.getString(R.string.snow_people), 26);

        stringToIntMap.put(resources.getString(R.string.daily), 20);

        stringToIntMap.put(resources.getString(R.string.green), 2);
        stringToIntMap.put(resources.getString(R.string.cream), 10);
        stringToIntMap.put(resources.getString(R.string.black), 11);
        stringToIntMap.put(resources.getString(R.string.red), 3);

        stringToIntMap.put(resources.getString(R.string.holly), 32);

        stringToIntMap.put(resources.getString(R.string.wreath), 30);
        stringToIntMap.put(resources.getString(R.string.pointsettia), 29);

        stringToIntMap.put(resources.getString(R.string.santa), 31);
        stringToIntMap.put(resources.getString(R.string.forest), 33);
        stringToIntMap.put(resources.getString(R.string.tree), 34);
        stringToIntMap.put(resources.getString(R.string.eve), 35);

        /** Time format and countdown to Christmas or Christmas Eve **/
        stringToIntMap.put(resources.getString(R.string.twelve_hour), 4);
        stringToIntMap.put(resources.getString(R.string.twenty_four_hour), 5);
        stringToIntMap.put(resources.getString(R.string.countdown_to_christmas), 10);
        stringToIntMap.put(resources.getString(R.string.countdown_to_christmas_eve), 11);
    }

    private void setFonts() {

        // One typeface instance is loaded from the asset and shared by all four labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_condensed_light.ttf");

        TextView label = findViewById(R.id.label);
        label.setTypeface(typeface);

        TextView backgroundColorTextView = findViewById(R.id.background);
        backgroundColorTextView.setTypeface(typeface);

        TextView timeFormatTextView = findViewById(R.id.timeFormat);
        timeFormatTextView.setTypeface(typeface);

        TextView countdownToTextView = findViewById(R.id.countdownTo);
        countdownToTextView.setTypeface(typeface);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The connection result arrives asynchronously in onConnected or onConnectionFailed.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // The null and isConnected checks make it harmless to stop before a connection was made.
        if (null != mGoogleApiClient && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    // Boilerplate connection-callbacks
    @Override
    public void onConnected(Bundle connectionHint) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnected: " + connectionHint);
        }

        if (mPeerId != null) {
            Uri uri =
                    new Uri.Builder()
                            .scheme("wear")
                            .path("/watch_face_config/ChristmasCountdown")
                            .authority(mPeerId)
                            .build();

            // The read is asynchronous, and its result comes back to onResult on this activity.
            Wearable.DataApi.getDataItem(mGoogleApiClient, uri).setResultCallback(this);
        } else {
            // Without a peer the pickers are never set up, so the spinners stay empty and nothing
            // can be sent.
            displayNoConnectedDeviceDialog();
        }
    }

    @Override
    public void onResult(DataApi.DataItemResult dataItemResult) {
        // A failed read and a missing item are treated alike. Both fall back to defaults through a
        // null config.
        if (dataItemResult.getStatus().isSuccess() && dataItemResult.getDataItem() != null) {
            DataItem configDataItem = dataItemResult.getDataItem();
            DataMapItem dataMapItem = DataMapItem.fromDataItem(configDataItem);
            DataMap config = dataMapItem.getDataMap();
            setUpAllPickers(config);
        } else {
            setUpAllPickers(null);
        }
    }

    private void setUpAllPickers(DataMap config) {
        // The defaults are 2 (green), 10 (countdown_to_christmas) and 4 (twelve_hour). Each must
        // equal a value in the map for its array, or the spinner keeps its first item.
        setUpPickerSelection(R.id.backgroundSpinner,
                "WATCH_FACE_COLOR", config,
                2, R.array.watch_faces);
        setUpPickerSelection(R.id.countdownToSpinner,
                "WATCH_FACE_COUNTDOWN_TO", config,
                10, R.array.countdown_to);
        setUpPickerSelection(R.id.timeFormatSpinner,
                "WATCH_FACE_TIME_FORMAT", config,
                4, R.array.time_formats);

        // Listeners are attached after the selections are set, so the code's own setSelection
        // calls happen before any listener exists.
        setUpPickerListener(R.id.backgroundSpinner,
                "WATCH_FACE_COLOR");
        setUpPickerListener(R.id.countdownToSpinner,
                "WATCH_FACE_COUNTDOWN_TO");
        setUpPickerListener(R.id.timeFormatSpinner,
                "WATCH_FACE_TIME_FORMAT");

    }

    private void setUpPickerSelection(int viewId, String key, DataMap config, int defaultValue, int arrayId) {

        int selectedValue;
        // getInt also falls back to the default when the key is absent from an existing config.
        if (config != null) {
            selectedValue = config.getInt(key, defaultValue);
        } else {
            selectedValue = defaultValue;
        }

        Spinner spinner = findViewById(viewId);

        /************************************************
         * Use FontSpinnerAdapter to change the default
         * spinner drop down text font to Roboto Condensed Light
         ***********************************************/

        String[] array = getResources().getStringArray(arrayId);

        // Uses the same layout for the closed view and the drop-down rows, so both show the custom
        // font.
        FontSpinnerAdapter adapter = new FontSpinnerAdapter(this, R.layout.spinner_layout, array);

        adapter.setDropDownViewResource(R.layout.spinner_layout);

        spinner.setAdapter(adapter);
        // Finds the first array entry whose mapped value equals the stored one. For example, with
        // a stored 11 in the countdown array, the entry for countdown_to_christmas_eve is
        // selected. If nothing matches, no selection is set.
        for (int i = 0; i < array.length; i++) {
            // Unboxing to int throws a NullPointerException if the array entry has no map key.
            int value = stringToIntMap.get(array[i]);
            if (value == selectedValue) {
                spinner.setSelection(i);
                break;
            }
        }
    }


    private void setUpPickerListener(int viewId, final String configKey) {
        Spinner spinner = findViewById(viewId);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // The adapter holds Strings, so the selected item is the displayed text, which is
                // then looked up in the map.
                String val = (String) parent.getItemAtPosition(pos);
                // The Integer from the map is unboxed for the int parameter, so the text must be a
                // map key.
                sendConfigUpdateMessage(configKey, stringToIntMap.get(val));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // doing nothing.
            }
        });
    }


    @Override
    public void onConnectionSuspended(int cause) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnectionSuspended: " + cause);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onConnectionFailed: " + result);
        }
    }

    /**
     * Non-cancelable, so the user has to press the button to dismiss it. The button only closes
     * the dialog.
     */
    private void displayNoConnectedDeviceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChristmasWatchFaceCompanionConfigActivity.this);

       final String message = getResources().getString(R.string.title_no_device_connected);
       final String messageOk = getResources().getString(R.string.ok_no_device_connected);

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(messageOk,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int id) {
                                // Nothing
                            }
                        }
                );
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Sends a DataMap holding just the changed key rather than the whole configuration, so each
     * pick updates one setting.
     */
    private void sendConfigUpdateMessage(String configKey, int value) {
        if (mPeerId != null) {
            DataMap config = new DataMap();
            config.putInt(configKey, value);
            // Serialised to bytes because MessageApi carries a raw payload, not a DataMap.
            byte[] rawData = config.toByteArray();
            // The returned pending result is not observed, so a failed delivery goes unreported
            // here.
            Wearable.MessageApi.sendMessage(mGoogleApiClient, mPeerId,
                    "/watch_face_config/ChristmasCountdown", rawData);

        }
    }
}
