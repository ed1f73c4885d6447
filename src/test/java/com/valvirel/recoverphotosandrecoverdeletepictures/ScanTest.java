/*
 * Robolectric tests of scanning and restoring. Files are written under the external storage root
 * or the restored folder, the activities' background tasks are awaited with waitFor, and cells are
 * tapped through the adapters. The tests check which files are found and counted, that only
 * selected photos are copied, that a photo removed after the scan is skipped, and what the delete
 * dialog's yes and no answers do.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AlertDialog;

import com.photorecovery.core.adapters.ScanGridAdapter;
import com.photorecovery.core.models.MediaItem;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.RestoredScannerActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.ScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.Permissions;
import app.ads.StoragePaths;

public class ScanTest extends AppTest {
    static File write(File folder, String name) throws IOException {
        // Makes the folder tree first, then writes the file's name as its content, so every file
        // is non-empty.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    static Set<String> paths(List<MediaItem> items) {
        Set<String> paths = new HashSet<>();
        for (MediaItem item : items) paths.add(item.path);
        return paths;
    }

    /** Taps a cell of the activity's grid, as a user selects a photo. */
    static void tap(ScanGridAdapter adapter, int position) {
        // A fresh cell with no parent is enough, because the click listener flips the item itself
        // rather than anything held by the view.
        adapter.getView(position, null, null).performClick();
    }

    @Test
    public void scanFindsThePhotosEverywhereThenRestoresTheSelected() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File a = write(new File(root, "DCIM"), "a.jpg");
        File b = write(new File(root, ".hidden/deep"), "b.PNG");
        // Three files in all: two photos, one of them in a hidden nested folder with an upper-case
        // extension, and one text file that is counted but not listed.
        write(root, "notes.txt");

        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        waitFor(() -> scanner.items.size() == 2);
        // Every file seen is counted, photos or not, hence 2 of 3.
        assertEquals(3, Permissions.count);
        assertEquals("2/3 files found", scanner.itemsText.getText().toString());
        assertEquals(View.GONE, scanner.itemsText.getVisibility());
        assertTrue(scanner.scanAnimView.getAnimation() instanceof AlphaAnimation);
        Set<String> expected = new HashSet<>(List.of(a.getPath(), b.getPath()));
        assertEquals(expected, paths(scanner.items));

        tap(scanner.adapter, 0);
        tap(scanner.adapter, 1);
        // Tapping cell 1 twice selects it and then clears it, which leaves only cell 0 selected.
        tap(scanner.adapter, 1);
        assertEquals(1, scanner.adapter.getSelectedItems().size());
        tap(scanner.adapter, 1);
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        // An empty selection is the test's sign that restoring has finished.
        waitFor(() -> scanner.adapter.getSelectedItems().isEmpty());
        for (File photo : new File[]{a, b}) {
            File copy = new File(StoragePaths.restoredPhotosPath, photo.getName());
            assertTrue(copy.isFile());
            // Each copy goes to the media scanner, which has no media store to write to here.
            waitFor(() -> ShadowLog.getLogsForTag("MediaScannerConnection").stream().anyMatch(log -> log.msg.contains(copy.getPath())));
        }
    }

    @Test
    public void restoreSkipsAPhotoGoneSinceTheScanAndRestoresTheRest() throws Exception {
        // Leftover copies from an earlier test would make the check for the missing copy
        // meaningless.
        emptyRestoredFolder();
        File root = Environment.getExternalStorageDirectory();
        File lost = write(root, "lost.jpg"), found = write(root, "found.jpg");
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        waitFor(() -> scanner.items.size() == 2);
        tap(scanner.adapter, 0);
        tap(scanner.adapter, 1);
        // The file is removed after the scan but before the restore, so the copy step meets a
        // missing source.
        lost.delete();
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        waitFor(() -> scanner.adapter.getSelectedItems().isEmpty());
        assertFalse(new File(StoragePaths.restoredPhotosPath, lost.getName()).exists());
        assertTrue(new File(StoragePaths.restoredPhotosPath, found.getName()).isFile());
    }

    /**
     * Clicks a button of the latest dialog, then runs the main looper so the click's work is done
     * before the next assertion.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static File emptyRestoredFolder() {
        File folder = new File(StoragePaths.restoredPhotosPath);
        File[] old = folder.listFiles();
        // Only files directly inside the folder are removed; delete on a subfolder that still has
        // content fails and leaves it in place.
        if (old != null) for (File file : old) file.delete();
        // The folder is returned so a caller can go on, for example to delete the now empty folder
        // itself.
        return folder;
    }

    RestoredScannerActivity openRestored(int photos) throws Exception {
        RestoredScannerActivity restored = Robolectric.buildActivity(RestoredScannerActivity.class).setup().get();
        waitFor(() -> restored.items.size() == photos);
        assertEquals(View.GONE, restored.itemsText.getVisibility());
        return restored;
    }

    @Test
    public void restoredListsTheFolderAndDeletesOnlyOnYes() throws Exception {
        File folder = emptyRestoredFolder();
        File kept = write(folder, "kept.jpg"), gone = write(folder, "gone.jpg");
        RestoredScannerActivity restored = openRestored(2);
        assertEquals(new HashSet<>(List.of(kept.getPath(), gone.getPath())), paths(restored.items));

        // The listing order isn't fixed, so the index is picked to select the gone file in either
        // order.
        tap(restored.adapter, restored.items.get(0).path.equals(gone.getPath()) ? 0 : 1);
        shadowOf(restored).clickMenuItem(R.id.action_delete);
        // Answering no keeps both the file and the screen.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(gone.exists());
        assertFalse(restored.isFinishing());

        shadowOf(restored).clickMenuItem(R.id.action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        // The first broadcast is the media-scan request for the deleted file's Uri.
        Intent scan = shadowOf(restored.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(gone), scan.getData());
        assertTrue(restored.isFinishing());
        // After deleting, the screen finishes and starts itself again.
        assertEquals(RestoredScannerActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoredFolderMissingGivesAnEmptyList() throws Exception {
        // With no folder at all, the scan finds nothing and still hides its progress text.
        emptyRestoredFolder().delete();
        assertTrue(openRestored(0).items.isEmpty());
    }
}
