/*
 * Sends the store_page text, formatted with this app's package name, as a plain-text share.
 * Wrapping it in createChooser makes the system ask for a target every time and puts the send
 * intent under the chooser's EXTRA_INTENT. The chooser title is a fixed string.
 */
package com.photorecovery.core.listeners;

import android.content.Intent;
import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

/**
 * Share button: a chooser for a text that links this app's store page.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_page, activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
