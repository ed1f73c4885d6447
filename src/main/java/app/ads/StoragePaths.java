/*
 * Holds the RestoredPhotos folder path at the top of external storage.
 */
package app.ads;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static final String restoredPhotosPath =  Environment.getExternalStorageDirectory()+ File.separator + "RestoredPhotos";
}
