package com.obriren.confusedaatma;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import example.memeapp.MemeServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the app as a user would, with Robolectric as its host and the server stand-in running:
 * prints what the screen shows once the feed is in and saves it as target/screen.png. Not part of
 * the test run; start it with {@code mvn -q test -Dtest=OpenApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenApp {
    @Test
    public void open() throws Exception {
        // NATIVE graphics mode is what lets draw produce real pixels for the screenshot.
        MemeServer server = new MemeServer(Paths.get("stubs/data"));
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            List<View> images = new ArrayList<>();
            // until the first row shows its meme instead of the 48 px launcher icon
            MainActivityTest.waitFor(() -> {
                images.clear();
                MainActivityTest.collect(activity.findViewById(R.id.MemeRecycler), R.id.memeImageContainer, images);
                return !images.isEmpty() && ((BitmapDrawable) ((ImageView) images.get(0)).getDrawable()).getBitmap().getWidth() > 48;
            });

            ViewGroup navigation = activity.findViewById(R.id.navigation);
            for (int i = 0; i < navigation.getChildCount(); i++) {
                if (navigation.getChildAt(i).isSelected()) {
                    System.out.println("Tab: " + ((TextView) navigation.getChildAt(i)).getText());
                }
            }
            List<View> votes = new ArrayList<>();
            List<View> captions = new ArrayList<>();
            MainActivityTest.collect(activity.findViewById(R.id.MemeRecycler), R.id.voteCount, votes);
            MainActivityTest.collect(activity.findViewById(R.id.MemeRecycler), R.id.captionTextView, captions);
            // Votes and captions are paired by index, so every row must have one of each.
            for (int i = 0; i < votes.size(); i++) {
                System.out.println(((TextView) votes.get(i)).getText() + " votes  " + ((TextView) captions.get(i)).getText());
            }

            View screen = activity.getWindow().getDecorView();
            // Sized to the decor view as laid out on Robolectric's default screen.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The target folder must already exist, as it does once Maven has built the project.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/screen.png");
        } finally {
            server.stop();
        }
    }
}
