/*
 * Express click handler that adds the video playback position to each click. Before delegating, it
 * sets a click source from the clicked view's tag and puts the current VideoState position into
 * the extra parameters. After the base handling it reports a click event.
 */
package com.bytedance.sdk.openadsdk.component.express;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.component.video.VideoState;
import com.bytedance.sdk.openadsdk.core.click.ExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats.click.ClickEventReporter;

import java.util.HashMap;

import app.strings.ReflectHelper;

public class VideoExpressView extends ExpressClickHandler {
  /**
   * Shared with the code that updates playback, and read only when a click is dispatched, so it
   * always reflects the latest position set.
   */
  private final VideoState videoState;
  public VideoExpressView(@NonNull  Context context, @NonNull AdModel model,
      @NonNull  String type, int formType, VideoState videoState) {
    super(context, model, type, formType);
    this.videoState = videoState;
  }

  @Override
  public void dispatchClick(View view, float x1, float y1, float x2, float y2, SparseArray<TouchClickListener.TouchInfo> touchInfos, boolean fromUser) {
    // Both branches set a click source, so the base handler never sees a click without one.
    if (view.getTag() == ReflectHelper.decodeString("")) {
       this.setClickSource(ReflectHelper.decodeString(""));
    } else {
       this.setClickSource(ReflectHelper.decodeString(""));
    }

    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put(ReflectHelper.decodeString(""), videoState.getPosition());
    this.setExtraParams(hashMap);
    super.dispatchClick(view, x1, y1, x2, y2, touchInfos, fromUser);
    // Reported only after super.dispatchClick returns, so an exception in the base handling skips
    // this report.
    ClickEventReporter.report(this.context, 9);
  }
}
