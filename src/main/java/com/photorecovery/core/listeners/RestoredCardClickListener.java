/*
 * Starts RestoredScannerActivity with an explicit intent that carries no extras, so that screen
 * alone decides what to list. The home screen stays beneath it and comes back on back.
 */
package com.photorecovery.core.listeners;

import android.content.Intent;
import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.RestoredScannerActivity;

/**
 * Restored card: lists the photos already restored.
 */
public class RestoredCardClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestoredCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RestoredScannerActivity.class));
    }
}
