/*
 * Adds nothing to ScanGridAdapter, so restored photos get the same quarter-size thumbnails,
 * tap-to-toggle selection and getSelectedItems as scan results.
 */
package com.photorecovery.core.adapters;

import android.app.Activity;

import com.photorecovery.core.models.MediaItem;

import java.util.ArrayList;

/**
 * Grid of the restored screen: the same cells and selection as the scanner's.
 */
public class RestoredGridAdapter extends ScanGridAdapter {
    public RestoredGridAdapter(Activity activity, ArrayList<MediaItem> items) {
        super(activity, items);
    }
}
