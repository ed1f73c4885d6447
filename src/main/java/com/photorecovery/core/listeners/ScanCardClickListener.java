/*
 * Starts ScannerActivity with an explicit intent that carries no extras, so what the scanner
 * searches is decided inside ScannerActivity. The home screen stays beneath it and comes back on
 * back.
 */
package com.photorecovery.core.listeners;

import android.content.Intent;
import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.ScannerActivity;

/**
 * Scan card: opens the scanner over all of the storage.
 */
public class ScanCardClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScanCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ScannerActivity.class));
    }
}
