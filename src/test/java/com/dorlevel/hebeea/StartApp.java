/*
 * Launches one activity under Robolectric with the StubServer running and lets it run for about
 * three seconds of looper and wall time. It then prints every visible non-empty text and saves a
 * PNG of the window with any open dialogs drawn over it. start picks the intent, builds the
 * activity, pumps the main looper, prints and draws, while print walks the view tree recursively.
 * The NATIVE graphics mode on the class is what makes draw produce real pixels in the bitmap.
 */
package com.dorlevel.hebeea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stub.StubServer;

/**
 * The start command (README), not a test: starts the server stand-in, launches the launcher activity
 * (or -Dactivity=package/.Class as `am start -n` takes it), runs the main looper a while, prints the
 * texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property selects the package's launcher intent; any other value is parsed as a
        // flattened component name such as com.dorlevel.hebeea/.activity.MainActivity, where a
        // leading dot in the class part is resolved against the package.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setComponent(ComponentName.unflattenFromString(name));
        StubServer server = new StubServer();
        // It is stopped in the finally block, so a launch that throws does not leave it running.
        server.start();
        try {
            // The class is loaded by name so any activity can be started; asSubclass throws
            // ClassCastException if the component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Each pass advances the paused main looper clock by 50 ms and then sleeps 50 ms of
            // wall time, so background threads such as HTTP calls get real time to finish and post
            // back; 3000 ms gives about 60 passes.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("== " + type.getName());
            View root = activity.getWindow().getDecorView();
            print(root);
            // The bitmap takes the decor view's laid-out size; if layout gave a width or height of
            // 0, createBitmap throws.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            root.draw(canvas);
            // getShownDialogs keeps dialogs that were shown and later dismissed, so isShowing
            // narrows it to the ones still open.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== dialog");
                    View decor = dialog.getWindow().getDecorView();
                    print(decor);
                    // Each open dialog first dims everything drawn so far with half-transparent
                    // black and is then centred, so a 1080x1920 window with a 900x600 dialog gives
                    // an offset of (90, 660).
                    canvas.drawColor(0x80000000);
                    // save and restore stop the translation from carrying over to the next dialog.
                    canvas.save();
                    canvas.translate((shot.getWidth() - decor.getWidth()) / 2f, (shot.getHeight() - decor.getHeight()) / 2f);
                    decor.draw(canvas);
                    canvas.restore();
                }
            }
            // peek leaves the intent queued and only reports whether the launch went on to start
            // another activity.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                System.out.println("== started " + next);
            }
            // The path is relative to the working directory, and FileOutputStream throws
            // FileNotFoundException if the target directory does not exist.
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot target/start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that prints TextView text in tree order, including subclasses such as
     * buttons and edit texts; a view that is not VISIBLE ends the walk for its whole subtree, so
     * its children print nothing even if they are VISIBLE.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
