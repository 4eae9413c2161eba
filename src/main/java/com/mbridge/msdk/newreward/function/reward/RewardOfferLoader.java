/*
 * Requests a reward unit config for a campaign and stores the result in one of two slots on the
 * loader. loadOffer passes the request params to a RewardRequestHandler together with an
 * OfferLoadCallback that carries the slot type (1 primary, 2 secondary). On success the callback
 * adjusts expiry and size from the RewardContext, writes the config back through the loader's
 * setters, and then forwards the result to the caller's callback. Failures are turned into
 * reqFailed calls with code 880020 whenever a caller callback exists.
 */
package com.mbridge.msdk.newreward.function.reward;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.request.BaseRequestParams;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.request.RewardRequestHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

// 数据加载器，负责加载广告offer
public final class RewardOfferLoader {
   public List<Integer> typeList;
   /**
    * Written only by OfferLoadCallback; each slot stays null until a request of its type succeeds.
    */
   private RewardUnitConfig primaryResult;
   private RewardUnitConfig secondaryResult;

   public RewardOfferLoader() {
      this.typeList = new ArrayList<>();
   }

   public final RewardUnitConfig getPrimaryResult() {
      return this.primaryResult;
   }

   // type: 1 = primary, 2 = secondary
   public final void loadOffer(int type, RewardContext context, CampaignEx campaign,
         BaseRequestParams params, RequestCallback externalCallback) {
      // With no campaign nothing is requested; the caller gets a failure only if it passed a
      // callback, otherwise the call returns silently.
      if (campaign == null) {
         if (externalCallback != null) {
            ErrorInfo error = new ErrorInfo(880020, StringDecoder.decode(""));
            externalCallback.reqFailed(error);
         }
         return;
      }
      try {
         // 步骤1: 准备请求 - 先创建一个RewardRequestHandler
         RewardRequestHandler requestHandler = new RewardRequestHandler(context);
         try {
            // 步骤2: 发送请求，请求结果由回调处理
            requestHandler.process(params, new OfferLoadCallback(context, this, externalCallback, type));
         } catch (IOException e) { // 捕获潜在的IO错误
            if (externalCallback != null) {
               ErrorInfo error = new ErrorInfo(880020, e.getMessage());
               externalCallback.reqFailed(error);
            }
         }
      } catch (Exception e) {
         if (MBridgeConstans.DEBUG) {
            e.printStackTrace();
         }
      }
   }

   public final void setPrimaryResult(RewardUnitConfig config) {
      this.primaryResult = config;
   }

   public final RewardUnitConfig getSecondaryResult() {
      return this.secondaryResult;
   }

   public final void setSecondaryResult(RewardUnitConfig config) {
      this.secondaryResult = config;
   }

   // 实现request callback接口
   public static final class OfferLoadCallback implements RequestCallback {
      private RewardContext requestParams;
      private RewardOfferLoader owner;
      private RequestCallback externalCallback;
      private int dataType; // 1 = primary, 2 = secondary

      public OfferLoadCallback(RewardContext requestParams, RewardOfferLoader owner,
            RequestCallback externalCallback, int dataType) {
         this.requestParams = requestParams;
         this.owner = owner;
         this.externalCallback = externalCallback;
         this.dataType = dataType;
      }

      @Override
      public final void reqFailed(ErrorInfo error) {
         // Failures are only forwarded; an exception thrown by the caller's own handler is logged
         // rather than propagating back into the request handler.
         if (this.externalCallback == null) {
            return;
         }
         try {
            this.externalCallback.reqFailed(error);
         } catch (Exception e) {
            SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
         }
      }

      @Override
      public final void reqSuccessful(Object result) {
         try {
            // A result that is not a RewardUnitConfig throws at the cast, and a null result throws
            // on the next call; both end in the catch below as a 880020 failure.
            RewardUnitConfig unitConfig = (RewardUnitConfig) result;
            // 1. 设置expire time
            unitConfig.setExpireTime(this.requestParams.getExpireTime());
            
            // 2. 计算显示尺寸
            int size = (int) (this.requestParams.getBaseSize() * 1.2);
            unitConfig.setWidth(size);
            unitConfig.setHeight(size);
            
            // 3. 确保不低于最小过期时间
            unitConfig.setExpireTime(Math.max(this.requestParams.getMinExpireTime(),
                  unitConfig.getExpireTime()));

            // 4. 根据类型存储结果
            if (this.dataType == 1) { // primary
               this.owner.setPrimaryResult(unitConfig);
            } else if (this.dataType == 2) {
               this.owner.setSecondaryResult(unitConfig);
            }
            
            // 5. 设置全局session ID
            if (!TextUtils.isEmpty(unitConfig.getAppId())) {
               MBridgeGlobalCommon.SESSION_ID = unitConfig.getAppId();
            }
            
            // 6. 通知外部回调
            if (this.externalCallback == null) {
               return;
            }
            // The original result object is forwarded, which is the same instance just adjusted
            // and stored.
            this.externalCallback.reqSuccessful(result);
         } catch (Exception e) {
            SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            // An exception thrown by the caller's own reqSuccessful also lands here, so that
            // caller then receives reqFailed as well.
            if (this.externalCallback != null) {
               ErrorInfo error = new ErrorInfo(880020, e.getMessage());
               this.externalCallback.reqFailed(error);
            }
         }
      }
   }
}
