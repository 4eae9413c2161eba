// Stand-in for the ad SDK's reward command receiver registry (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver;

public class ReceiverRegistry {
}
