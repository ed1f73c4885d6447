/*
 * On a background thread, copies each item's file into StoragePaths.restoredPhotosPath under its
 * own name and hands each finished copy to MediaScanClient. It then sends one empty message 2000
 * to the handler, whether or not any copy worked.
 */
package com.photorecovery.core.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.photorecovery.core.models.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.ads.MediaScanClient;
import app.ads.StoragePaths;

/**
 * Copies the given items into the restored folder, has each copy media-scanned, then sends 2000.
 */
public class RestoreTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final ArrayList<MediaItem> items;
    public final Handler handler;

    public RestoreTask(Activity activity, ArrayList<MediaItem> items, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        File folder = new File(StoragePaths.restoredPhotosPath);
        // The result is ignored: if the folder can't be made, each copy below fails and is logged.
        folder.mkdirs();
        for (MediaItem item : items) {
            File source = new File(item.path);
            // Only the file name is kept, so sources with the same name in different folders write
            // to one copy, and the later one remains.
            File copy = new File(folder, source.getName());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the file, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                Log.e("Restore", "copy failed " + item.path, e);
                // A source deleted since the scan fails at open, is logged and gets no media scan,
                // while the remaining items are still copied.
                continue;
            }
            new MediaScanClient(activity, copy);
        }
        handler.sendEmptyMessage(2000);
        return null;
    }
}
