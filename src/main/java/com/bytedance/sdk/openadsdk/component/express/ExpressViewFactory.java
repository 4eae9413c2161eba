/*
 * Builds click handlers for app-open express ads from an ad model, an activity and a shared
 * VideoState. Each of the three factory methods creates a handler of a different type with form
 * type 4 and binds it to an ad view. Each then calls attachTracker and fillRenderParams, in that
 * order. The VideoState is captured by reference, so the overriding dispatchClick methods read the
 * position at click time, not at construction.
 */
package com.bytedance.sdk.openadsdk.component.express;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.component.video.VideoState;
import com.bytedance.sdk.openadsdk.component.view.PAGAppOpenAdExpressView;
import com.bytedance.sdk.openadsdk.core.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.CallContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.MethodHandler;
import com.bytedance.sdk.openadsdk.tracking.base.impl.TrackerFactory;

import java.util.HashMap;

import app.strings.ReflectHelper;

public class ExpressViewFactory {
  /**
   * The handler is built on the application context, but its ad view and anchor view are looked up
   * in the activity, so the activity's layout must already be set; findViewById returns null
   * otherwise and that null is passed on.
   */
  public static VideoExpressView createExpressView(AdModel model, Activity activity, VideoState videoState) {
    VideoExpressView videoExpressView = new VideoExpressView(activity.getApplicationContext(), model, ReflectHelper.decodeString(""), 4, videoState);
    videoExpressView.setAdView(activity.findViewById(android.R.id.content));
    videoExpressView.setAnchorView(activity.findViewById(520093713));
    attachTracker(activity.getApplicationContext(), model, videoExpressView);
    fillRenderParams(videoExpressView, model);
    return videoExpressView;
  }

  public static MethodHandler createNativeExpressView(AdModel model, Activity context, VideoState videoState, PAGAppOpenAdExpressView va2Express) {
    // Unlike the other two factories, this handler gets the activity itself as its context, not
    // the application context.
    MethodHandler nativeExpressView = new MethodHandler(context, model, ReflectHelper.decodeString(""), 4) {
      @Override
      public void dispatchClick(View view, float x1, float y1, float x2, float y2, SparseArray<TouchClickListener.TouchInfo> touchInfos, boolean fromUser) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ReflectHelper.decodeString(""), videoState.getPosition());
        // The position is stored before super.dispatchClick runs so that the click being handled
        // carries the playback position current at that moment.
        setExtraParams(hashMap);
        super.dispatchClick(view, x1, y1, x2, y2, touchInfos, fromUser);
      }
    };
    nativeExpressView.setAdView(va2Express);
    attachTracker(context.getApplicationContext(), model, nativeExpressView);
    fillRenderParams(nativeExpressView, model);
    return nativeExpressView;
  }

  /**
   * A null model leaves the handler without a tracker and returns quietly; only interaction type 4
   * gets one, and any other type leaves the handler unchanged.
   */
  private static void attachTracker(Context context, AdModel model, BaseClickHandler clickHandler) {
    if (model == null) {
      return;
    }
    if (model.getInteractionType() == 4) {
      clickHandler.setTracker(TrackerFactory.createTracker(context, model, ReflectHelper.decodeString("")));
    }
  }

  /**
   * The model must be non-null, since it is dereferenced with no check. The map holds the render
   * data, a string chosen by whether the model is a video ad, and a number that is 3 for a
   * playable model and 1 otherwise.
   */
  public static void fillRenderParams(BaseClickHandler clickHandler, AdModel model) {
    HashMap<String, Object> params = new HashMap<>();
    params.put(ReflectHelper.decodeString(""), model.getRenderData());
    params.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(AdModel.isVideoAd(model)
            ? ""
            : ""));
    params.put(ReflectHelper.decodeString(""), PlayableUtils.isPlayable(model) ? 3 : 1);
    clickHandler.setExtraParams(params);
  }

  public static CallContext createTemplateView(AdModel model, Activity activity, VideoState videoState, PAGAppOpenAdExpressView va2Express) {
    // Same click behaviour as createNativeExpressView, but built on a CallContext with the
    // application context, and the express view is passed through a View cast.
    CallContext method = new CallContext(activity.getApplicationContext(), model, ReflectHelper.decodeString(""), 4) {
      @Override
      public void dispatchClick(View view, float x1, float y1, float x2, float y2, SparseArray<TouchClickListener.TouchInfo> touchInfos, boolean fromUser) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ReflectHelper.decodeString(""), videoState.getPosition());
        setExtraParams(hashMap);
        super.dispatchClick(view, x1, y1, x2, y2, touchInfos, fromUser);
      }
    };
    method.setAdView((View) va2Express);
    attachTracker(activity.getApplicationContext(), model, method);
    fillRenderParams(method, model);
    return method;
  }
}
