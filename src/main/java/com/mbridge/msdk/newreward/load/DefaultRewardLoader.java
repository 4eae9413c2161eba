/*
 * Concrete loader that receives the outcome of the dispatch made in bindUnit. A failure records
 * the error on the unit and in the shared response cache, then either retries through requestLoad
 * or reports through onLoadFailed. A success arrives as a map whose type and payload entries go to
 * handleResult.
 */
package com.mbridge.msdk.newreward.load;

import app.strings.ReflectHelper;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ResponseCache;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;

import java.util.Map;

public final class DefaultRewardLoader extends AbstractRewardLoader {
    public DefaultRewardLoader(CommandExecutor commandHandler) {
        super(commandHandler);
    }

    @Override
    public void reqFailed(ErrorInfo errorInfo) {
        if (errorInfo != null && rewardUnit != null) {
            try {
                RewardContext context = rewardUnit;
                // Only error type -1 also stamps the unit's last fail time; every error type still
                // updates the error code and the cache.
                if (errorInfo.getErrorType() == -1) {
                    rewardUnit.setLastFailTime(System.currentTimeMillis());
                }
                context.setErrorCode("" + errorInfo.getErrorType());
                // The key joins the app id, unit id, request key and placement id with fixed
                // separators, so each of the four values gets its own cache entry.
                String cacheKey = rewardUnit.getAppId() + ReflectHelper.decodeString("") + rewardUnit.getUnitId() + ReflectHelper.decodeString("") + rewardUnit.getRequestKey() + ReflectHelper.decodeString("") + rewardUnit.getPlacementId();
                ResponseCache cache = ResponseCache.getInstance();
                cache.put(cacheKey, errorInfo.getErrorType(), errorInfo.getRequestId(), System.currentTimeMillis());
            } catch (Exception ex) {
                if (MBridgeConstans.DEBUG) {
                    ex.printStackTrace();
                }
            }
        }
        // A new request is made only when the unit is not preloading, not showing and not ready;
        // in any of those three states the failure is reported at once.
        if (!rewardUnit.isPreloading() && !rewardUnit.isShowing() && !rewardUnit.isReady()) {
            requestLoad(errorInfo);
        } else {
            onLoadFailed(mbridgeIds, errorInfo);
        }
    }

    @Override
    public void reqSuccessful(Object result) {
        // The result must be a Map holding an Integer under the type key, or the cast or unboxing
        // throws; the type chooses the handleResult path.
        Map variables = (Map) result;
        handleResult(((Integer) variables.get(ReflectHelper.decodeString(""))).intValue(), variables.get(ReflectHelper.decodeString("")));
    }
}
