/*
 * Finds the launcher activity from the package manager's launch intent, builds it through setup()
 * so it is created, started and resumed, then prints the application, the launcher, the model and
 * ribbon shown and whether the buy button is visible. Finally it draws the window's decor view
 * into a bitmap and saves it as a PNG.
 */
package com.bravovan.android.makeup2_free;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the launcher's part under Robolectric, the app's host here. It starts the
 * application and the launcher activity that the manifest declares, prints what the home shows
 * and writes a picture of it to target/home.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.setUpMedia();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the manifest decides it; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Application: " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        System.out.println("Launcher:    " + launcher.getName());
        System.out.println("Model:       " + name(home, R.id.home_model_view));
        System.out.println("Ribbon:      " + name(home, R.id.home_ribbon_view));
        System.out.println("Buy button:  " + (home.findViewById(R.id.home_buy_view).getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        View screen = home.getWindow().getDecorView();
        // The size is whatever layout gave the decor view during setup; createBitmap throws
        // IllegalArgumentException if either side is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File file = new File("target", "home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:     " + file.getAbsolutePath());
    }

    /**
     * Expects the view's tag to hold an Integer resource id and returns only its entry name; a
     * null tag fails with NullPointerException when unboxed.
     */
    private static String name(Activity home, int viewId) {
        return home.getResources().getResourceEntryName((Integer) home.findViewById(viewId).getTag());
    }
}
