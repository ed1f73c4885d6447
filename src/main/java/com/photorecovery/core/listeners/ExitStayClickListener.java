/*
 * Handles the exit dialog's stay button. Only the dialog goes away, so the home screen stays open
 * and a later back press can show the dialog again.
 */
package com.photorecovery.core.listeners;

import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;

/**
 * Stay button of the exit dialog: closes the dialog only.
 */
public class ExitStayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitStayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
