/*
 * Opens the home screen under Robolectric and reports what it shows without a device. print walks
 * the window's view tree depth first, writing each visible text view with its checked state and
 * hint, and each image that has a drawable; then the decor view is drawn into a bitmap and saved
 * as PNG. Native graphics mode makes draw render real pixels.
 */
package com.zenlemex.flight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Launcher, not a test: starts the app under Robolectric, prints what the home screen shows and
 * draws it to target/home.png. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        print(screen);
        // The decor view has the simulated screen size after setup; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, the project root under Maven,
        // so target must exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/home.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Radio buttons and check boxes are CompoundButtons; [x] marks a checked one.
            String checked = view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(view.getClass().getSimpleName() + checked + ": \"" + text.getText()
                    + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            CharSequence name = view.getContentDescription();
            System.out.println("ImageView" + (name == null ? " (icon)" : ": \"" + name + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
