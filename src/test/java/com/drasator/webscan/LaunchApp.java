/*
 * Starts the app's launcher activity under Robolectric, as tapping its icon would, then saves a
 * screenshot of the window and prints every visible text. The launch intent comes from the package
 * manager, may get one string extra from a system property, and its component names the activity
 * class to build. After setup the main looper is idled so that posted work can draw, the decor
 * view is rendered into a bitmap written as a PNG, and a depth-first walk prints the texts.
 */
package com.drasator.webscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Not a test: starts the app as a launcher would, under Robolectric, saves a screenshot and prints
 * the texts shown. Run: mvn -q test -Dtest=LaunchApp [-Dlaunch.extra=click_value=WHATS_STATUS]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = AppHost.start();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The property has the form key=value, for example click_value=WHATS_STATUS.
        String extra = System.getProperty("launch.extra", "");
        if (extra.contains("=")) {
            // The split is made at the first '=', so a value may itself contain '='; a property
            // with no '=' adds no extra.
            launch.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs tasks posted up to two seconds ahead on the main looper, so delayed UI work is
        // shown in the screenshot.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode lets the draw call
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch", cls.getSimpleName() + ".png");
        // Creates the output folder on the first run; the PNG is named after the activity's simple
        // class name.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LAUNCH " + cls.getName() + "\nSCREENSHOT " + png.getAbsolutePath());
        print(root);
    }

    private static void print(View view) {
        // A hidden view, or one with no on-screen area, is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the printed texts follow the order of the
            // view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
