// Stand-in for the ad SDK's reward show receiver ShowOfferReceiver (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

import com.mbridge.msdk.newreward.function.command.receiver.ConcreteReceiver;

public class ShowOfferReceiver extends ConcreteReceiver {
}
