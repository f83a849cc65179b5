package com.teldetor.christmas.model;

import android.graphics.Color;

/**
 * A watch face: its background drawable and the colour of the text drawn over it.
 */
public class WatchFace {
    private int background;
    private int textColor;

    public WatchFace(int background) {
        this(background, Color.WHITE);
    }

    public WatchFace(int background, int textColor) {
        this.background = background;
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public int getTextColor() {
        return textColor;
    }
}
