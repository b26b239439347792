/*
 * Drives MainActivity under Robolectric against a MemeServer built from stubs/data, which is
 * started before every test and stopped after it. Feed, image and vote requests finish on other
 * threads and post back to the main looper, so each test launches the activity and then polls with
 * waitFor, which idles that looper between short sleeps. Views are found by id anywhere under the
 * meme list, in row order, and tabs are found by their label. Some tests also call the feed and
 * vote URLs directly, to read or change what the server holds, and expect the app to show those
 * changes.
 */
package com.obriren.confusedaatma;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import example.memeapp.MemeServer;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each thing the app does, opened as Robolectric opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Relative to the working directory; feedErrorsShowTheirMessages copies two of its files to
     * serve a partial data set.
     */
    private static final Path DATA = Paths.get("stubs/data");
    /**
     * The eleven captions of the random feed in row order; tests compare the whole list, so both
     * the count and the order must match the feed data.
     */
    private static final List<String> RANDOM = Arrays.asList("Monday again", "When the code compiles",
            "Me explaining memes", "Deadline tomorrow", "Coffee first", "Weekend plans: sleep", "Group project energy",
            "Wifi is down", "One more episode", "Diet starts Monday", "Battery at 1%");
    /**
     * Replaced in feedErrorsShowTheirMessages and set to null there once it is stopped for good.
     */
    private MemeServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * A new server starts before each test and before launch, so the activity's first feed request
     * finds it running.
     */
    @Before
    public void startServer() throws Exception {
        server = new MemeServer(DATA);
        server.start();
    }

    @After
    public void stopServer() {
        // The field is null when a test has already stopped its own server, so it is not stopped a
        // second time.
        if (server != null) {
            server.stop();
        }
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, so the first feed request
        // is already under way when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void openApp() {
        launch();
        // At least one caption means the first feed has arrived and its rows are bound.
        waitFor(() -> texts(R.id.captionTextView).size() > 0);
    }

    @Test
    public void openingTheAppListsTheRandomFeed() {
        // Launched without waiting, so the state before the feed arrives can be checked: action
        // bar hidden and progress bar showing.
        launch();
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ProgressBar).getVisibility());
        waitFor(() -> texts(R.id.captionTextView).size() > 0);

        assertEquals(RANDOM, texts(R.id.captionTextView));
        // The first row's vote count as the feed data gives it.
        assertEquals("2", texts(R.id.voteCount).get(0));
        // liked "0", "" and none are not liked; "1" is
        List<Boolean> liked = new ArrayList<>();
        // Each row's like box is the CheckBox with this id; only the first four rows are checked.
        for (View box : views(R.id.memeImageContainerComment).subList(0, 4)) {
            liked.add(((CheckBox) box).isChecked());
        }
        assertEquals(Arrays.asList(false, false, false, true), liked);
    }

    @Test
    public void eachTabLoadsItsSection() {
        openApp();
        // Each pair is a tab label and the caption expected on that section's first row; Memes
        // comes last, so the loop ends back on the random feed.
        String[][] sections = {
                {"Hinglish", "Padhai kal se"}, {"Art", "Pixel sunset"}, {"Comics", "Panel one"}, {"Memes", RANDOM.get(0)}};
        for (String[] section : sections) {
            tab(section[0]).performClick();
            // The first caption changes only once the new section's rows replace the old ones;
            // section is captured afresh on each pass of the loop.
            waitFor(() -> texts(R.id.captionTextView).get(0).equals(section[1]));
            assertTrue(tab(section[0]).isSelected());
        }
        assertEquals(RANDOM, texts(R.id.captionTextView));
    }

    @Test
    public void theAboutTabShowsTheAboutPage() {
        openApp();
        tab("About").performClick();
        // The meme list is hidden as INVISIBLE, not GONE, while the about page shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.MemesRelativeLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutScrollView).getVisibility());
        TextView message = activity.findViewById(R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly one link span, made clickable by the LinkMovementMethod checked above.
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
        ImageView cover = activity.findViewById(R.id.about_image_cover);
        // The cover loads asynchronously; a 320 px wide bitmap means the served image is in place.
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 320);
    }

    @Test
    public void pullingDownReloadsTheSection() throws Exception {
        openApp();
        tab("Art").performClick();
        waitFor(() -> texts(R.id.captionTextView).get(0).equals("Pixel sunset"));
        assertEquals("2", texts(R.id.voteCount).get(0));
        // Raises the count of meme 301 on the server behind the app's back, so the reload can show
        // 3 only if it really fetched the section again.
        new URL("https://api.memeapp.example/vote/plus/301").openStream().close();

        View swipe = activity.findViewById(R.id.SwipeRefreshLayout);
        // The drag runs from y 20 to 200: the first move is 40 px down and the second 180 px, past
        // the 64 dp pull distance at any density up to about 2.8.
        long time = SystemClock.uptimeMillis();
        touch(swipe, MotionEvent.ACTION_DOWN, time, 20);
        touch(swipe, MotionEvent.ACTION_MOVE, time, 60);
        touch(swipe, MotionEvent.ACTION_MOVE, time, 200);
        // Child 0 is the inflated content and child 1 the indicator that SwipeRefreshLayout adds
        // after inflation.
        View indicator = ((ViewGroup) swipe).getChildAt(1);
        // Visible before the finger lifts, because the pull starts the refresh on a move.
        assertEquals(View.VISIBLE, indicator.getVisibility());
        touch(swipe, MotionEvent.ACTION_UP, time, 200);
        waitFor(() -> texts(R.id.voteCount).get(0).equals("3"));
        assertEquals("Pixel sunset", texts(R.id.captionTextView).get(0));
        // Hidden again once the reload is done.
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void feedErrorsShowTheirMessages() throws Exception {
        server.stop();
        // Only the random feed's JSON and server.p12 are copied, so the other sections have no
        // data to serve.
        Path partial = Files.createTempDirectory("memes");
        for (String file : new String[] {"json-random.json", "server.p12"}) {
            Files.copy(DATA.resolve(file), partial.resolve(file));
        }
        server = new MemeServer(partial);
        server.start();
        openApp();
        TextView progressText = activity.findViewById(R.id.ProgressText);

        tab("Comics").performClick();
        // Comics has no data on this server, and the app shows its empty-section text.
        waitFor(() -> progressText.getText().toString().startsWith("Oops Nothing here"));

        server.stop();
        server = null;
        tab("Art").performClick();
        // With no server at all the connection fails, giving the connectivity text and a toast.
        waitFor(() -> progressText.getText().toString().startsWith("Restore Connectivity"));
        assertEquals("Network Error Check Your Connection", ShadowToast.getTextOfLatestToast());

        // A loopback socket on port 443 that the app's next request connects to; the thread below
        // accepts and reads but never replies, so the request ends on its read timeout.
        try (ServerSocket silent = new ServerSocket()) {
            silent.setReuseAddress(true);
            silent.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443));
            Thread hangUp = new Thread(() -> {
                // Blocks on one read until the socket closes at the end of the try block; the
                // exception from that close is ignored.
                try (Socket each = silent.accept()) {
                    each.getInputStream().read();
                } catch (Exception ignored) {
                }
            });
            hangUp.start();
            tab("Hinglish").performClick();
            // waitFor allows 500 rounds of at least 20 ms, over 10 s, well beyond the 2.5 s read
            // timeout that ends the request.
            waitFor(() -> "Server Down! Try again Later".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void shareAndRateTheApp() {
        openApp();
        tab("About").performClick();
        activity.findViewById(R.id.button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obriren.confusedaatma"));

        // With this set, startActivity throws when no activity resolves the intent, so which rate
        // link opens depends on the resolve infos added below.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.obriren.confusedaatma";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser());
        activity.findViewById(R.id.rateButton).performClick();
        // With only the web link resolvable, the rate button ends up starting the web intent.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        String market = "market://details?id=com.obriren.confusedaatma";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(market)), browser());
        activity.findViewById(R.id.rateButton).performClick();
        // Once the market link also resolves, that is the one started.
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadingAMeme() throws Exception {
        openApp();
        View download = views(R.id.memeImageContainerDownload).get(0);
        download.performClick();
        // Storage permission is not granted yet, so the first click requests it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the work posted by the button, which shows the toast.
        shadowOf(getMainLooper()).idle();
        assertEquals("Cannot Download without Permission", ShadowToast.getTextOfLatestToast());
        download.performClick();
        // Cleared so that the next started activity read below is the settings intent and nothing
        // earlier.
        shadowOf(activity).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.obriren.confusedaatma", settings.getDataString());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calls the permission callback directly with request code 1, as if the user had just
        // granted it.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Hit cancel then Hit Download!", ShadowToast.getTextOfLatestToast());
        // The saved file is written from the loaded image, so the row must show it first.
        waitForImage(0);
        download.performClick();
        // Saved under external storage in Download/memeapp.example, named by meme id 101.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/memeapp.example/MemeApp-101.jpg");
        assertEquals(160, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("Saved to Downloads", ShadowToast.getTextOfLatestToast());
        // Matches the exact text that the analytics call logs under the FirebaseAnalytics tag.
        assertTrue(logged("no_ad_showed Bundle[{no_ad_showed=Download Btn}]"));
    }

    @Test
    public void sharingAMeme() throws Exception {
        openApp();
        waitForImage(0);
        views(R.id.memeImageContainerShare).get(0).performClick();
        // Without storage permission the shared copy goes under the cache directory.
        assertTrue(new File(activity.getCacheDir(), "shared/MemeApp-101.jpg").exists());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Monday again - memeapp.example", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.obriren.confusedaatma.provider", image.toString().substring(0, 44));
        // Exactly the read grant, with no other flag set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags());
        // Reading goes through the content resolver to the provider's openFile, which proves the
        // URI can be opened.
        try (InputStream in = activity.getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertEquals(160, bitmap.getWidth());
        }
        assertTrue(logged("no_ad_showed Bundle[{no_ad_showed=Share Btn}]"));

        // Once permission is granted, the second row's shared copy goes under external storage
        // instead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        views(R.id.memeImageContainerShare).get(1).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "Download/memeapp.example/shared/MemeApp-102.jpg").exists());
    }

    @Test
    public void likingAMeme() throws Exception {
        openApp();
        View image = views(R.id.memeImageContainer).get(0);
        CheckBox box = (CheckBox) views(R.id.memeImageContainerComment).get(0);
        CheckBox overlay = (CheckBox) views(R.id.imageViewLikeOverlay).get(0);
        long time = SystemClock.uptimeMillis();
        // Two taps whose second down comes 100 ms after the first up, within Android's 300 ms
        // double-tap timeout, so they count as a double tap that likes the meme.
        touch(image, MotionEvent.ACTION_DOWN, time, 20);
        touch(image, MotionEvent.ACTION_UP, time + 50, 20);
        touch(image, MotionEvent.ACTION_DOWN, time + 150, 20);
        touch(image, MotionEvent.ACTION_UP, time + 200, 20);
        assertTrue(box.isChecked());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("3", texts(R.id.voteCount).get(0));
        waitFor(() -> serverVotes("101").equals("3"));
        // Moves the main looper's clock ahead 2 s so the delayed hiding of the overlay runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, overlay.getVisibility());

        // Single taps on the box toggle the like off and back on, moving the shown count 3, 2, 3.
        tap(box);
        assertFalse(box.isChecked());
        assertEquals("2", texts(R.id.voteCount).get(0));
        tap(box);
        assertTrue(box.isChecked());
        assertEquals("3", texts(R.id.voteCount).get(0));
        // The server count is expected at 4, one above its value after the double tap, while the
        // screen shows 3.
        waitFor(() -> serverVotes("101").equals("4"));
    }

    @Test
    public void adRowsHideThemselvesWithNoAd() {
        openApp();
        // Rows 0, 5 and 10 each carry an ad container, hidden because no ad loads here.
        for (int position : new int[] {0, 5, 10}) {
            assertEquals(View.GONE, views(R.id.native_ad_container).get(position).getVisibility());
            assertEquals(View.GONE, views(R.id.fl_adplaceholder).get(position).getVisibility());
        }
        assertEquals(RANDOM, texts(R.id.captionTextView));
        // Takes the activity through the rest of its lifecycle; the test fails only if one of
        // these steps throws.
        controller.pause().stop().restart().start().resume();
    }

    private View tab(String title) {
        ViewGroup navigation = activity.findViewById(R.id.navigation);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            // Matches the label exactly; each child of the navigation must be a TextView.
            if (((TextView) navigation.getChildAt(i)).getText().toString().equals(title)) {
                return navigation.getChildAt(i);
            }
        }
        // No tab carries that label.
        throw new AssertionError("no tab " + title);
    }

    /** Every view with that id in the meme list, in order. */
    private List<View> views(int id) {
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(R.id.MemeRecycler), id, found);
        return found;
    }

    /**
     * Depth-first, each view before its children, so matches come out in row order;
     * package-private and static so OpenApp can use it too.
     */
    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(id)) {
            // Each matching view must be a TextView, or this cast throws.
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private void waitForImage(int row) {
        ImageView image = (ImageView) views(R.id.memeImageContainer).get(row);
        // 160 px is the width of the served meme images, so a bitmap that wide means the load has
        // finished.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160);
    }

    /**
     * Up to 500 rounds: idle the main looper so posted results run, test the condition, then sleep
     * 20 ms, giving up after at least 10 s.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static void touch(View view, int action, long time, float y) {
        // Down time and event time are equal; x is always 10 and only y varies.
        MotionEvent event = MotionEvent.obtain(time, time, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, time, 5);
        touch(view, MotionEvent.ACTION_UP, time + 10, 5);
    }

    /**
     * A bare resolve info whose only job is to make an intent resolvable; its package and name are
     * never checked.
     */
    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        return info;
    }

    private static boolean logged(String message) {
        // ShadowLog keeps the Log calls made under each tag; the message must match exactly.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.equals(message));
    }

    /** The vote count that the server now gives for the meme. */
    private static String serverVotes(String id) {
        // Fetches the whole random feed; each meme is a JSON object whose key "0" holds its id and
        // key "2" its vote count, both read as strings.
        try (InputStream in = new URL("https://memeapp.example/json-random").openStream()) {
            for (JsonElement meme : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonArray()) {
                if (meme.getAsJsonObject().get("0").getAsString().equals(id)) {
                    return meme.getAsJsonObject().get("2").getAsString();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The feed holds no meme with that id.
        throw new AssertionError("no meme " + id);
    }
}
