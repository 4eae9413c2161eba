// Stand-in for the ad SDK's reward command receiver ReportReceiver (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.concretereceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class ReportReceiver extends CommandReceiver {
}
