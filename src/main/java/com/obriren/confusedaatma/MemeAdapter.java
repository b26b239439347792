/*
 * Shows MemeItem objects in a RecyclerView, one meme_container row each, and binds each row's
 * image, caption, vote count and like state. Every fifth position after 0 also fills an ad area in
 * the same row: a NativeAd from MainActivity.loadNativeAd when the position is a multiple of 10,
 * otherwise a Google Mobile Ads view built from nextNativeAd. Other rows hide both areas. Each
 * holder registers its listeners once, and they read the id and caption stored by the latest bind,
 * so a recycled row acts on its current item.
 */
package com.obriren.confusedaatma;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;

import java.util.ArrayList;
import java.util.List;

public class MemeAdapter extends RecyclerView.g<RecyclerView.d0> {
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so the count and each bind read the caller's list as it is at
     * that moment.
     */
    List<MemeItem> items;
    /**
     * activity and context both hold the constructor argument; context is cast to MainActivity for
     * callbacks and ads, and activity feeds GestureDetector and GlideHelper.
     */
    private Activity activity;
    private Context context;

    public MemeAdapter(Activity context, List<MemeItem> items) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Looks up its views and registers all listeners once, at creation; per-item data reaches the
     * listeners only through the memeId and caption fields that each bind overwrites.
     */
    class MemeViewHolder extends RecyclerView.d0 {
        ImageView memeImage;
        ImageView downloadButton;
        ImageView shareButton;
        TextView voteCount;
        TextView captionView;

        CheckBox likeCheck;
        CheckBox likeOverlay;
        String votes;
        String caption;
        String memeId;
        NativeAdLayout nativeAdContainer;
        FrameLayout adPlaceholder;



        public MemeViewHolder(View itemView) {
            super(itemView);
            memeImage = itemView.findViewById(R.id.memeImageContainer);
            downloadButton = itemView.findViewById(R.id.memeImageContainerDownload);
            likeCheck = itemView.findViewById(R.id.memeImageContainerComment);
            shareButton = itemView.findViewById(R.id.memeImageContainerShare);
            likeOverlay = itemView.findViewById(R.id.imageViewLikeOverlay);
            // The like overlay starts hidden and unchecked; taps show it and a delayed runnable
            // hides it again.
            likeOverlay.setVisibility(View.GONE);
            likeOverlay.setChecked(false);

            voteCount = itemView.findViewById(R.id.voteCount);
            captionView = itemView.findViewById(R.id.captionTextView);

            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
            adPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Download and share do nothing unless the context is a MainActivity; the file
                    // name embeds the current memeId, so id 42 gives MemeApp-42.jpg.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).saveImage(memeImage, "MemeApp-" + memeId + ".jpg");
                    }
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).shareImage(memeImage, "MemeApp-" + memeId + ".jpg", caption);
                    }
                }
            });

            // Double tap overlay
            final GestureDetector imageTouchDetector = new GestureDetector(activity,new GestureDetector.SimpleOnGestureListener() {
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                // Returning true from onDown keeps the gesture tracked; if onTouch returned false
                // on the first touch-down, the image would not receive the rest of the gesture and
                // no double tap would be detected.
                public boolean onDown(MotionEvent e){
                    return true;
                }

                public boolean onDoubleTapEvent(MotionEvent e){
                    return true;
                }

                // A double tap always shows the overlay but only ever adds a like: when likeCheck
                // is already checked, the checkbox and count stay as they are and syncLike is not
                // called.
                public boolean onDoubleTap(MotionEvent e) {
                    likeOverlay.setVisibility(View.VISIBLE);
                    likeOverlay.setChecked(true);
                    // Any exception here, for example parseInt on count text that is not a number,
                    // is swallowed; steps done before it, such as checking the box and calling
                    // syncLike, stay done, and the rest are skipped.
                    try {
                        if (likeCheck.isChecked()!=true) {
                            // Checks the box, calls syncLike, then updates the count; with count
                            // text "7" the else branch below writes "8".
                            likeCheck.setChecked(true);
                            ((MainActivity)context).syncLike("https://api.memeapp.example/vote/plus/"+memeId);
                            // An empty count means no votes yet, so it becomes 1.
                            if (voteCount.getText().toString().equals(""))
                            { voteCount.setText("1"); }
                            else { int vc = Integer.parseInt(voteCount.getText().toString())+1; voteCount.setText(vc+""); }
                            voteCount.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e2) {

                    }

                    // The Handler is created on the UI thread where touch callbacks run, so the
                    // runnable changes likeOverlay on that thread 2000 ms after this tap.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            // Remove overlay after 2 sec if not removed
                            likeOverlay.setVisibility(View.GONE);
                            likeOverlay.setChecked(false);
                        }
                    };
                    handler.postDelayed(r, 2000);

                    return true;
                }
            });


            // Click count overlay
            final GestureDetector checkTouchDetector = new GestureDetector(activity,new GestureDetector.SimpleOnGestureListener() {
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                // These return values add nothing to the toggle: each touch-down, including the
                // second of a double tap, reaches onDown below, so two quick taps toggle the like
                // twice.
                public boolean onDoubleTap(MotionEvent e) {
                    return true;
                }
                public boolean onDoubleTapEvent(MotionEvent e){
                    return true;
                }

                // Toggles on touch-down rather than on release. Unchecked: show the overlay,
                // check, call syncLike and add one ("8" becomes "9"). Checked: uncheck and
                // subtract one ("9" becomes "8"). If the text is empty, parseInt throws and the
                // catch swallows it, so the count stays empty while the box is already unchecked.
                public boolean onDown(MotionEvent e) {
                    try {
                        if (likeCheck.isChecked()!=true) {
                            likeOverlay.setVisibility(View.VISIBLE);
                            likeOverlay.setChecked(true);
                            likeCheck.setChecked(true);
                            ((MainActivity)context).syncLike("https://api.memeapp.example/vote/plus/"+memeId);
                            // An empty count means no votes yet, so it becomes 1.
                            if (voteCount.getText().toString().equals(""))
                            { voteCount.setText("1"); }
                            else { int vc = Integer.parseInt(voteCount.getText().toString())+1; voteCount.setText(vc+""); }
                        } else {
                            likeCheck.setChecked(false);
                            int vc = Integer.parseInt(voteCount.getText().toString())-1;
                            voteCount.setText(vc+"");
                        }
                        // Reached only when neither branch threw, so a failed parse leaves the
                        // count's visibility as it was.
                        voteCount.setVisibility(View.VISIBLE);
                    } catch (Exception e2) {

                    }
                    // As on the double-tap path, the overlay is hidden 2000 ms later whether or
                    // not this tap showed it.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            // Remove overlay after 2 sec if not removed
                            likeOverlay.setVisibility(View.GONE);
                            likeOverlay.setChecked(false);
                        }
                    };
                    handler.postDelayed(r, 2000);
                    return true;
                }

            });

            // Image touches go only to the double-tap detector, and its return value decides
            // whether the image consumes the event.
            memeImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return imageTouchDetector.onTouchEvent(event);
                }
            });

            // Touches on likeCheck are routed to checkTouchDetector, so its onDown drives the like
            // toggle.
            likeCheck.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return checkTouchDetector.onTouchEvent(event);
                }
            });


        }
    }



    /**
     * Ads share rows with memes instead of adding rows, so the count is just the list size.
     */
    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.meme_container, parent, false);
        return new MemeViewHolder(view);
    }

    /**
     * Fills a holder for a position: stores the item's id, caption and votes for the listeners,
     * sets up the ad area, starts the image load, then sets the texts and like state.
     */
    @Override
    public void b(final RecyclerView.d0 holderBase, final int position) {
        final MemeViewHolder holder = (MemeViewHolder) holderBase;
        final MemeItem item = items.get(position);
        holder.votes = item.votes;
        holder.caption = item.caption;
        holder.memeId = item.id;

        // Ad layout by position: 0 and positions not divisible by 5 are plain rows; 10, 20 and 30
        // take the NativeAd branch; 5, 15 and 25 take the Google Mobile Ads branch.
        if (position % 5 == 0 && position != 0) {
            if (position % 10 == 0) {
                // Native ad row
                holder.adPlaceholder.removeAllViewsInLayout();
                holder.adPlaceholder.setVisibility(View.GONE);
                holder.nativeAdContainer.setVisibility(View.VISIBLE);
                try {

                    // A null ad or any failure in this block lands in the catch below, which
                    // empties and hides the container so the row shows only the meme.
                    NativeAd nativeAd = ((MainActivity)context).loadNativeAd();

                    // Detaches the ad from views registered earlier, before it is registered with
                    // this row's new views at the end of the block.
                    nativeAd.unregisterView();

                    NativeAdLayout nativeAdLayout = holder.nativeAdContainer;
                    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated against nativeAdLayout for its layout params but not attached, then
                    // added by hand after the old views are removed.
                    final LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
                    // Remove the ad view of an earlier bind, so a recycled row holds one ad.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adView);

                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The container is cleared before adding, so a rebind keeps exactly one
                    // options view at index 0.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift between ads with and without a call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Only the title and the call-to-action button are registered as clickable;
                    // the media and icon views are passed separately.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                } catch (Exception e) {
                    // Remove the Ad
                    holder.nativeAdContainer.removeAllViewsInLayout();
                    holder.nativeAdContainer.setVisibility(View.GONE);
                }
            } else {
                // Admob Ad row
                holder.nativeAdContainer.removeAllViewsInLayout();
                holder.nativeAdContainer.setVisibility(View.GONE);
                try {
                    holder.adPlaceholder.setVisibility(View.VISIBLE);
                    j nativeAd = ((MainActivity)context).nextNativeAd();
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent, so it takes default layout params from
                    // adPlaceholder when it is added below.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unified, null);
                    // Set the media view.
                    adView.setMediaView(adView.findViewById(R.id.ad_media));

                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

                    adView.getMediaView().setMediaContent(nativeAd.g());

                    // Each optional asset follows one rule: null hides its view, otherwise the
                    // view is shown and filled. Most use INVISIBLE to keep their space; the icon
                    // uses GONE.
                    if (nativeAd.b() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.b());
                    }


                    if (nativeAd.c() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
                    }

                    if (nativeAd.e() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.h() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.h());
                    }

                    if (nativeAd.j() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(nativeAd.j());
                    }

                    if (nativeAd.i() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.a() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // Bind the populated view to this native ad.
                    adView.setNativeAd(nativeAd);

                    // Remove content of existing ad
                    holder.adPlaceholder.removeAllViews();

                    // Add the ad content to frame layout
                    holder.adPlaceholder.addView(adView);
                } catch (Exception e) {
                    // Remove the Ad
                    holder.adPlaceholder.removeAllViewsInLayout();
                    holder.adPlaceholder.setVisibility(View.GONE);
                }
            }
        } else {
            // Regular meme row
            holder.nativeAdContainer.removeAllViewsInLayout();
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.adPlaceholder.removeAllViewsInLayout();
            holder.adPlaceholder.setVisibility(View.GONE);
        }

        // Options built with the launcher icon resource are passed into the load chain below.
        c.b.a.t.f options = new c.b.a.t.f()
                .a(R.mipmap.ic_launcher);
        // The image path is built from item.id alone, so id 42 ends in /w/42.webp; the chain ends
        // by passing holder.memeImage.
        GlideHelper.withActivity(activity)
                .loadUrl("https://cdn.memeapp.example/w/" + item.id + ".webp")
                .a(options)
                .a(holder.memeImage);
        // The count view shows the item's votes field. An empty or null value gives an empty
        // count, and the tap handlers treat that as "no votes yet".
        holder.voteCount.setText(TextUtils.isEmpty(item.votes) ? "" : item.votes);
        holder.captionView.setText(TextUtils.isEmpty(item.caption) ? "" : item.caption);

        // Any liked value other than "0", null or empty counts as liked, so "1" checks the box and
        // "0" clears it; both branches run because a recycled checkbox may keep an earlier item's
        // state.
        if (!"0".equals(item.liked) && !(TextUtils.isEmpty(item.liked))) {
            holder.likeCheck.setChecked(true);
        } else {
            holder.likeCheck.setChecked(false);
        }
        // Resets an overlay that a tap on the holder's earlier item may have left visible.
        holder.likeOverlay.setVisibility(View.GONE);
        holder.likeOverlay.setChecked(false);
    }
}
