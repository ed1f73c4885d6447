/*
 * Formats the store_publisher string with publisher_name and opens the result with a view intent.
 * startActivity throws ActivityNotFoundException when no installed app can handle that address.
 */
package com.photorecovery.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

/**
 * More button: opens the store's list of the publisher's apps.
 */
public class MoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.store_publisher, activity.getString(R.string.publisher_name)))));
    }
}
