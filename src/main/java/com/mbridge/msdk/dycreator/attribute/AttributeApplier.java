/*
 * Sets properties on an Android View from the attributes of an inflated AttributeSet by mapping
 * each attribute name to an AttributeType through the secondary-attribute table from
 * DyResourceManager. Each attribute goes through two stages. First a shared switch handles id,
 * background, visibility, content description and padding for any view. Then a chain of instanceof
 * checks picks one widget family and applies only the types that family understands. Values are
 * turned into colours, dimensions, strings, style ids and drawables by DyResourceManager,
 * DyResourceStore.values, ResourceIds and the application Context held by SdkController. Most
 * handlers catch and log their own exceptions, so one bad value does not stop the others.
 */
package com.mbridge.msdk.dycreator.attribute;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mbridge.msdk.dycreator.baseview.MBHorizontalScrollView;
import com.mbridge.msdk.dycreator.resources.AttributeType;
import com.mbridge.msdk.dycreator.resources.DyResourceManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.ResourceIds;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.playercommon.PlayerView;

import java.util.HashMap;

import strings.StringDecoder;

/**
 * Stateless holder for the static applyAttributes entry point. All working state lives in locals
 * of a single call, so nothing carries over from one view to the next.
 */
public final class AttributeApplier {

    /**
     * Walks the attributes in AttributeSet order and applies each one to the view as soon as it is
     * read. Because padding sides are kept in locals and reapplied together, the order of
     * attributes in the set can change the final result. Does nothing when either argument is
     * null.
     */
    public static void applyAttributes(View view, AttributeSet attributeSet) {
        if (view == null || attributeSet == null) return;
        // Holds the raw value for TEXT_SIZE and DRAWABLE_LEFT in whichever widget branch runs; it
        // is declared outside the loop and reused on every pass.
        String str;
        // Failures outside the individual attribute handlers stop processing of the remaining attributes.
        try {
            // The table maps raw attribute names to AttributeType values; an attribute whose name
            // is not a key is skipped without any effect.
            HashMap<String, AttributeType> secondaryAttrs = DyResourceManager.getInstance().getSecondaryAttrs();
            // A null or empty table means no attribute can be recognised, so the method returns
            // before touching the view.
            if (secondaryAttrs == null || secondaryAttrs.isEmpty()) return;
            String backgroundColorValue;
            String tag;
            String value;
            String filterEmpty;
            // These four locals remember the most recent value per side within this call. Each
            // side-specific case below reapplies all four, so sides not yet seen are sent as 0.
            int paddingTop = 0;
            int paddingBottom = 0;
            int paddingRight = 0;
            int paddingLeft = 0;
            // Set only by the all-sides PADDING case and never fed back into the per-side locals.
            int paddingAll;
            int attributeCount = attributeSet.getAttributeCount();
            for (int i = 0; i < attributeCount; i++) {
                // Lookup uses only the attribute name; namespaces are ignored, so two attributes
                // with the same local name map to the same type.
                AttributeType attributeType = secondaryAttrs.get(attributeSet.getAttributeName(i));
                if (attributeType == null) continue;
                // This first switch runs for every view type, including EditText. The
                // type-specific switches below may handle the same AttributeType a second time.
                switch (attributeType) {
                    case ID:
                        tag = attributeSet.getAttributeValue(i);
                        try {
                            // The two accepted prefixes are tried in order and the first match is
                            // stripped; any other value leaves the remainder empty, and then no id
                            // is set.
                            if (tag.startsWith(StringDecoder.decodeString(""))) {
                                filterEmpty = tag.substring(StringDecoder.decodeString("").length());
                            } else if (tag.startsWith(StringDecoder.decodeString(""))) {
                                filterEmpty = tag.substring(StringDecoder.decodeString("").length());
                            } else {
                                filterEmpty = "";
                            }
                            if (!TextUtils.isEmpty(filterEmpty)) {
                                // The id is the String hash of the remainder, so for a remainder
                                // "title" the id is "title".hashCode(). Two remainders that hash
                                // the same get the same id, and the result may be negative.
                                view.setId(filterEmpty.hashCode());
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                        break;
                    case BACKGROUND:
                        backgroundColorValue = attributeSet.getAttributeValue(i);
                        try {
                            // The value is split on a decoded separator. Two or fewer pieces give
                            // a solid colour parsed from the whole value. Exactly three pieces go
                            // to createGradientDrawable. Four or more pieces leave the background
                            // unchanged.
                            if (backgroundColorValue.startsWith(StringDecoder.decodeString(""))) {
                                String[] split = null;
                                try {
                                    // Because split takes a regular expression, the catch keeps a
                                    // pattern error from escaping; split then stays null and
                                    // neither branch below runs.
                                    split = backgroundColorValue.split(StringDecoder.decodeString(""));
                                } catch (Exception ignore) {
                                }

                                if (split != null && split.length <= 2) {
                                    view.setBackgroundColor(DyResourceManager.getInstance().parseColor(backgroundColorValue));
                                } else if (split != null && split.length == 3) {
                                    GradientDrawable drawable = DyResourceManager.getInstance().createGradientDrawable(split);
                                    if (drawable != null) {
                                        view.setBackground(drawable);
                                    } else {
                                        // A null gradient falls back to parsing the entire value
                                        // as a single colour instead of leaving the view without a
                                        // background.
                                        view.setBackgroundColor(DyResourceManager.getInstance().parseColor(backgroundColorValue));
                                    }
                                }
                            } else if (backgroundColorValue.startsWith(StringDecoder.decodeString(""))) {
                                view.setBackgroundColor(DyResourceManager.getInstance().parseColor(backgroundColorValue));
                            } else if (backgroundColorValue.startsWith(StringDecoder.decodeString(""))) {
                                // Drops the first ten characters as a fixed-length prefix; a value
                                // shorter than ten throws and is logged by the catch below.
                                String resName = backgroundColorValue.substring(10);
                                int resId = SdkController.getInstance().getContext()
                                        .getResources()
                                        .getIdentifier(resName, StringDecoder.decodeString(""), SdkController.getInstance().getContext().getPackageName());
                                // getIdentifier returns 0 when no match exists, and
                                // setBackgroundResource(0) removes the view's background.
                                view.setBackgroundResource(resId);
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                        break;
                    case VISIBILITY:
                        tag = attributeSet.getAttributeValue(i);
                        try {
                            if (!TextUtils.isEmpty(tag)) {
                                // One value is matched case-sensitively and the other
                                // case-insensitively; any other value leaves the current
                                // visibility as it is.
                                if (tag.equals(StringDecoder.decodeString(""))) {
                                    view.setVisibility(View.INVISIBLE);
                                } else if (tag.equalsIgnoreCase(StringDecoder.decodeString(""))) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                        break;
                    case CONTENT_DESCRIPTION:
                        tag = attributeSet.getAttributeValue(i);
                        try {
                            if (!TextUtils.isEmpty(tag)) {
                                // The value is cut by the length of the decoded prefix without
                                // checking that it actually starts with it, and the rest is used
                                // as a key into DyResourceStore.values. A missing key yields null,
                                // and then nothing is set.
                                String tagValue = DyResourceStore.values.get(tag.substring(StringDecoder.decodeString("").length()));
                                if (!TextUtils.isEmpty(tagValue)) {
                                    view.setContentDescription(tagValue);
                                }
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                        break;
                    case PADDING:
                        // Sets all four sides at once. For example, if parseDimension gives 8, the
                        // padding becomes 8,8,8,8. A later PADDING_TOP of 4 would then produce
                        // 0,4,0,0, because the other side locals are still 0.
                        paddingAll = DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i));
                        // Unlike the other padding cases, this one runs outside any inner try, so
                        // a parse failure here reaches the outer catch and stops the remaining
                        // attributes.
                        view.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
                        break;
                    case PADDING_TOP:
                        paddingTop = DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i));
                        // Reapplies every side from the running locals so that earlier
                        // side-specific values in this call are kept.
                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        break;
                    case PADDING_BOTTOM:
                        paddingBottom = DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i));
                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        break;
                    case PADDING_LEFT:
                        paddingLeft = DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i));
                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        break;
                    case PADDING_RIGHT:
                        paddingRight = DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i));
                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        break;
                    case PADDING_START:
                        // The start value goes into the left slot but is not stored in
                        // paddingLeft, so a later top, bottom, left or right case resets the left
                        // side from that local.
                        view.setPadding(DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i)), paddingTop, paddingRight, paddingBottom);
                        break;
                    case PADDING_END:
                        // The end value goes into the right slot without updating paddingRight;
                        // later side cases send the stored paddingRight instead.
                        view.setPadding(paddingLeft, paddingTop, DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i)), paddingBottom);
                        break;
                    default:
                        break;
                }
                // EditText receives only the shared attributes above and none of the text or
                // widget handling below.
                if (view instanceof EditText) continue;
                // Button is checked before TextView because Button is a TextView subclass. The
                // continue at the end of this block keeps a Button from also getting the TextView
                // handling.
                if (view instanceof Button) {
                    Button button = (Button) view;
                    try {
                        switch (attributeType) {
                            case SCROLL_HORIZONTALLY:
                                button.setHorizontallyScrolling(attributeSet.getAttributeBooleanValue(i, false));
                                break;
                            case FADING_EDGE:
                                button.setHorizontalFadingEdgeEnabled(attributeSet.getAttributeBooleanValue(i, false));
                                break;
                            case ELLIPSIZE:
                                // A true value turns on a marquee that repeats up to 1000 times.
                                // Focus is requested because a TextView marquee only scrolls while
                                // the view is focused or selected. A false or unparsable value
                                // changes nothing.
                                if (attributeSet.getAttributeBooleanValue(i, false)) {
                                    button.setFocusable(true);
                                    button.setFocusableInTouchMode(true);
                                    button.setSingleLine(true);
                                    button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    button.setMarqueeRepeatLimit(1000);
                                    button.setSingleLine();
                                    button.setHorizontallyScrolling(true);
                                    button.requestFocus();
                                }
                                break;
                            case GRAVITY:
                                // For a Button the attribute value is not read; gravity becomes
                                // CENTER_HORIZONTAL whatever the value is.
                                button.setGravity(Gravity.CENTER_HORIZONTAL);
                                break;
                            case TEXT_STYLE:
                                // Only a value matching the decoded style name makes the text
                                // bold; other values keep the current typeface.
                                if (StringDecoder.decodeString("").equalsIgnoreCase(attributeSet.getAttributeValue(i))) {
                                    button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                break;
                            case TEXT_APPEARANCE:
                                tag = attributeSet.getAttributeValue(i);
                                // Takes the text after the first decoded separator. When there is
                                // no separator, indexOf gives -1 and the +1 makes it 0, so the
                                // whole value is used as the style name.
                                String str2 = tag.substring(tag.indexOf(StringDecoder.decodeString("")) + 1);
                                // The style id is resolved by field name: a decoded prefix is
                                // joined to the style name and looked up through resolveFieldInt.
                                int style = DyResourceManager.getInstance().resolveFieldInt(StringDecoder.decodeString("") + str2);
                                button.setTextAppearance(SdkController.getInstance().getContext(), style);
                                break;
                            case TEXT_SIZE:
                                str = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(str)) {
                                    // TextView.setTextSize(float) reads its argument as scaled
                                    // pixels, so the integer from parseDimension is used as an sp
                                    // value.
                                    button.setTextSize(DyResourceManager.getInstance().parseDimension(str));
                                }
                                break;
                            case TEXT_COLOR:
                                button.setTextColor(DyResourceManager.getInstance().parseColor(attributeSet.getAttributeValue(i)));
                                break;
                            case TEXT:
                                String text = attributeSet.getAttributeValue(i);
                                // Unlike the TextView branch, a Button's text is always passed
                                // through resolveString, even when it has no reference prefix.
                                button.setText(DyResourceManager.getInstance().resolveString(text));
                                break;
                            case TAG:
                                value = attributeSet.getAttributeValue(i);
                                String idStr;
                                if (!TextUtils.isEmpty(value)) {
                                    // Like content description, the value minus the decoded
                                    // prefix's length is a key into DyResourceStore.values, and
                                    // only a non-empty result is stored as the view tag.
                                    idStr = DyResourceStore.values.get(value.substring(StringDecoder.decodeString("").length()));
                                    if (!TextUtils.isEmpty(idStr)) {
                                        button.setTag(idStr);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                    }
                    // The skip happens even when the attribute type is not one of the Button
                    // cases, so Buttons never reach the TextView, ImageView or layout branches.
                    continue;
                }
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    try {
                        switch (attributeType) {
                            case DRAWABLE_PADDING:
                                textView.setCompoundDrawablePadding(DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i)));
                                break;
                            case TEXT:
                                tag = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(tag)) {
                                    // A value with the decoded reference prefix is resolved
                                    // through resolveString; any other non-empty value is shown
                                    // literally, and an empty value leaves the text unchanged.
                                    if (tag.startsWith(StringDecoder.decodeString(""))) {
                                        textView.setText(DyResourceManager.getInstance().resolveString(attributeSet.getAttributeValue(i)));
                                    } else {
                                        textView.setText(tag);
                                    }
                                }
                                break;
                            case SINGLE_LINE:
                                textView.setSingleLine(attributeSet.getAttributeBooleanValue(i, false));
                                break;
                            case GRAVITY:
                                // resolveStaticInt turns the gravity expression into an int
                                // constant; any failure is caught and logged below.
                                textView.setGravity(DyResourceManager.getInstance().resolveStaticInt(attributeSet.getAttributeValue(i)));
                                break;
                            case LINES:
                                // A value that cannot be read as an integer falls back to one
                                // line.
                                textView.setLines(attributeSet.getAttributeIntValue(i, 1));
                                break;
                            case TAG:
                                value = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(value)) {
                                    String tagValue2 = DyResourceStore.values.get(value.substring(StringDecoder.decodeString("").length()));
                                    if (!TextUtils.isEmpty(tagValue2)) {
                                        textView.setTag(tagValue2);
                                    }
                                }
                                break;
                            case TEXT_APPEARANCE:
                                String appearanceStr = attributeSet.getAttributeValue(i);
                                // Same style-name extraction as for Button: with no separator the
                                // whole value becomes the style name.
                                String styleName = appearanceStr.substring(appearanceStr.indexOf(StringDecoder.decodeString("")) + 1);
                                textView.setTextAppearance(SdkController.getInstance().getContext(), DyResourceManager.getInstance().resolveFieldInt(StringDecoder.decodeString("") + styleName));
                                break;
                            case SCROLL_HORIZONTALLY:
                                textView.setHorizontallyScrolling(attributeSet.getAttributeBooleanValue(i, false));
                                break;
                            case FADING_EDGE:
                                textView.setHorizontalFadingEdgeEnabled(attributeSet.getAttributeBooleanValue(i, false));
                                break;
                            case TEXT_STYLE:
                                if (StringDecoder.decodeString("").equalsIgnoreCase(attributeSet.getAttributeValue(i))) {
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                break;
                            case TEXT_COLOR:
                                textView.setTextColor(DyResourceManager.getInstance().parseColor(attributeSet.getAttributeValue(i)));
                                break;
                            case TEXT_SIZE:
                                str = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(str)) {
                                    textView.setTextSize(DyResourceManager.getInstance().parseDimension(str));
                                }
                                break;
                            case DRAWABLE_LEFT:
                                str = attributeSet.getAttributeValue(i);
                                String drawableName = "";
                                // Only a value with the decoded prefix gives a drawable name, made
                                // by dropping the first ten characters; any other value leaves the
                                // name empty and no drawable is set.
                                if (str.startsWith(StringDecoder.decodeString(""))) {
                                    drawableName = str.substring(10);
                                }
                                if (!TextUtils.isEmpty(drawableName)) {
                                    // ResourceIds resolves the name under a decoded resource type,
                                    // and the drawable from that id is set as the left compound
                                    // drawable with the other three sides cleared.
                                    int reseId = ResourceIds.getIdentifier(SdkController.getInstance().getContext(), drawableName, StringDecoder.decodeString(""));
                                    textView.setCompoundDrawables(textView.getResources().getDrawable(reseId), null, null, null);
                                }
                                break;
                            case ELLIPSIZE:
                                tag = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(tag)) {
                                    // The four checks are independent; each one compares the whole
                                    // value against a different decoded keyword, and a value
                                    // matching none of them leaves ellipsizing unchanged.
                                    if (tag.equals(StringDecoder.decodeString(""))) {
                                        textView.setEllipsize(TextUtils.TruncateAt.END);
                                    }
                                    if (tag.equals(StringDecoder.decodeString(""))) {
                                        textView.setEllipsize(TextUtils.TruncateAt.START);
                                    }
                                    if (tag.equals(StringDecoder.decodeString(""))) {
                                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                    }
                                    if (tag.equals(StringDecoder.decodeString(""))) {
                                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                    }
                    continue;
                }
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    try {
                        switch (attributeType) {
                            case SRC:
                                String src = attributeSet.getAttributeValue(i);
                                // Loading and decoding of the image are left entirely to
                                // setImageFromResource, which gets the raw attribute value.
                                DyResourceManager.getInstance().setImageFromResource(src, imageView);
                                break;
                            case SCALE_TYPE:
                                tag = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(tag)) {
                                    // The first matching decoded keyword picks the scale type; a
                                    // value matching none of them keeps the ImageView's current
                                    // scale type.
                                    if (tag.equals(StringDecoder.decodeString(""))) {
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    } else if (tag.equals(StringDecoder.decodeString(""))) {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    } else if (tag.equals(StringDecoder.decodeString(""))) {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else if (tag.equals(StringDecoder.decodeString(""))) {
                                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                    }
                    continue;
                }
                if (view instanceof ListView) {
                    ListView listView = (ListView) view;
                    try {
                        switch (attributeType) {
                            case LIST_SELECTOR:
                                String selector = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(selector)) {
                                    // The selector value is parsed as a colour and passed to the
                                    // int overload of setSelector, which takes a resource id.
                                    listView.setSelector(DyResourceManager.getInstance().parseColor(selector));
                                }
                                break;
                            case DIVIDER:
                                String dividerColor = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(dividerColor)) {
                                    // The divider can only be removed here: a value with the
                                    // decoded prefix clears it, and any other value keeps the
                                    // default divider.
                                    if (dividerColor.startsWith(StringDecoder.decodeString(""))) {
                                        listView.setDivider(null);
                                    }
                                }
                                break;
                            case SCROLLBARS:
                                String scrollbars = attributeSet.getAttributeValue(i);
                                if (!TextUtils.isEmpty(scrollbars)) {
                                    // The two comparisons are separate, so one keyword turns off
                                    // the vertical scrollbar and another keeps scrollbars from
                                    // fading.
                                    if (scrollbars.equals(StringDecoder.decodeString(""))) {
                                        listView.setVerticalScrollBarEnabled(false);
                                    }

                                    if (scrollbars.equals(StringDecoder.decodeString(""))) {
                                        listView.setScrollbarFadingEnabled(false);
                                    }
                                }
                                break;
                            case CACHE_COLOR_HINT:
                                listView.setCacheColorHint(DyResourceManager.getInstance().parseColor(attributeSet.getAttributeValue(i)));
                                break;
                            case SPLIT_MOTION_EVENTS:
                                // Splitting is enabled for any value except the one decoded
                                // keyword; a missing value makes equals throw, and the catch below
                                // logs it.
                                listView.setMotionEventSplittingEnabled(!attributeSet.getAttributeValue(i).equals(StringDecoder.decodeString("")));
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                    }
                    continue;
                }
                // GridView is not a ListView subclass, so it needs its own branch. Only the first
                // prefix is handled here; it gives the same hash-based id already set by the
                // shared ID case above.
                if (view instanceof GridView) {
                    GridView gridView = (GridView) view;
                    try {
                        switch (attributeType) {
                            case ID:
                                tag = attributeSet.getAttributeValue(i);
                                if (tag.startsWith(StringDecoder.decodeString(""))) {
                                    String tabTag = tag.substring(StringDecoder.decodeString("").length());
                                    gridView.setId(tabTag.hashCode());
                                }
                                break;
                            case VERTICAL_SPACING:
                                // The parsed dimension is converted as dp to pixels using the
                                // application context before it is applied; horizontal spacing
                                // below does the same.
                                gridView.setVerticalSpacing(DisplayUtils.dpToPx(SdkController.getInstance().getContext(), DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i))));
                                break;
                            case HORIZONTAL_SPACING:
                                gridView.setHorizontalSpacing(DisplayUtils.dpToPx(SdkController.getInstance().getContext(), DyResourceManager.getInstance().parseDimension(attributeSet.getAttributeValue(i))));
                                break;
                            case NUM_COLUMNS:
                                // A value that cannot be read as an integer falls back to two
                                // columns.
                                gridView.setNumColumns(attributeSet.getAttributeIntValue(i, 2));
                                break;
                            case CACHE_COLOR_HINT:
                                gridView.setCacheColorHint(DyResourceManager.getInstance().parseColor(attributeSet.getAttributeValue(i)));
                                break;
                            case SPLIT_MOTION_EVENTS:
                                gridView.setMotionEventSplittingEnabled(!attributeSet.getAttributeValue(i).equals(StringDecoder.decodeString("")));
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                    }
                } else {
                    // Each branch below is entered only by the first type that matches, so the
                    // order of the checks decides which handling a view that matches more than one
                    // type gets. The ScrollView, MBHorizontalScrollView and FrameLayout branches
                    // only cast the view and apply nothing.
                    if (view instanceof ScrollView) {
                        ScrollView scrollView = (ScrollView) view;
                    } else if (view instanceof PlayerView) {
                        PlayerView playerView = (PlayerView) view;
                        try {
                            switch (attributeType) {
                                case ORIENTATION:
                                    String orientation = attributeSet.getAttributeValue(i);
                                    // equalsIgnoreCase returns false for null, so a missing value
                                    // or any non-matching text gives a vertical orientation.
                                    if (StringDecoder.decodeString("").equalsIgnoreCase(orientation)) {
                                        playerView.setOrientation(LinearLayout.HORIZONTAL);
                                    } else {
                                        playerView.setOrientation(LinearLayout.VERTICAL);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                    } else if (view instanceof MBHorizontalScrollView) {
                        MBHorizontalScrollView horizontalScrollView = (MBHorizontalScrollView) view;
                    } else if (view instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        try {
                            switch (attributeType) {
                                case ORIENTATION:
                                    String orientation = attributeSet.getAttributeValue(i);
                                    // As with PlayerView, only the decoded keyword, matched
                                    // ignoring case, gives a horizontal layout; everything else
                                    // gives vertical.
                                    if (StringDecoder.decodeString("").equalsIgnoreCase(orientation)) {
                                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    } else {
                                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                    } else if (view instanceof RelativeLayout) {
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        try {
                            switch (attributeType) {
                                case GRAVITY:
                                    // Gravity is resolved the same way as for TextView, through
                                    // resolveStaticInt on the raw value.
                                    relativeLayout.setGravity(DyResourceManager.getInstance().resolveStaticInt(attributeSet.getAttributeValue(i)));
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
                        }
                    } else if (view instanceof FrameLayout) {
                        FrameLayout frameLayout = (FrameLayout) view;
                    }
                }
            }
        } catch (Exception e) {
            // Reached only by failures outside the per-type catches, such as a padding parse error
            // or a null table lookup key. Attributes not yet processed are then left unapplied,
            // while changes already made to the view stay.
            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
        }
    }
}
