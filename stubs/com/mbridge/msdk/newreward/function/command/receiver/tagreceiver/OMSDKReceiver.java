// Stand-in for the ad SDK's reward command receiver OMSDKReceiver (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.tagreceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class OMSDKReceiver extends CommandReceiver {
}
