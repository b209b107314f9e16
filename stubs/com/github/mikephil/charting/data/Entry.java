// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): a chart value.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
