/*
 * Supplies list rows for a list of campaigns, each showing images, a rating, text, a logo and a
 * tag label. getView either inflates a new row, storing a ViewHolder as the row's tag, or reads
 * the holder back from a recycled row. It then looks up the text views and binds images, rating,
 * text and logo for the position. The single holder field is shared state: every getView call
 * overwrites it, and the binding methods read it instead of taking it as a parameter. As a result,
 * each row's steps must run in order and one row at a time. View and layout ids are resolved by
 * resource name at run time through ResourceUtils, against the SDK's application context.
 */
package com.anythink.expressad.video.dynview.ordercamp.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.download.BitmapCache;
import com.anythink.expressad.foundation.common.download.BitmapLoadCallback;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.ResourceUtils;
import com.anythink.expressad.video.dynview.animation.AnimationHelper;
import com.anythink.expressad.video.dynview.widget.ATRotationView;
import com.anythink.expressad.video.dynview.widget.AnyThinkImageView;
import com.anythink.expressad.video.dynview.widget.AnyThinkLevelLayoutView;
import com.anythink.expressad.video.dynview.widget.AnyThinkTextView;
import com.anythink.expressad.videocommon.view.RoundImageView;

import java.util.List;
import java.util.Locale;

import strings.StringDecoder;

public final class OrderCampAdapter extends BaseAdapter {

    private static final String unusedLabelResName = StringDecoder.decode("");

    private static final String containerResName = StringDecoder.decode("");

    private static final String iconResName = StringDecoder.decode("");

    private static final String bannerResName = StringDecoder.decode("");

    private static final String titleResName = StringDecoder.decode("");

    private static final String descResName = StringDecoder.decode("");

    private static final String ratingResName = StringDecoder.decode("");

    private static final String unusedResName1 = StringDecoder.decode("");

    private static final String rotationResName = StringDecoder.decode("");

    private static final String ctaResName = StringDecoder.decode("");

    private static final String logoResName = StringDecoder.decode("");

    private static final String tagResName = StringDecoder.decode("");

    public static final String defaultTag = StringDecoder.decode("");

    private static final String layoutResName = StringDecoder.decode("");

    private static final String unusedResName2 = StringDecoder.decode("");

    private static final String unusedResName3 = StringDecoder.decode("");

    private static final String unusedResName4 = StringDecoder.decode("");

    private static final String unusedResName5 = StringDecoder.decode("");

    private static final String unusedResName6 = StringDecoder.decode("");

    /**
     * The constructor stores the caller's list reference as given. A null list makes getCount
     * return 0 and getItem return null.
     */
    private List<Campaign2> items;

    /**
     * Holds the holder of the row currently being bound. It is set either by inflation or from a
     * recycled row's tag at the start of getView.
     */
    private ViewHolder holder;

    /**
     * When true, view ids are the hash codes of the resource names instead of packaged resource
     * ids. It starts false, so resolveId uses resource lookups.
     */
    private boolean useStringIds = false;

    public OrderCampAdapter(List<Campaign2> data) {
        items = data;
    }

    /**
     * Returns whatever ResourceUtils reports for the name within the application context, so a
     * missing name gives whatever id that utility uses for "not found".
     */
    private static int resolveResId(String name) {
        Context context = SdkCore.getInstance().getAppContext().getApplicationContext();
        int id = ResourceUtils.getResourceId(context, name, StringDecoder.decode(""));
        return id;
    }

    /**
     * A null or empty name gives -1. Otherwise the name's String.hashCode is returned, which may
     * be negative and is not guaranteed unique between names.
     */
    private static int hashResId(String name) {
        if (!TextUtils.isEmpty(name)) {
            return name.hashCode();
        }
        return -1;
    }

    // Either the hash of the name or the packaged resource id
    private int resolveId(String name) {
        return useStringIds ? hashResId(name) : resolveResId(name);
    }

    @Override
    public final int getCount() {
        // A null list and an empty list both report zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int pos) {
        // Indexes the list directly, so a position outside its size throws from List.get.
        if (items != null) {
            return items.get(pos);
        }
        return null;
    }

    @Override
    public final long getItemId(int pos) {
        // The id is the position itself, so ids follow positions rather than particular campaigns.
        return pos;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A new row sets holder during inflation. A recycled row supplies it through its tag,
            // and a recycled view without a ViewHolder tag leads to an exception that is caught
            // below.
            if (convertView == null) {
                convertView = inflateHolderView();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // bindViews must run before bindTextAndLogo, because inflation fills only the image,
            // rating and rotation fields, and the text, logo and tag fields are looked up here.
            bindViews(convertView);
            bindImagesAndRating(position);
            bindTextAndLogo(position);
        } catch (Exception e) {
            // Any exception stops binding for this row, and the row is still returned in whatever
            // state it reached.
            e.getMessage();
        }
        return convertView;
    }

    /**
     * Inflates without a parent, so no layout params from a container are applied. It finds the
     * four image, rating and rotation views and attaches the new holder as the row's tag, so later
     * reuse can skip these lookups.
     */
    private View inflateHolderView() {
        LayoutInflater inflater = LayoutInflater.from(SdkCore.getInstance().getAppContext());
        int layoutId = ResourceUtils.getResourceId(SdkCore.getInstance().getAppContext().getApplicationContext(),
                layoutResName, StringDecoder.decode(""));
        View rootView = inflater.inflate(layoutId, null);

        holder = new ViewHolder();
        holder.iconView = rootView.findViewById(resolveResId(iconResName));
        holder.bannerView = rootView.findViewById(resolveResId(bannerResName));
        holder.ratingView = rootView.findViewById(resolveResId(ratingResName));
        holder.rotationView = rootView.findViewById(resolveResId(rotationResName));
        rootView.setTag(holder);
        return rootView;
    }

    /**
     * Performs the same inflation and lookups as inflateHolderView and replaces the shared holder
     * in the same way.
     */
    private View inflateItemView() {
        LayoutInflater inflater = LayoutInflater.from(SdkCore.getInstance().getAppContext());
        int layoutId = ResourceUtils.getResourceId(SdkCore.getInstance().getAppContext().getApplicationContext(),
                layoutResName, StringDecoder.decode(""));
        View rootView = inflater.inflate(layoutId, null);

        holder = new ViewHolder();
        holder.iconView = rootView.findViewById(resolveResId(iconResName));
        holder.bannerView = rootView.findViewById(resolveResId(bannerResName));
        holder.ratingView = rootView.findViewById(resolveResId(ratingResName));
        holder.rotationView = rootView.findViewById(resolveResId(rotationResName));
        rootView.setTag(holder);
        return rootView;
    }

    /**
     * Resolves a name exactly as resolveResId does, against the application context.
     */
    private static int resolveViewId(String name) {
        Context context = SdkCore.getInstance().getAppContext().getApplicationContext();
        int id = ResourceUtils.getResourceId(context, name, StringDecoder.decode(""));
        return id;
    }

    /**
     * Returns early for a null list, a null holder or an empty list. The icon view loads the
     * campaign's image URL, while the rounded banner loads its icon URL. Only the banner hides
     * itself when its URL is empty or loading fails.
     */
    private void bindImagesAndRating(int index) {
        if (items == null || holder == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }

        if (holder.iconView != null) {
            loadImage(holder.iconView, items.get(index).getImageUrl(), false);
        }
        if (holder.bannerView != null) {
            holder.bannerView.setBorderRadius(25);
            loadImage(holder.bannerView, items.get(index).getIconUrl(), true);
        }
        // A missing or non-positive rating displays as full: 0.0 or -1.0 becomes 5.0, while 3.5 is
        // shown as is.
        double score = items.get(index).getRating();
        // fall back to a full rating when none is set
        if (score <= 0.0D) {
            score = 5.0D;
        }
        if (holder.ratingView != null) {
            holder.ratingView.setRatingAndUser(score, items.get(index).getUserCount());
            holder.ratingView.setOrientation(0);
        }
        if (holder.rotationView != null) {
            holder.rotationView.setWidthRatio(1.0F);
            holder.rotationView.setHeightRatio(1.0F);
            holder.rotationView.setAutoscroll(false);
        }
        if (holder.iconView != null) {
            holder.iconView.setCustomBorder(30, 30, 30, 30, 10, -1728053248);
        }

    }

    /**
     * An empty link makes no request; with hideOnFailure it also hides the view. Loading is
     * asynchronous through the shared BitmapCache, and the callback sets the bitmap on the
     * captured view only if the bitmap has not been recycled.
     */
    private void loadImage(ImageView target, String link, boolean hideOnFailure) {
        if (target == null) return;
        if (TextUtils.isEmpty(link)) {
            if (hideOnFailure) {
                target.setVisibility(View.GONE);
            }
            return;
        }
        Context context = target.getContext();
        BitmapCache cache = BitmapCache.getInstance(context);
        cache.loadBitmap(link, new BitmapLoadCallback() {
            @Override
            public final void onLoaded(Bitmap bitmap, String url) {
                try {
                    // A throwable raised while setting the bitmap is caught, so a failed set
                    // leaves the view's previous image in place.
                    if (!bitmap.isRecycled()) {
                        target.setImageBitmap(bitmap);
                    }
                } catch (Throwable t) {
                    t.getMessage();
                }
            }

            @Override
            public final void onFailed(String url, String error) {
                if (hideOnFailure) {
                    target.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * These lookups go through resolveId, so they follow useStringIds. They run on every getView
     * call, including for recycled rows whose holder already has these fields.
     */
    private void bindViews(View rootView) {
        holder.containerView = rootView.findViewById(resolveId(containerResName));
        holder.titleView = rootView.findViewById(resolveId(titleResName));
        holder.descView = rootView.findViewById(resolveId(descResName));
        holder.ctaView = rootView.findViewById(resolveId(ctaResName));
        holder.logoView = rootView.findViewById(resolveId(logoResName));
        holder.tagView = rootView.findViewById(resolveId(tagResName));
    }

    /**
     * Does not check items for null, relying on getView being called only when getCount is above
     * zero. On animated text views, the description gets an animator attached before its text is
     * set.
     */
    private void bindTextAndLogo(int idx) {
        if (this.holder == null) {
            return;
        }
        Campaign2 campaign = items.get(idx);
        if (this.holder.titleView != null) {
            String title = campaign.getTitle();
            this.holder.titleView.setText(title);
        }
        if (this.holder.ctaView != null) {
            String cta = campaign.getCtaText();
            this.holder.ctaView.setText(cta);
        }
        if (this.holder.descView != null) {
            String desc = campaign.description;
            if (this.holder.descView instanceof AnyThinkTextView) {
                new AnimationHelper();
                ObjectAnimator descAnimator = AnimationHelper.createTextAnimator(this.holder.descView);
                ((AnyThinkTextView) this.holder.descView).setObjectAnimator(descAnimator);
            }
            this.holder.descView.setText(desc);
        }
        if (this.holder.logoView != null) {
            try {
                Locale.getDefault().getLanguage();
                Context ctx = SdkCore.getInstance().getAppContext();
                // The logo is made clickable for this campaign before its bitmap loads. A failed
                // or empty load leaves whatever image the view already had.
                CommonUtils.bindClickableImage(this.holder.logoView, campaign, SdkCore.getInstance().getAppContext(), false);
                final ImageView logoView = this.holder.logoView;
                BitmapCache.getInstance(ctx).loadBitmap(campaign.getLogoUrl(), new BitmapLoadCallback() {
                    @Override
                    public final void onLoaded(Bitmap bitmap, String url) {
                        try {
                            if (!bitmap.isRecycled()) {
                                logoView.setImageBitmap(bitmap);
                            }
                        } catch (Error | Exception e) {
                        }
                    }

                    @Override
                    public final void onFailed(String url, String error) {
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (this.holder.tagView != null) {
            try {
                // A missing string resource throws inside this block. The tag view then keeps its
                // previous text and visibility.
                int resId = ResourceUtils.getResourceId(
                        SdkCore.getInstance().getAppContext(),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                this.holder.tagView.setText(SdkCore.getInstance().getAppContext().getResources().getString(resId));
                this.holder.tagView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    /**
     * Filled in two stages: the image, rating and rotation views at inflation, and the container,
     * text, logo and tag views by bindViews on every bind.
     */
    public static final class ViewHolder {
        public RelativeLayout containerView;
        public AnyThinkImageView iconView;
        public RoundImageView bannerView;
        public AnyThinkLevelLayoutView ratingView;
        public ATRotationView rotationView;
        public TextView titleView;
        public TextView descView;
        public TextView ctaView;
        public ImageView logoView;
        public TextView tagView;
    }

}
