/*
 * Builds the list of click helpers for an ad view from a bit mask, creating one helper for each
 * set flag. createClickHelpers first finds the views the helpers share: a content container and a
 * close button inside the given container, plus a target container. The target container is the
 * body container if present, else the base container, else the given container itself. Each
 * selected helper gets init with the same arguments and is appended, so the code's order fixes the
 * list order, not the bit values.
 */
package com.anythink.basead.ui.improveclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.strings.ReflectHelper;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flags are single bits meant to be combined with bitwise OR. FLAG_SIXTY_FOUR is written as 0x40,
 * which is the same bit as 0x01 << 6, so every flag still has its own bit.
 */
public final class ImproveClickFactory {
    /**
     * Adds an ImageClickHelper.
     */
    public static final int FLAG_ONE = 0x01;

    /**
     * Adds a ButtonClickHelper.
     */
    public static final int FLAG_TWO = 0x01 << 1;

    /**
     * Adds a TextClickHelper.
     */
    public static final int FLAG_FOUR = 0x01 << 2;

    /**
     * Adds a CountDownClickHelper when a content container is present.
     */
    public static final int FLAG_EIGHT = 0x01 << 3;

    /**
     * Adds a SlideClickHelper.
     */
    public static final int FLAG_SIXTEEN = 0x01 << 4;

    /**
     * Adds an IncentiveClickHandler when a content container is present.
     */
    public static final int FLAG_THIRTY_TWO = 0x01 << 5;

    /**
     * Adds a {@link FullScreenClickHelper}.
     */
    public static final int FLAG_SIXTY_FOUR = 0x40;

    /**
     * No click helper is added.
     */
    public static final int FLAG_NONE = 0x00;

    /**
     * Returns a new list, which is empty for FLAG_NONE or for a mask that matches no flag. For
     * example, a mask of 0x13 (FLAG_ONE | FLAG_TWO | FLAG_SIXTEEN) yields the slide, image and
     * button helpers in that order. container must be non-null, because views are looked up in it
     * before any flag is checked.
     */
    private static List<ClickHelper> createClickHelpers(int flagsMask, Context context, AdInfo2 adInfo, PlacementInfo ofInfo, ViewGroup container,
                                                        int orientation, ClickHelper.ClickListener callback) {

        List<ClickHelper> handlers = new ArrayList<>();

        // These two lookups use the context argument and may return null. Every helper still
        // receives both views, but the count-down and incentive helpers are only created when the
        // content container was found.
        RelativeLayout contentContainer = container.findViewById(JsonUtils.getResId(context, ResourceKeys.RES_TYPE, ResourceKeys.CONTENT_CONTAINER));
        View closeBtn = container.findViewById(JsonUtils.getResId(context, ResourceKeys.RES_TYPE, ResourceKeys.CLOSE_BUTTON));

        // Helpers attach to the body container when it exists as a ViewGroup, otherwise to the
        // base container. They fall back to the outer container when neither is found as a
        // ViewGroup.
        ViewGroup targetContainer = container;
        View bodyContainer = container.findViewById(JsonUtils.getResId(container.getContext(), ResourceKeys.RES_TYPE, ResourceKeys.BODY_CONTAINER));
        if (bodyContainer != null && bodyContainer instanceof ViewGroup) {
            targetContainer = (ViewGroup) bodyContainer;
        } else {
            View baseContainer = container.findViewById(JsonUtils.getResId(container.getContext(), ResourceKeys.RES_TYPE, ResourceKeys.BASE_CONTAINER));
            if (baseContainer != null && baseContainer instanceof ViewGroup) {
                targetContainer = (ViewGroup) baseContainer;
            }
        }

        // Slide is checked first even though its bit is 0x10, so when it is selected it is always
        // the first entry in the list.
        if ((flagsMask & FLAG_SIXTEEN) == FLAG_SIXTEEN) {
            SlideClickHelper slideClickHelper = new SlideClickHelper();
            slideClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(slideClickHelper);
        }

        if ((flagsMask & FLAG_ONE) == FLAG_ONE) {
            // Every helper is initialized with the target container's own context, not the context
            // argument.
            ImageClickHelper imageClickHelper = new ImageClickHelper();
            imageClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(imageClickHelper);
        }

        if ((flagsMask & FLAG_TWO) == FLAG_TWO) {
            ButtonClickHelper buttonClickHelper = new ButtonClickHelper();
            buttonClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(buttonClickHelper);
        }

        if ((flagsMask & FLAG_FOUR) == FLAG_FOUR) {
            TextClickHelper textClickHelper = new TextClickHelper();
            textClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(textClickHelper);
        }

        // Needs both the bit and a found content container; if FLAG_EIGHT is set but no content
        // container exists, the flag is ignored.
        if (contentContainer != null && (flagsMask & FLAG_EIGHT) == FLAG_EIGHT) {
            CountDownClickHelper countDownClickHelper = new CountDownClickHelper();
            countDownClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(countDownClickHelper);
        }

        // Same rule as the count-down helper: without a content container, FLAG_THIRTY_TWO adds
        // nothing.
        if (contentContainer != null && (flagsMask & FLAG_THIRTY_TWO) == FLAG_THIRTY_TWO) {
            IncentiveClickHandler incentiveClickHandler = new IncentiveClickHandler();
            incentiveClickHandler.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(incentiveClickHandler);
        }

        if ((flagsMask & FLAG_SIXTY_FOUR) == FLAG_SIXTY_FOUR) {
            FullScreenClickHelper fullScreenClickHelper = new FullScreenClickHelper();
            fullScreenClickHelper.init(targetContainer.getContext(), adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
            handlers.add(fullScreenClickHelper);
        }

        // Each helper in the list has already had init called with the shared views and the
        // callback.
        return handlers;
    }

    /**
     * Resource names passed to JsonUtils.getResId, with RES_TYPE as the resource type. The strings
     * are produced once, when the class is initialized.
     */
    public static final class ResourceKeys {
        public static final String RES_TYPE = ReflectHelper.decodeString("");
        public static final String CONTENT_CONTAINER = ReflectHelper.decodeString("");
        public static final String CLOSE_BUTTON = ReflectHelper.decodeString("");
        public static final String BODY_CONTAINER = ReflectHelper.decodeString("");
        public static final String BASE_CONTAINER = ReflectHelper.decodeString("");
        public static final String ALT_VIEW_NAME = ReflectHelper.decodeString("");
        public static final String EXTRA_VIEW_NAME = ReflectHelper.decodeString("");
    }
}
