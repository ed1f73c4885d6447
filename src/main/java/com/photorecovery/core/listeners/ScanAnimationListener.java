/*
 * Logs under the tag Scanner when the scan animation starts and when it ends. Repeats are ignored,
 * so a looping animation logs its start once and not once per loop. Nothing here changes the
 * scanner's state.
 */
package com.photorecovery.core.listeners;

import android.util.Log;
import android.view.animation.Animation;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.ScannerActivity;

/**
 * Listener of the scanner's looping scan animation; it logs the animation's life.
 */
public class ScanAnimationListener implements Animation.AnimationListener {
    public final ScannerActivity scannerActivity;

    public ScanAnimationListener(ScannerActivity scannerActivity) {
        this.scannerActivity = scannerActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Log.d("Scanner", "Scan animation started");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.d("Scanner", "Scan animation ended");
    }
}
