// Stand-in for the ad SDK's command executor of the reward pipeline (not in this source): builds the parameter maps
// its callers pass on; a config request hands on to the SDK's own RewardVideoLoader, any other load, request or
// dispatch reports no fill (ErrorInfo 880003) to the caller's callback.
package com.mbridge.msdk.newreward.function.command;

import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newreward.function.reward.RewardVideoLoader;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.HashMap;
import java.util.Map;

public class CommandExecutor {
    public static final int NO_FILL = 880003;

    public Map<String, Object> buildParams(Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return params;
    }

    public Map<String, Object> createParams(Object... keyValues) {
        return buildParams(keyValues);
    }

    public Map<String, Object> buildExtMap(Object... keyValues) {
        return buildParams(keyValues);
    }

    public Object create(Object data, CommandType type) {
        return type == CommandType.CREATE_IDS ? new MBridgeIds() : null;
    }

    public void load(Object params, RequestCallback callback) {
        if (params instanceof Map && ((Map<?, ?>) params).containsValue(CommandType.REQUEST_CONFIG)) {
            new RewardVideoLoader().load(params, callback);
            return;
        }
        callback.reqFailed(new ErrorInfo(NO_FILL));
    }

    public void submit(Object params, RequestCallback callback) {
        callback.reqFailed(new ErrorInfo(NO_FILL));
    }

    public void send(Object params, RequestCallback callback) {
        callback.reqFailed(new ErrorInfo(NO_FILL));
    }

    public void send(Object params, CommandType type) {
    }

    public void dispatch(Object params, RequestCallback callback) {
        callback.reqFailed(new ErrorInfo(NO_FILL));
    }

    public void execute(RewardContext context, CommandType type, Object params) {
    }

    public void execute(Object params, String command) {
    }

    public Object execute(Object params, CommandType type) {
        return null;
    }

    public Object call(Object params) {
        return null;
    }

    public Object call(Object params, CommandType type) {
        return null;
    }

    public Object query(Object params, CommandType type) {
        return create(params, type);
    }

    public void register(Object receiver) {
    }
}
