/*
 * Launches MainActivity under Robolectric on a 411 by 891 dp xhdpi screen with native graphics, so
 * Canvas draws real pixels. It then lets queued main-looper work run, prints the visible part of
 * the window's view tree through the recursive print method, and renders the decor view into a
 * bitmap that it writes as a PNG.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** The start command (README): opens the app as a user does, prints the home screen and draws it to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the callbacks that were posted to the main looper, such as the stub ad SDKs'
        // initialization and no-fill answers, so the printed tree and image show their effects.
        ShadowLooper.idleMainLooper();
        System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started; home screen:");
        View decor = home.getWindow().getDecorView();
        print(decor, "  ");
        // setup() has already measured and laid out the window, so the decor view has its final
        // pixel size; one dp is two pixels under the xhdpi qualifier, and a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    /**
     * Walks the tree depth first and adds two spaces of indent per level; a view that isShown
     * reports as not visible ends the walk for its whole subtree.
     */
    static void print(View view, String indent) {
        if (!view.isShown()) return;
        // Resource IDs carry a package byte in their top eight bits, so they exceed 0xFFFFFF and
        // have an entry name; generated IDs and NO_ID get no name.
        String id = view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an ID nor text is left out of the output, but its children are still
        // visited.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
