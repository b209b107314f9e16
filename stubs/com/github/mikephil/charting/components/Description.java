// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): the chart's description label (this stand-in draws none).
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
