/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback scans the file's absolute path, and completion disconnects.
 */
package app.ads;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scanner;
    public File file;
    public MediaScanClient(Context context, File file) {
        this.file = file;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.scanner.scanFile(this.file.getAbsolutePath(), null);
    }

    public void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
