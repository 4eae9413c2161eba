/*
 * Preloads campaigns in the background by walking two lists of (unit, campaign) items, non-reward
 * (type 94) and reward (type 287), and loading them one at a time. The lists are persisted through
 * a CampaignStore. Handler message 1 is a repeating tick every delayMillis; message 2 handles the
 * next item. A tick starts a new round only when neither list is partway through, and the
 * non-reward list is always drained before the reward list. start must run first, because it
 * creates the database objects that the add methods and the status checks use.
 */
package com.mbridge.msdk.queue;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao2;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.db.CampaignStore;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.QueueItem;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.reward.adapter.RewardAdapter;
import com.mbridge.msdk.reward.adapter.RewardListener;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.util.LinkedList;
import java.util.List;

import strings.StringDecoder;

public final class CampaignQueue {


    /**
     * Cleared only in start and checked on each tick; while it is true the ticking stops and is
     * not rescheduled.
     */
    private boolean isPaused = false;//是否暂停

    /**
     * Each list pairs with the index below it, which points at the next item to load in the
     * current round.
     */
    private LinkedList<QueueItem> nonRewardQueue;
    private LinkedList<QueueItem> rewardQueue;

    private int nonRewardIndex = 0;
    private int rewardIndex = 0;

    /**
     * Period of the message-1 tick, set by start.
     */
    private long delayMillis;//循环间隔时间,单位毫秒

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that first
     * initialises QueueHolder. That thread must therefore have a Looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            synchronized (CampaignQueue.this) {
                switch (msg.what) {
                    case 1:// 循环
                        if (isPaused()) {
                            return;
                        }
                        // The round check runs first, then the tick posts itself again, so ticks
                        // keep going every delayMillis until paused.
                        scheduleNextRound(getDelayMillis());
                        sendMessageDelayed(obtainMessage(1), getDelayMillis());
                        break;
                    case 2: //进行本次循环
                        pollNextCampaign();
                        break;
                }
            }

        }
    };
    /**
     * Gives the per-campaign status used by processCampaign. While it is null, every item is
     * loaded.
     */
    private CampaignDao2 campaignDb;
    private CampaignStore campaignStore;
    private VideoCacheConfig unitInfo;
    /**
     * Shared by the store and the DAO so that both use one database helper.
     */
    private CampaignDbHelper databaseHelper;

    private CampaignQueue() {
        nonRewardQueue = new LinkedList<QueueItem>();
        rewardQueue = new LinkedList<QueueItem>();
    }

    /**
     * 开始定时循环
     */
    public final void start(long delayMillis) {
        // Each database object is created only once, so a repeated start reuses them.
        if (null == databaseHelper) {
            databaseHelper = CampaignDbHelper.create(SdkController.getInstance().getContext());
        }
        if (null == campaignStore) {
            campaignStore = CampaignStore.create(databaseHelper);
        }
        //加载值对象列表
        List<QueueItem> rewards = this.campaignStore.queryByType(287);
        if (null != rewards ) {
            rewardQueue.addAll(rewards);
            //将值对象的任务填充进 生产者队列
            for (QueueItem item :rewards ) {
                addRewardCampaign(item.getUnitId(), item.getCampaignId());
            }
        }
        //加载值对象列表
        List<QueueItem> nonRewards = this.campaignStore.queryByType(94);
        if (null != nonRewards ) {
            nonRewardQueue.addAll(nonRewards);
            //将值对象的任务填充进 生产者队列
            for (QueueItem item :nonRewards ) {
                addNonRewardCampaign(item.getUnitId(), item.getCampaignId());
            }
        }

        if (null == this.campaignDb) {
            this.campaignDb = CampaignDao2.create(this.databaseHelper);
        }
        if (null == this.unitInfo) {
            this.unitInfo = VideoCacheManager.getInstance().getCacheConfig();
        }

        // The first tick fires only after one full delay.
        this.delayMillis = delayMillis;
        this.isPaused = false;
        handler.sendMessageDelayed(handler.obtainMessage(1), this.delayMillis);
    }

    /**
     * A list counts as busy when its index is non-zero and has not reached the end. For example,
     * with 3 items and index 1 the method returns; with index 3 or 0 it continues. Only when both
     * lists are idle are the indexes reset and message 2 posted to begin a fresh pass.
     */
    private void scheduleNextRound(long mDelayMillis) {

        //检查生产者队列状态
        if (null != nonRewardQueue && nonRewardQueue.size() > 0 && nonRewardIndex != 0 && nonRewardQueue.size() > nonRewardIndex) {//表示队列中还有任务未执行

            return;
        }
        if (null != rewardQueue && rewardQueue.size() > 0 && rewardIndex != 0 && rewardQueue.size() != rewardIndex) {//表示队列中还有任务未执行

            return;
        }

        rewardIndex = 0;
        nonRewardIndex = 0;
        handler.sendMessage(handler.obtainMessage(2));//从队列中获取任务执行
        return;
    }

    private long getDelayMillis() {
        return this.delayMillis;
    }

    private boolean isPaused() {
        return isPaused;
    }

    /**
     * The index advances before the item is checked, so an item that fails is not retried in the
     * same round. When both lists are exhausted nothing is posted, and the chain waits for the
     * next tick to reset it.
     */
    private void pollNextCampaign() {
        try{
            if (null != nonRewardQueue && nonRewardQueue.size() > 0 && nonRewardIndex < nonRewardQueue.size()) {
                QueueItem item = nonRewardQueue.get(nonRewardIndex);
                nonRewardIndex++;
                if (processCampaign(item)) {//开始执行
                    requestCampaign(item.getUnitId(), item.getCampaignId(), false);
                }
            } else if (null != rewardQueue && rewardQueue.size() > 0 && rewardIndex < rewardQueue.size()) {
                QueueItem item = rewardQueue.get(rewardIndex);
                rewardIndex++;
                if (processCampaign(item)) {//开始执行
                    requestCampaign(item.getUnitId(), item.getCampaignId(), true);
                }
            }
        }catch(Throwable e){
            SdkLog.logError(StringDecoder.decodeString(""),
        e.getMessage(), e);
        }
    }

    /**
     * 检查数据库中该任务的状态,状态为-1时将其移除;不需要加载时进入下一轮
     *
     * @return true 表示需要加载
     */
    private boolean processCampaign(QueueItem item) {
        if (null != item && !TextUtils.isEmpty(item.getCampaignId())) {
            String id = item.getCampaignId();
            try {
                if (null == this.campaignDb) {
                    return true;
                }
                // Stays 0 when no cache config was available.
                long mCheckIntervalMillis = 0;
                if(this.unitInfo != null){
                    mCheckIntervalMillis = this.unitInfo.getCheckIntervalMillis();
                }
                int status = this.campaignDb.checkStatus(id, mCheckIntervalMillis);

                switch (status) {
                    case -1:
                        if (!TextUtils.isEmpty(id)) {//从队列中删除生产者队列中本ID相关信息
                            if (null != nonRewardQueue && nonRewardQueue.contains(id)) {
                                nonRewardQueue.remove(id);
                            } else if (null != rewardQueue && rewardQueue.contains(id)) {
                                rewardQueue.remove(id);
                            }
                            //从数据库中删除相关的值对象
                            if (null != this.campaignStore) {
                                this.campaignStore.delete(id);
                            }
                        }
                        break;
                    case 1:
                        return true;
                }
            } catch (Throwable e) {
                SdkLog.logError(StringDecoder.decodeString(""),
                        e.getMessage(), e);
                // When the status check fails, the item is loaded anyway.
                return true;
            }
            try {
                this.handler.sendMessage(this.handler.obtainMessage(2));//进入下一轮
            } catch (Throwable e) {
                SdkLog.logError(StringDecoder.decodeString(""),
                        e.getMessage(), e);
            }
            return false;
        }
        return false;
    }

    /**
     * 将单个视频请求发送出去
     */
    private void requestCampaign(String unitId, final String campaignId, boolean rewardMode) {
        try {
            final Context context = SdkController.getInstance().getContext();
            // With no context, no load starts and no next message is posted.
            if (context == null) return;
            final RewardAdapter adapter = new RewardAdapter(context, unitId, campaignId);
            adapter.setRewardMode(rewardMode);
            adapter.setListener(new RewardListener() {
                // Only the error and failure callbacks post message 2 to continue; onSuccess posts
                // nothing.
                @Override
                public void onSuccess(List<CampaignEx> campaigns, ReportParams params) {

                }

                @Override
                public void onError(List<CampaignEx> campaigns, ErrorInfo errorInfo, ReportParams params) {
                    handler.sendMessage(handler.obtainMessage(2));
                    // Cleared after advancing so the adapter no longer calls back into this queue.
                    adapter.setListener(null);
                }

                @Override
                public void onFailed(String message, ReportParams params) {
                    handler.sendMessage(handler.obtainMessage(2));
                    adapter.setListener(null);
                }

            });
            ReportParams params = new ReportParams();
            // Each request gets an MD5 of a freshly generated id as its prefix.
            params.setPrefix(SameMD5.getMD5(NumberUtils.generateId()));
            params.setCachedId(campaignId);
            // The ad type follows the list the item came from: 287 for reward and 94 for
            // non-reward.
            if (rewardMode) {
                params.setAdType(287);
            } else {
                params.setAdType(94);
            }
            params.setDeviceId(StringDecoder.decodeString(""));
            params.setRequestType(StringDecoder.decodeString(""));
            adapter.load(1, 8000, false, params);
        } catch (Exception e) {
            SdkLog.logError(StringDecoder.decodeString(""), e.getMessage(), e);
        }
    }

    public static final class QueueHolder {
        public static CampaignQueue instance = new CampaignQueue();
    }

    /**
     * The item is saved to the store only once start has created it; before that it lives only in
     * memory.
     */
    public final void addNonRewardCampaign(String unitId, String campaignId) {
        if (!this.nonRewardQueue.contains(campaignId)) {
            QueueItem item = new QueueItem(unitId, campaignId, 94);
            this.nonRewardQueue.add(item);
            if(null != this.campaignStore) {
                this.campaignStore.save(unitId, campaignId, 94);
            }
        }
    }

    /**
     * Same as addNonRewardCampaign, but for the reward list with type 287.
     */
    public final void addRewardCampaign(String unitId, String campaignId) {
        if (!this.rewardQueue.contains(campaignId)) {
            QueueItem item = new QueueItem(unitId, campaignId, 287);
            this.rewardQueue.add(item);
            if(null != this.campaignStore) {
                this.campaignStore.save(unitId, campaignId, 287);
            }
        }
    }
}
