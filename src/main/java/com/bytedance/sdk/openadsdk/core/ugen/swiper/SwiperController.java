/*
 * Connects a swiper component inside a rendered template to an ad. It records page state from the
 * swiper's listener, adjusts the opacity of the text views beside the swiper, reports each page
 * change as an event, and turns chain requests into ad clicks with the current item's data filled
 * in. bindComponent must run first; until the swiper reports a page, position and itemIndex stay
 * -1, so paging does nothing and handleAction returns false. resultJson is shared state:
 * handleAction clears it and resolveDataBindings refills it for getResultJson.
 */
package com.bytedance.sdk.openadsdk.core.ugen.swiper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.SwiperComponent;
import com.bytedance.adsdk.ugeno.swiper.SwiperListener;
import com.bytedance.adsdk.ugeno.text.TemplateResolver;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.StringValidator;
import com.bytedance.sdk.component.utils.ViewUtils;
import com.bytedance.sdk.openadsdk.core.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.AdWidget;
import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.bytedance.sdk.openadsdk.utils.TagUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class SwiperController {
    private ComponentHost nextComponent;
    /**
     * Holds the nested object resolved for the last handled action, or null when none was found.
     */
    private JSONObject resultJson;
    private ComponentHost swiperComponent;
    private JSONArray items;
    private ComponentHost prevComponent;
    private boolean scrolling;

    private final String tag = StringDecoder.decode("");
    private final Context context;
    /**
     * -1 means no page change has been reported yet; position drives paging while itemIndex
     * selects the entry in items.
     */
    private int position = -1;
    private int itemIndex = -1;
    private AdWidget adWidget;
    private final AdModel adModel;
    private final JSONObject config;
    /**
     * Last flags from the swiper listener, kept so refreshAlpha can reapply them.
     */
    private boolean userSwiping;
    private boolean visible;
    private final String slotId;

    public SwiperController(Context context, AdModel adModel, String slotId, JSONObject config) {
        this.context = context;
        this.adModel = adModel;
        this.slotId = slotId;
        this.config = config;
    }

    /**
     * Prefers the context found from the view and falls back to the constructor's context when the
     * view is null or yields none.
     */
    private Context resolveContext(View view) {
        Context context = null;
        if (view != null) {
            context = ViewUtils.getContext(view);
        }
        return context != null ? context : this.context;
    }

    private void reportPosition(int index) {
        JSONObject event = new JSONObject();
        // If putting the index fails, the event is still reported, just without it.
        try {
            event.put(StringDecoder.decode(""), index);
        } catch (Throwable ignored) {
        }
        EventReporter.report(this.adModel, this.slotId, StringDecoder.decode(""), event);
    }

    private void setTextAlpha(TextView textView, int alpha) {
        // Keeps the red, green and blue of the current color and swaps only the alpha; for
        // example, 90 out of 255 leaves the text at about 35% opacity.
        int currentTextColor = textView.getCurrentTextColor();
        textView.setTextColor(Color.argb(alpha, Color.red(currentTextColor), Color.green(currentTextColor), Color.blue(currentTextColor)));
    }

    private void handleClick(JSONObject action, View view) {
        int optInt = action.optInt(StringDecoder.decode(""));
        String optString = action.optString(StringDecoder.decode(""));
        String optString2 = action.optString(StringDecoder.decode(""));
        // An action that fails isValidAction is dropped silently; otherwise the click handler also
        // learns whether the constructor's context is an Activity.
        if (!isValidAction(optInt, optString, optString2)) {
            return;
        }
        AdClickHandler.handleClick(resolveContext(view), this.context instanceof Activity, action, this.adModel, this.slotId, TagUtils.getType(this.slotId), null, adWidget);
    }

    // Resolves each template value of the nested object against the current item's data.
    private void resolveDataBindings(JSONObject action, JSONObject itemData) {
        if (action == null || itemData == null) {
            return;
        }
        resultJson = action.optJSONObject(StringDecoder.decode(""));
        if (resultJson == null) {
            return;
        }
        Iterator<String> it = resultJson.keys();
        while (it.hasNext()) {
            String next = it.next();
            // Each value is cast to String outside the inner try, so a value of another type
            // throws up to handleAction, whose catch logs it and returns false.
            String template = (String) resultJson.opt(next);
            try {
                resultJson.putOpt(next, TemplateResolver.resolve(template, itemData));
            } catch (Throwable ignored) {
            }
        }
        try {
            action.putOpt(StringDecoder.decode(""), resultJson);
        } catch (Throwable ignored) {
        }
    }

    // Hides both side views for a single item, otherwise dims one of them depending on the flags.
    private void applyViewAlpha(boolean userSwiping, boolean visible, boolean scrolling) {
        ComponentHost componentHost;
        ComponentHost componentHost2 = this.prevComponent;
        // Both side components must exist, or nothing changes.
        if (componentHost2 == null || (componentHost = this.nextComponent) == null) {
            return;
        }
        View view = (View) componentHost2.getView();
        View view2 = (View) componentHost.getView();
        if (items != null && items.length() == 1) {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else if (!userSwiping) {
            if (visible) {
                if (view instanceof TextView) {
                    setTextAlpha((TextView) view, 90);
                }
                if (view2 instanceof TextView) {
                    setTextAlpha((TextView) view2, 255);
                }
            } else if (scrolling) {
                if (view instanceof TextView) {
                    setTextAlpha((TextView) view, 255);
                }
                if (view2 instanceof TextView) {
                    setTextAlpha((TextView) view2, 90);
                }
            } else {
                if (view instanceof TextView) {
                    setTextAlpha((TextView) view, 255);
                }
                if (view2 instanceof TextView) {
                    setTextAlpha((TextView) view2, 255);
                }
            }
        }
    }

    private boolean isValidAction(int type, String first, String second) {
        // Types 1 and 3 need a valid first string; type 2 needs at least one non-empty string and
        // a valid second one; any other type passes. For type 2 with both strings empty, the
        // result is false before any validation.
        if (type == 1 || type == 3) {
            return StringValidator.isValid(first);
        }
        if (type != 2) {
            return true;
        }
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return false;
        }
        return StringValidator.isValid(second);
    }

    public void refreshAlpha() {
        // Before any page change all three flags are false, so this sets both side texts to full
        // opacity, unless there is only one item.
        applyViewAlpha(userSwiping, visible, scrolling);
    }

    public void bindComponent(ComponentHost<View> componentHost) {
        this.swiperComponent = componentHost.findChildById(StringDecoder.decode(""));
        // If the found child is not a SwiperComponent, the method returns before reading items or
        // the side components, so none of the other features work.
        if (!(swiperComponent instanceof SwiperComponent)) {
            return;
        }
        items = config.optJSONArray(StringDecoder.decode(""));
        prevComponent = componentHost.findChildById(StringDecoder.decode(""));
        nextComponent = componentHost.findChildById(StringDecoder.decode(""));
        ((SwiperComponent) swiperComponent).setSwiperListener(new SwiperListener() {
            @Override
            public void onPageChanged(boolean userSwiping, int itemIndex, int position, boolean visible, boolean scrolling) {
                // State is stored before the alpha update and the report so that later calls see
                // the latest page.
                SwiperController.setItemIndex(SwiperController.this, itemIndex);
                SwiperController.setPosition(SwiperController.this, position);
                SwiperController.setUserSwiping(SwiperController.this, userSwiping);
                SwiperController.setVisible(SwiperController.this, visible);
                SwiperController.setScrolling(SwiperController.this, scrolling);
                SwiperController.updateAlphaState(SwiperController.this, userSwiping, visible, scrolling);
                SwiperController.notifyPosition(SwiperController.this, itemIndex);
            }
        });
    }

    public void setWidget(AdWidget widget) {
        this.adWidget = widget;
    }

    public boolean handleAction(ChainRequest chainRequest) {
        resultJson = null;
        // The first item and the unset state are left unhandled, so the caller gets false.
        if (itemIndex == -1 || itemIndex == 0) {
            return false;
        }
        try {
            JSONObject params = chainRequest.getParams();
            if (params == null) {
                return false;
            }
            JSONObject action = params.optJSONObject(StringDecoder.decode(""));
            if (action == null) {
                return false;
            }
            // The action needs its boolean flag set and an int field other than -1.
            if (!action.optBoolean(StringDecoder.decode("")) || action.optInt(StringDecoder.decode("")) == -1) {
                return false;
            }
            if (items != null) {
                // optJSONObject gives null for an index outside items; resolveDataBindings then
                // returns early without touching resultJson.
                String first = TemplateResolver.resolve(action.optString(StringDecoder.decode("")), items.optJSONObject(itemIndex));
                String second = TemplateResolver.resolve(action.optString(StringDecoder.decode("")), items.optJSONObject(itemIndex));
                action.put(StringDecoder.decode(""), first);
                action.put(StringDecoder.decode(""), second);
                resolveDataBindings(action, items.optJSONObject(itemIndex));
            }
            // True is returned once handleClick runs, even when isValidAction rejects the action
            // inside it; a null component or any other Throwable is logged and gives false.
            handleClick(action, chainRequest.getComponent().getView());
            return true;
        } catch (Throwable e) {
            Logger.log(tag, e.getMessage());
            return false;
        }
    }

    public void nextPage() {
        // Does nothing before the first page change; otherwise asks the swiper for the page after
        // the last reported position.
        if (swiperComponent instanceof SwiperComponent && position != -1) {
            ((SwiperComponent) swiperComponent).setCurrentItem(position + 1);
        }
    }

    public void previousPage() {
        if (swiperComponent instanceof SwiperComponent && position != -1) {
            ((SwiperComponent) swiperComponent).setCurrentItem(position - 1);
        }
    }

    public JSONObject getResultJson() {
        return resultJson;
    }

    /**
     * Static writers called by the anonymous listener; their return values are not used there.
     */
    private static int setItemIndex(SwiperController controller, int index) {
        controller.itemIndex = index;
        return index;
    }

    private static int setPosition(SwiperController controller, int position) {
        controller.position = position;
        return position;
    }

    private static boolean setUserSwiping(SwiperController controller, boolean userSwiping) {
        controller.userSwiping = userSwiping;
        return userSwiping;
    }

    private static boolean setVisible(SwiperController controller, boolean visible) {
        controller.visible = visible;
        return visible;
    }

    private static boolean setScrolling(SwiperController controller, boolean scrolling) {
        controller.scrolling = scrolling;
        return scrolling;
    }

    private static void updateAlphaState(SwiperController controller, boolean userSwiping, boolean visible, boolean scrolling) {
        controller.applyViewAlpha(userSwiping, visible, scrolling);
    }

    private static void notifyPosition(SwiperController controller, int index) {
        controller.reportPosition(index);
    }
}
