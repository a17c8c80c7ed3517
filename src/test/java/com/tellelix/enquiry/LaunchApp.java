/*
 * Starts the app the way the Android launcher does, against the stub server, and reports where it
 * lands. After waiting out the splash screen it takes the Login activity that was started next and
 * prints the shown text of its view tree, with hints for empty fields. It then draws that view
 * tree into a PNG.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the stand-in server from stubs/, then the app launched as the Android
 * launcher launches it. Prints the screen it lands on and saves it as target/screen.png.
 * Not part of the test run: run it with mvn test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // 3200 ms, the same wait as EnquiryServer.splash, long enough for the splash to start the
        // next activity.
        Thread.sleep(3200);
        // open fails unless the splash started Login.
        Activity screen = open(Login.class);

        System.out.println("Landed on " + screen.getClass().getSimpleName() + ":");
        View root = screen.getWindow().getDecorView();
        print(root);
        // Sized by the laid-out window, which the Config qualifiers fix at 360×640 dp at xhdpi.
        // NATIVE graphics mode makes the draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Skips hidden views along with their children. A TextView, including an EditText, prints its
     * text or, when empty, its hint in brackets. Other leaf views print nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
