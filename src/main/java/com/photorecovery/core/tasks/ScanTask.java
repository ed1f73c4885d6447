/*
 * Runs walk depth-first from the chosen root on a background thread, hidden folders included. It
 * adds each matching file to found and posts the running size, then posts found itself.
 * Permissions.count is reset first and counts every file seen, whether it matches or not. All
 * messages go to one handler from one thread, so every 3000 arrives before the 1000.
 */
package com.photorecovery.core.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.photorecovery.core.models.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.ads.Permissions;
import app.ads.StoragePaths;

/**
 * Walks a folder tree, hidden folders included, for photos. Mode "all" walks the external storage
 * root, "restored" the restored folder. Sends 3000 with the count found so far, then 1000 with
 * the list.
 */
public class ScanTask extends AsyncTask<String, Void, Void> {
    /**
     * Case-insensitive and must match the whole name, so b.PNG and a.jpeg match, while notes.txt
     * and a.jpg.bak don't.
     */
    public static final Pattern photoName = Pattern.compile("(?i).*\\.(jpe?g|png|gif|bmp|webp)");
    public final Activity activity;
    public final Handler handler;
    public final ArrayList<MediaItem> found = new ArrayList<>();

    public ScanTask(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... modes) {
        Permissions.count = 0;
        // Any mode other than restored, null included, scans the external storage root. An empty
        // mode array throws here.
        File root = "restored".equals(modes[0]) ? new File(StoragePaths.restoredPhotosPath) : Environment.getExternalStorageDirectory();
        walk(root);
        handler.obtainMessage(1000, found).sendToTarget();
        return null;
    }

    public void walk(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a missing or unreadable folder, so a missing restored folder
        // simply gives an empty list.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file);
                continue;
            }
            Permissions.count++;
            if (photoName.matcher(file.getName()).matches()) {
                found.add(new MediaItem(file.getAbsolutePath()));
                handler.obtainMessage(3000, found.size()).sendToTarget();
            }
        }
    }
}
