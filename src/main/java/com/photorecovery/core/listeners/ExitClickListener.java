/*
 * Handles the exit dialog's exit button. The dialog is dismissed before finish, so it is not left
 * showing on an activity that is finishing.
 */
package com.photorecovery.core.listeners;

import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;

/**
 * Exit button of the exit dialog: closes the dialog and the home screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
