// Stand-in for the ad SDK's reward command receiver MoreOfferPreSendTrackingReceiver (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class MoreOfferPreSendTrackingReceiver extends CommandReceiver {
}
