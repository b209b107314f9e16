// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): a selected value; for a pie, x is the slice's index.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
