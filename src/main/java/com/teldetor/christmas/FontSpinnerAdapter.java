/*
 * Loads the condensed-light font from the app's assets once, when the adapter is built, and
 * applies it to each row the base ArrayAdapter inflates, both the closed spinner row and the
 * drop-down rows. Both overrides cast the row to TextView, so the layout resource passed in must
 * have a TextView root.
 */
package com.teldetor.christmas;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A spinner adapter whose rows and drop-down rows are drawn in Roboto Condensed Light.
 */
public class FontSpinnerAdapter extends ArrayAdapter<String> {
    private Typeface typeface;

    public FontSpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        // Kept in a field so that each getView and getDropDownView call reuses the same Typeface
        // rather than reading the asset once per row.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_condensed_light.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
