/*
 * Shows a scrolling feed of memes fetched as a JSON array from a section URL, and lets the user
 * save or share a meme image, with interstitial and native ads shown around those actions.
 * onCreate wires the views and queues the first feed load; the bottom navigation changes feedUrl
 * and reloads, and pull-to-refresh reloads the current feedUrl. A successful response is parsed
 * with Gson into MemeItem objects for a new MemeAdapter, while errorListener turns failures into
 * on-screen messages. onStart builds the ad objects that saveImage, shareImage, nextNativeAd and
 * loadNativeAd draw on, and requestQueue and gson must exist before any load.
 */
package com.obriren.confusedaatma;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.a.a.k;
import c.a.a.l;
import c.a.a.n;
import c.a.a.o;
import c.a.a.s;
import c.a.a.t;
import c.a.a.v.m;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.i;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends androidx.appcompat.app.d {
    private TextView messageView;
    private ImageView aboutImage;
    private RelativeLayout memesLayout;
    private Button shareButton, rateButton;
    private ScrollView aboutScrollView;
    private RecyclerView memeRecycler;
    private MemeAdapter memeAdapter;
    /**
     * This one instance is attached to memeRecycler on every successful load, so settings made on
     * it in onCreate carry over between feeds.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * Created afresh in onStart; saveImage and shareImage null-check it when choosing an ad, and
     * its listener calls loadAd after each dismissal.
     */
    InterstitialAd facebookInterstitial;
    private i adMobInterstitial;
    private String nativeAdPlacementId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    private String interstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    NativeAdsManager nativeAdsManager;
    /**
     * loadedNativeAdCount counts AdMob native ads added to nativeAds, and nativeAdIndex is the
     * rotation cursor. nativeAds is cleared and both are reset in onStart.
     */
    private int loadedNativeAdCount, nativeAdIndex;
    private List<j> nativeAds = new ArrayList<>();
    private FirebaseAnalytics analytics;

    /**
     * Current feed address; the navigation listener rebuilds it per section and the swipe-refresh
     * listener reloads whatever value it holds last.
     */
    private String feedUrl;
    // For making network requests to the API
    private n requestQueue;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        feedUrl = "https://memeapp.example/json-random";
        k().i();
        messageView = findViewById(R.id.message);
        aboutImage = findViewById(R.id.about_image_cover);
        memesLayout = findViewById(R.id.MemesRelativeLayout);
        shareButton = findViewById(R.id.button);
        rateButton = findViewById(R.id.rateButton);
        aboutScrollView = findViewById(R.id.aboutScrollView);

        // Nav
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // ProgressBar
        ProgressBar progress = findViewById(R.id.ProgressBar);
        // The bar stays visible until responseListener fades it out; errorListener fades it only
        // for the s or l error types and for the 404 case.
        progress.setVisibility(View.VISIBLE);

        layoutManager.i(LinearLayoutManager.VERTICAL);

        // SwipeContainer
        SwipeRefreshLayout mySwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
        // Pull-to-refresh reassigns requestQueue and gson, then reloads feedUrl, so the section
        // last picked in the bottom navigation is the one refreshed.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.j() {
                    @Override
                    public void a() {
                        requestQueue = m.a(getApplicationContext());

                        gson = new GsonBuilder().create();
                        loadFeed(feedUrl);

                    }
                }
        );

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text passed below holds a store link built from getPackageName(), so it
                // follows the installed package id.
                androidx.core.app.l shareBuilder = androidx.core.app.l.a(MainActivity.this);
                shareBuilder.a("text/plain");
                shareBuilder.a((CharSequence) "Sarcasm Memes App");
                shareBuilder.b("Hi, Download free Sarcasm memes from this App! \n \n http://play.google.com/store/apps/details?id=" + getPackageName());
                shareBuilder.c();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme is tried first; if no activity can handle it,
                // ActivityNotFoundException drops to the catch, which opens the same listing over
                // http.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_DOCUMENT with MULTIPLE_TASK opens the listing in a separate task, and
                // NO_HISTORY drops that activity once the user leaves it.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        com.google.android.gms.ads.j.a(this, "YOUR_ADMOB_APP_ID");
        // Load memes feed
        feedUrl = "https://memeapp.example/json-random";

        // requestQueue and gson must be set before loadFeed, because loadFeed enqueues on
        // requestQueue and responseListener parses with gson.
        requestQueue = m.a(getApplicationContext());
        gson = new GsonBuilder().create();
        loadFeed(feedUrl);
    }

    /**
     * Every tap first restores the memes pane and shows the refresh spinner; the about case then
     * undoes both.
     */
    private BottomNavigationView.c_2 navigationListener = new BottomNavigationView.c_2() {
        @Override
        public boolean a(MenuItem item) {
            aboutScrollView.setVisibility(View.INVISIBLE);
            memesLayout.setVisibility(View.VISIBLE);
            SwipeRefreshLayout mySwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
            mySwipeRefreshLayout.setRefreshing(true);
            // feedUrl is reset to the base before a section path is appended, so repeated taps
            // never stack paths; for example navigation_art yields the base followed by /json-art.
            feedUrl = "https://memeapp.example";
            switch (item.getItemId()) {
                case R.id.navigation_memes:
                    feedUrl += "/json-random";
                    loadFeed(feedUrl);
                    return true;

                case R.id.navigation_hinglish:
                    feedUrl += "/json-hinglish";
                    loadFeed(feedUrl);
                    return true;

                case R.id.navigation_art:
                    feedUrl += "/json-art";
                    loadFeed(feedUrl);
                    return true;

                case R.id.navigation_comics:
                    feedUrl += "/json-comics";
                    loadFeed(feedUrl);
                    return true;

                // The about case loads no feed: it stops the spinner started above, runs the
                // cover-image request chain for aboutImage, and makes links in messageView
                // clickable before showing the scroll view.
                case R.id.navigation_about:
                    memesLayout.setVisibility(View.INVISIBLE);
                    mySwipeRefreshLayout.setRefreshing(false);
                    c.b.a.t.f requestOptions = new c.b.a.t.f()
                            .a(R.mipmap.ic_launcher);
                    GlideHelper.withFragmentActivity(MainActivity.this)
                            .loadUrl("https://cdn.memeapp.example/coverSarcasm.webp")
                            .a(requestOptions)
                            .a(aboutImage);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    aboutScrollView.setVisibility(View.VISIBLE);
                    return true;

            }

            // Any other item id returns false, leaving feedUrl at the bare base address without a
            // load.
            return false;
        }
    };

    /**
     * Stops the spinner, then picks a message by failure kind: the s and l types get a
     * connectivity hint, an error carrying a response with a non-null b field shows text only when
     * its a field is 404, and anything else gets a server-down toast.
     */
    private final o.a_2 errorListener = new o.a_2() {
        @Override
        public void a(t error) {
            SwipeRefreshLayout mySwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
            mySwipeRefreshLayout.setRefreshing(false);
            // This local shadows the field of the same name and points at the ProgressText view,
            // not the message view bound in onCreate.
            TextView messageView = findViewById(R.id.ProgressText);
            ProgressBar prog = findViewById(R.id.ProgressBar);
            k response = error.b;
            if (error instanceof s || error instanceof l) {
                messageView.setText("Restore Connectivity\n \nPull Down to reload!");
                prog.animate().alpha(0.0f).setDuration(1000).start();
                Toast.makeText(MainActivity.this, "Network Error Check Your Connection", Toast.LENGTH_SHORT).show();
            } else if (response != null && response.b != null) {
                if (response.a == 404) {
                    messageView.setText("Oops Nothing here\n \nTry other sections!");
                    prog.animate().alpha(0.0f).setDuration(1000).start();
                }
            } else {
                Toast.makeText(MainActivity.this, "Server Down! Try again Later", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Parses the body as a JSON array of MemeItem and replaces the adapter with a new MemeAdapter
     * over that list, so each load shows only the latest feed rather than appending to the old
     * one.
     */
    private final o.b_2<String> responseListener = new o.b_2<String>() {
        @Override
        public void a(String response) {
            MemeItem[] memes = gson.fromJson(response, MemeItem[].class);
            // Arrays.asList gives a fixed-size list backed by the array; add or remove calls on it
            // throw UnsupportedOperationException.
            List<MemeItem> memeList = Arrays.asList(memes);
            memeRecycler = findViewById(R.id.MemeRecycler);
            memeRecycler.setHasFixedSize(true);
            memeRecycler.setLayoutManager(layoutManager);
            memeAdapter = new MemeAdapter(MainActivity.this, memeList);
            memeRecycler.setAdapter(memeAdapter);

            ProgressBar prog = findViewById(R.id.ProgressBar);
            TextView messageView = findViewById(R.id.ProgressText);
            prog.animate().alpha(0.0f).setDuration(500).start();
            messageView.animate().alpha(0.0f).setDuration(500).start();
            SwipeRefreshLayout mySwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
            mySwipeRefreshLayout.setRefreshing(false);
        }
    };

    // Request a string response from the provided URL.
    private void loadFeed(String url) {
        // Method 0 is a GET request
        c.a.a.v.l stringRequest = new c.a.a.v.l(0, url, responseListener, errorListener);
        requestQueue.a(stringRequest);
    }

    /**
     * Writes the bitmap shown in imageView as a JPEG at quality 100 into an app subfolder of the
     * external Downloads directory, first showing an interstitial if one is ready. Without storage
     * permission it requests it and explains in a dialog instead, and nothing is written.
     */
    void saveImage(ImageView imageView, String fileName) {
        boolean needsReload = true;

        if (hasStoragePermission()) {
            Toast.makeText(this, "Attempting to save to Downloads... Wait!", Toast.LENGTH_SHORT).show();
            Bundle bundle;
            try {
                // AdMob is tried first; the Facebook interstitial is used only when that check is
                // false and the ad is loaded and not invalidated. needsReload turns false once an
                // ad is shown, since the listeners set in onStart request new ads from their
                // callbacks.
                if (adMobInterstitial.b()) {
                    adMobInterstitial.c();
                    bundle = new Bundle();
                    bundle.putString("admob_showed", "Download Btn");
                    analytics.a("admob_showed", bundle);
                    needsReload = false;
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                    facebookInterstitial.show();
                    bundle = new Bundle();
                    bundle.putString("fb_ad_showed", "Download Btn");
                    analytics.a("fb_ad_showed", bundle);
                    needsReload = false;
                } else {
                    bundle = new Bundle();
                    bundle.putString("no_ad_showed", "Download Btn");
                    analytics.a("no_ad_showed", bundle);
                }
            } catch (Exception e) {
                // Any exception from the ad calls, including a null adMobInterstitial, is logged
                // as an event and the save still continues below.
                bundle = new Bundle();
                bundle.putString("ad_error", "Download Btn");
                analytics.a("no_ad_showed", bundle);
            }
            // Precondition: imageView must currently hold a BitmapDrawable for this cast to
            // succeed.
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();

            try {
                File sdCardDirectory = Environment.getExternalStorageDirectory();
                // The path is the external storage root, then Environment.DIRECTORY_DOWNLOADS,
                // then the app subfolder; mkdirs creates any missing parents.
                File folder = new File(sdCardDirectory.getAbsolutePath() + "/"
                        + Environment.DIRECTORY_DOWNLOADS + "/memeapp.example");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File image = new File(folder, fileName);
                // The file is overwritten if the name already exists.
                FileOutputStream outStream = new FileOutputStream(image);
                try {
                    // The finally block closes the stream even when compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                Toast.makeText(this, "Saved to Downloads", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                // FileNotFoundException is caught before IOException because it is a subclass; in
                // the reverse order the compiler would reject the unreachable catch.
                Toast.makeText(this, "Android Permission Error", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (IOException ioe) {
                Toast.makeText(this, "Please insert memory card / no space found", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No ad is shown on this path, so no reload follows. Because hasStoragePermission
            // returns true below API 23, this branch is only reached on M and later.
            needsReload = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1 is not checked by onRequestPermissionsResult, which reads only
                // the first grant result; the dialog below opens alongside the system prompt.
                androidx.core.app.a_2.a(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("No Storage Read / Write Permission Given");
                builder.setMessage("App needs Storage permission to download 'Memes'. Would you like to grant storage permission in settings?")
                        .setCancelable(false)
                                .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                })
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    // Opens this app's details page in system settings; if that
                                    // throws, two long toasts tell the user where to grant the
                                    // permission.
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", MainActivity.this.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Toast.makeText(MainActivity.this, "Goto System Settings &", Toast.LENGTH_LONG).show();
                                            Toast.makeText(MainActivity.this, "Grant Storage permission to this App", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        Toast.makeText(MainActivity.this, "Cannot Download without Permission", Toast.LENGTH_SHORT).show();
                                    }
                                });
                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        }
        // Reached when permission was held and no ad was shown, or the ad step threw;
        // facebookInterstitial.loadAd() and the matching AdMob call run inside a try whose
        // exceptions, such as a null facebookInterstitial, are ignored.
        if (needsReload) {
            try {
                MainActivity.this.facebookInterstitial.loadAd();
                adMobInterstitial.a(new com.google.android.gms.ads.d.a_2().a());
            } catch (Exception e) {

            }

        }
    }

    /**
     * Same ad choice as saveImage, but the image is written whether or not permission is held,
     * then offered through a share chooser with the title as text.
     */
    void shareImage(ImageView imageView, String fileName, String title) {
        boolean needsReload = true;
        Toast.makeText(this, "Caching Meme for share... Wait!", Toast.LENGTH_SHORT).show();

        Bundle bundle = null;
        try {
            if (adMobInterstitial.b()) {
                adMobInterstitial.c();
                bundle = new Bundle();
                bundle.putString("admob_showed", "Share Btn");
                analytics.a("admob_showed", bundle);
                needsReload = false;
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                facebookInterstitial.show();
                bundle = new Bundle();
                bundle.putString("fb_ad_showed", "Share Btn");
                analytics.a("fb_ad_showed", bundle);
                needsReload = false;
            } else {
                bundle = new Bundle();
                bundle.putString("no_ad_showed", "Share Btn");
                analytics.a("no_ad_showed", bundle);
                needsReload = true;
            }
        } catch (Exception e) {
            bundle = new Bundle();
            bundle.putString("ad_error", "Share Btn");
            analytics.a("no_ad_showed", bundle);
            needsReload = true;
        }

        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        try {
            File folder;
            // With permission the copy lands in a shared subfolder under Downloads; without it
            // getCacheDir() is used, which needs no storage permission, so sharing never waits on
            // a grant.
            if (hasStoragePermission()) {
                File sdCardDirectory = Environment.getExternalStorageDirectory();
                folder = new File(sdCardDirectory.getAbsolutePath() + "/"
                        + Environment.DIRECTORY_DOWNLOADS + "/memeapp.example/shared");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } else {
                folder = new File(getCacheDir().getAbsolutePath() + "/shared");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
            File image = new File(folder, fileName);
            FileOutputStream outStream = new FileOutputStream(image);
            try {
                // Quality 90 here versus 100 in saveImage gives a smaller file to send.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.flush();
            } finally {
                outStream.close();
            }
            // A missing file after writing shows the same toast as a failed chooser and sends the
            // user to try Downloading instead.
            if (image.exists()) {
                // The authority is the package name plus .provider and must match a FileProvider
                // declared with that authority; for a package id p it is p.provider.
                Uri imageUri = FileProvider.a(this,
                        MainActivity.this.getApplicationContext().getPackageName() + ".provider",
                        image);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The title and site name are joined with " - "; a title Monday Blues gives Monday
                // Blues - followed by the site name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, title + " - " + "memeapp.example");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                sharingIntent.setType("image/*");
                // setDataAndType must follow setType because setType clears any data Uri; the Uri
                // in data is what FLAG_GRANT_READ_URI_PERMISSION grants read access to.
                sharingIntent.setDataAndType(imageUri, "image/*");
                sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(Intent.createChooser(sharingIntent, "Choose to share Meme"));
                } catch (ActivityNotFoundException ame) {
                    Toast.makeText(MainActivity.this, "Share Permissions error try Downloading", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(MainActivity.this, "Share Permissions error try Downloading", Toast.LENGTH_LONG).show();

            }
        } catch (FileNotFoundException ferror) {
            Toast.makeText(MainActivity.this, "Android Permission Error", Toast.LENGTH_SHORT).show();
            ferror.printStackTrace();
        } catch (IOException ioe) {
            Toast.makeText(MainActivity.this, "Please insert memory card / no space found", Toast.LENGTH_SHORT).show();
        }

        if (needsReload) {
            try {
                MainActivity.this.facebookInterstitial.loadAd();
                adMobInterstitial.a(new com.google.android.gms.ads.d.a_2().a());
            } catch (Exception e) { }
        }
    }

    /**
     * Sends a GET to url through requestQueue and ignores both the body and any failure; only an
     * exception raised while building or queuing the request reaches the toast.
     */
    void syncLike(String url) {
        try {
            // Method 0 is a GET request
            c.a.a.v.l stringRequest = new c.a.a.v.l(0, url, new o.b_2<String>() {
                @Override
                public void a(String response) {
                }
            },
                    new o.a_2() {
                        @Override
                        public void a(t error) {
                        }
                    });
            requestQueue.a(stringRequest);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Like Sync error!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is requested; the toast asks
        // the user to close the explanation dialog and tap Download again, as the pending save is
        // not retried.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Hit cancel then Hit Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so true is returned without a runtime
     * check.
     */
    public boolean hasStoragePermission() {
        boolean success = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            success = (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {
            success = true;
        }
        return success;
    }

    /**
     * Rebuilds all ad state on every start: the AdMob native list and both counters, a new AdMob
     * interstitial whose listener requests again from its callback, a new Facebook interstitial
     * that logs loads and reloads after dismissal, a Facebook native manager asking for 10 ads,
     * and an AdMob native loader asking for up to 5.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Clearing and zeroing together keeps loadedNativeAdCount equal to nativeAds.size(), which
        // nextNativeAd relies on for wrap-around.
        nativeAds.clear();
        loadedNativeAdCount = 0;
        nativeAdIndex = 0;
        adMobInterstitial = new i(this);
        adMobInterstitial.a("YOUR_ADMOB_INTERSTITIAL_ID");
        adMobInterstitial.a(new com.google.android.gms.ads.d.a_2().a());
        // The callback issues a new request, so after it fires the interstitial gets another load
        // without saveImage or shareImage doing it.
        adMobInterstitial.a(new com.google.android.gms.ads.b_2() {
            @Override
            public void a() {
                adMobInterstitial.a(new com.google.android.gms.ads.d.a_2().a());
            }
        });
        AudienceNetworkAds.initialize(this);
        facebookInterstitial = new InterstitialAd(this, interstitialPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Preload the next interstitial.
                MainActivity.this.facebookInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load.
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed.
                Bundle bundle = new Bundle();
                bundle.putString("fb_ad_loaded", "onAdLoaded()");
                analytics.a("fb_ad_loaded", bundle);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        };
        facebookInterstitial.setAdListener(interstitialAdListener);
        // Load the interstitial.
        facebookInterstitial.loadAd();
        // 10 is the number of native ads requested from the Facebook manager; MediaCacheFlag.ALL
        // asks for all their media to be cached.
        nativeAdsManager = new NativeAdsManager(this, nativeAdPlacementId, 10);
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(this, "YOUR_ADMOB_NATIVE_ID");
        // Ads are appended in arrival order, which is the order nextNativeAd hands them out.
        builder.a(new j.b_2() {
            @Override
            public void a(j nativeAd) {
                // This runs once per AdMob native ad that arrives.
                nativeAds.add(nativeAd);
                loadedNativeAdCount++;
            }
        });
        builder.a(new com.google.android.gms.ads.b_2() {
                    @Override
                    public void a(int errorCode) {
                    }
                });
        builder.a(new com.google.android.gms.ads.formats.c_2.a_2().a());

        // Request up to 5 native ads
        builder.a().a(new com.google.android.gms.ads.d.a_2().a(), 5);
    }

    /**
     * Hands out AdMob native ads round-robin: with 3 loaded ads, calls return items 0, 1, 2, then
     * the index wraps and item 0 comes again. Returns null when none have arrived or when the
     * lookup throws.
     */
    j nextNativeAd() {
        if (nativeAds.size() <=  0) return null;

        if (nativeAdIndex >= loadedNativeAdCount) {
            nativeAdIndex = 0;
        }
        try {
            // The index advances before the read, so between calls it holds the position of the
            // next ad to return.
            nativeAdIndex++;
            return nativeAds.get(nativeAdIndex - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the Facebook manager's next native ad only when it is loaded and not invalidated;
     * otherwise it asks the manager to load again and returns null, as it also does when the
     * manager throws or is null.
     */
    NativeAd loadNativeAd() {
        try {
            NativeAd nativeAd = nativeAdsManager.nextNativeAd();
            if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                return nativeAd;
            } else {
                nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
