/*
 * Shows fingerprint state: startGif pulses the image's opacity indefinitely, and end stops the
 * pulse and tints the image green on success or red on failure.
 */
package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The fingerprint sign: pulses while a finger is awaited, then turns green (recognised) or
 * red (not recognised).
 */
public class FingerImageView extends AppCompatImageView {

    public FingerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startGif() {
        // Removes a tint left by end, so a new attempt starts uncoloured.
        clearColorFilter();
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        // The pulse fades from full to 30% and back every 600ms until end clears it.
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void end(boolean success) {
        clearAnimation();
        setColorFilter(success ? Color.parseColor("#4caf50") : Color.parseColor("#f44336"));
    }
}
