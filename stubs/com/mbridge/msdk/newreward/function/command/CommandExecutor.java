// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command;

public class CommandExecutor {
    public <T> T buildExtMap(java.lang.Object[] a0) {
        return null;
    }
    public <T> T buildParams(java.lang.Object[] a0) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.foundation.message.ErrorInfo a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, int a7) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.foundation.same.report.cache.ReportParams2 a1) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.bid.RewardBidInfo a1, java.lang.String a2, com.mbridge.msdk.newreward.function.command.CommandExecutor a3, java.lang.String a4, java.lang.Object a5) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.function.command.CommandExecutor a1, java.lang.String a2, com.mbridge.msdk.newreward.queue.RewardContext a3) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, com.mbridge.msdk.newreward.function.command.CommandExecutor a3, java.lang.String a4, java.lang.Integer a5, java.lang.String a6, com.mbridge.msdk.foundation.message.ErrorInfo a7) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, com.mbridge.msdk.newreward.queue.RewardContext a3) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, java.lang.Long a3) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, java.lang.String a3) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, java.lang.reflect.Method a3, java.lang.String a4, java.lang.Object a5, java.lang.String a6, java.lang.Object[] a7, java.lang.String a8, java.lang.Object a9) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, com.mbridge.msdk.newreward.queue.RewardContext a1, java.lang.String a2, java.util.Map a3, java.lang.String a4, java.lang.String a5) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, int a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, int a7) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, java.lang.Object a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, int a7, java.lang.String a8, int a9, java.lang.String a10, int a11) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        return null;
    }
    public <T> T buildParams(java.lang.String a0, java.util.List a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, int a7, java.lang.String a8, int a9, java.lang.String a10, int a11) {
        return null;
    }
    public <T> T call(java.lang.Object a0) {
        return null;
    }
    public <T> T call(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public <T> T create(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public void dispatch(java.lang.Object a0, java.lang.Object a1) {
    }
    public void execute(com.mbridge.msdk.newreward.queue.RewardContext a0, com.mbridge.msdk.newreward.function.command.CommandType a1, java.lang.Object a2) {
    }
    public void execute(com.mbridge.msdk.newreward.queue.RewardContext a0, com.mbridge.msdk.newreward.function.command.CommandType a1, java.util.Map a2) {
    }
    public <T> T query(java.util.Map a0, java.lang.String a1) {
        return null;
    }
    public void register(java.lang.Object a0) {
    }
    public void send(java.lang.Object a0, java.lang.String a1) {
    }
    public void send(java.util.Map a0, com.mbridge.msdk.newreward.request.RequestCallback a1) {
    }
    public void submit(java.lang.Object a0, com.mbridge.msdk.newreward.core.request.RequestCallback a1) {
    }
}
