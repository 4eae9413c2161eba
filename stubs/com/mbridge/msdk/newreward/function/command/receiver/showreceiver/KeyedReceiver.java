// Stand-in for the ad SDK's keyed show receiver (class not in the sources): a show receiver.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

public class KeyedReceiver extends com.mbridge.msdk.newreward.function.command.receiver.ShowReceiver {
}
