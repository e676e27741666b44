/*
 * Every run starts MainActivity through Device.launch and hands print first the window's decor
 * view, then the decor view of each dialog ShadowDialog reports as still showing. print logs the
 * texts that Device.texts gathers into its list and draws the same view into a PNG. NATIVE
 * graphics mode lets View.draw render real pixels under Robolectric.
 */
package com.midavio.flags;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.midavio.flags.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does (the Application, then the launcher MainActivity), prints what
 * the screen shows and saves screenshots under target/. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ActivityController<MainActivity> controller = Device.launch();
        MainActivity activity = controller.get();
        System.out.println("Started " + activity.getApplication().getClass().getName() + " and " + activity.getClass().getName()
                + " (" + activity.getLifecycle().getCurrentState() + ")");
        print("Screen", activity.getWindow().getDecorView(), "target/launch.png");
        // n counts only dialogs that are still showing, so saved files are numbered from
        // launch-dialog-1.png upward with no gaps.
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) print("Dialog", dialog.getWindow().getDecorView(), "target/launch-dialog-" + (++n) + ".png");
        }
    }

    private static void print(String what, View root, String file) throws Exception {
        List<String> texts = new ArrayList<>();
        Device.texts(root, texts);
        System.out.println(what + ": " + texts);
        // The bitmap takes the view's laid-out size; Bitmap.createBitmap throws on a width or
        // height of 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist.
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  screenshot " + file);
    }
}
