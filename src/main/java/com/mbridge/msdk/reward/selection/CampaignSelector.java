/*
 * Picks one stored campaign record to serve for a reward request by scoring cached records and
 * writing the outcome into a CampaignStatus. selectCampaign decodes a score threshold and a
 * setting id from the selection key. loadCampaigns then fetches recent records within the
 * configured age, and rankCampaigns drops records whose apps are installed or that the
 * CampaignFilter rejects, decays each remaining score by age and use count, and keeps the best one
 * that clears the threshold. The shared TrackingManager supplies settings, records and the current
 * status, takes the state updates for rejected records and receives the scored list for pruning.
 * reportSelection sends the candidate, filtered and installed ids, the result and the scored list
 * as one report event, and onCampaignsLoaded reruns the ranking after a normal load with a
 * threshold of -1 and no report.
 */
package com.mbridge.msdk.reward.selection;

import android.text.TextUtils;

import strings.StringDecoder;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.SettingsManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportExtraParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tracking.CampaignRecord;
import com.mbridge.msdk.foundation.tracking.CampaignStatus;
import com.mbridge.msdk.foundation.tracking.TrackingManager;

import com.mbridge.msdk.reward.adapter.CampaignFilter;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 奖励化Campaign选择器
 * 用于选择最适合发放奖励的Campaign
 * 将解析后的结果写入 CampaignStatus
 */
public final class CampaignSelector {
    private static String logTag = StringDecoder.decodeString("");
    
    /**
     * Shared source of settings, stored records, the current selection status and record updates.
     * It stays null when construction fails, so each public method checks it before use;
     * loadCampaigns relies on selectCampaign having already done that check.
     */
    private TrackingManager cacheManager;
    
    public CampaignSelector(String unitId, boolean unrtexEnabled) {
        // Builds the manager from the unit's setting plus the cached video entry for this app id
        // and unit; any exception here is only printed, leaving cacheManager null.
        try {
            // 获取单元配置
            this.cacheManager = SettingsManager.getInstance().getSetting(unitId, VideoCacheManager.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getAppId(), unitId, unrtexEnabled).getRawArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 从本地存储加载Campaign
     */
    private CampaignStatus loadCampaigns(double score, String CampaignId, CampaignFilter adapter, ReportParams gs, String adData, int key) {
        // 获取当前选择状态
        CampaignStatus selectionStatus = this.cacheManager.getStatus();
        // Returns the manager's current status unchanged when its state is already above 0.
        // Otherwise it looks up the setting by CampaignId, reads the recent-record limit (default
        // 10) and the candidate limit (default 20), and hands the records to rankCampaigns with
        // reporting on. Every failure path here sets a reason and STATUS_FAILED on that same
        // shared status object and returns it.
        try {
            int mostrecentUsedCount = 10;
            int highestScoringCandidatesCount = 20;
            // 状态已确定时直接返回
            if(selectionStatus.getState() > 0) {
                return selectionStatus;
            }
            // 获取选择配置
            JSONObject settingObj = this.cacheManager.findCampaign(CampaignId);
            if (settingObj != null) {
                // 获取最近使用记录查询数量
                mostrecentUsedCount = settingObj.optInt(StringDecoder.decodeString(""), mostrecentUsedCount);
                // 获取最高得分候选数量
                highestScoringCandidatesCount = settingObj.optInt(StringDecoder.decodeString(""), highestScoringCandidatesCount);
                // 如果配置的值 > 0，则继续
                if(highestScoringCandidatesCount > 0) {
                    // 获取Campaign有效时长（秒），为0时使用默认值
                    long settingAge = settingObj.optLong(StringDecoder.decodeString(""), 8640000L);
                    // A lifetime of 0 falls back to the default of 8640000 seconds, which is 100
                    // days, so a zero setting does not shrink the window to nothing.
                    if(settingAge == 0) {
                        settingAge = 8640000L;
                    }
                    // The lifetime is in seconds and the cutoff in milliseconds: with the default,
                    // cutoffTime = now - 8640000 * 1000, and that cutoff goes to the manager's
                    // loadCampaigns together with the record count.
                    long LifetimeSeconds = settingAge;
                    // Campaign过期时间点
                    final long cutoffTime = System.currentTimeMillis() - LifetimeSeconds * 1000L;
                    // 获取最近使用Campaign列表，最多 mostrecentUsedCount 条
                    List<CampaignRecord> list = this.cacheManager.loadCampaigns(mostrecentUsedCount, cutoffTime);

                    if (list != null && list.size() > 0) {
                        return rankCampaigns(list, settingObj, highestScoringCandidatesCount, score, adapter, gs, adData, true, key);
                    } else {
                        selectionStatus.setReason(StringDecoder.decodeString(""));
                        selectionStatus.setState(CampaignStatus.STATUS_FAILED);
                        // An empty or null record list is reported here because rankCampaigns,
                        // which normally reports, is never reached; no scored list exists yet, so
                        // null is passed.
                        reportSelection(gs, adData, selectionStatus, null, settingObj, 2);
                    }
                } else {
                    // A candidate limit of 0 or below fails the selection without sending a
                    // report.
                    selectionStatus.setReason(StringDecoder.decodeString(""));
                    selectionStatus.setState(CampaignStatus.STATUS_FAILED);
                }
            } else {
                // When no setting exists for this id, the selection fails without a report.
                selectionStatus.setReason(StringDecoder.decodeString(""));
                selectionStatus.setState(CampaignStatus.STATUS_FAILED);
            }
        } catch(Exception e) {
            // Any exception during the setting lookup or ranking, for example from a JSON read,
            // becomes a failed status instead of propagating to selectCampaign.
            selectionStatus.setReason(StringDecoder.decodeString(""));
            selectionStatus.setState(CampaignStatus.STATUS_FAILED);
        }
        return selectionStatus;
    }
    
    /**
     * 对Campaign进行排序并选择最优的Campaign
     */
    private CampaignStatus rankCampaigns(
            List<CampaignRecord> records,
            JSONObject campaignSetting,
            int maxCount,
            double score,
            CampaignFilter adapter,
            ReportParams gs,
            String adData,
            boolean isReport,
            int key
    ) {
        // Works on a fresh status rather than the manager's shared one, so the returned object
        // carries the candidate, installed and filtered ids collected in this call. A null setting
        // or an empty record list fails at once without a report; otherwise every non-null record
        // id is logged as a candidate before any filtering.
        CampaignStatus selectionStatus = new CampaignStatus();
        if(campaignSetting == null) {
            selectionStatus.setReason(StringDecoder.decodeString(""));
            selectionStatus.setState(CampaignStatus.STATUS_FAILED);
            return selectionStatus;
        }
        // 没有Campaign记录时 选择失败
        if (records == null || records.size() == 0) {
            selectionStatus.setReason(StringDecoder.decodeString(""));
            selectionStatus.setState(CampaignStatus.STATUS_FAILED);
            return selectionStatus;
        }
        // 记录所有候选Campaign
        for (int i = 0; i < records.size(); i++) {
            CampaignRecord t = records.get(i);
            if(t != null) {
                selectionStatus.addCandidateId(t.getId());
            }
        }
        // 初筛后的Campaign
        List<CampaignRecord> primaryScreenCampaignList = null;

        // 初筛获取
        {
            // 剔除已安装的应用
            if(records != null && records.size() > 0) {
                // Each stage runs only when the previous one left records. If a stage empties the
                // list, its failure reason stays final, because the later stages and the scoring
                // are skipped and topCampaigns remains null in the report.
                primaryScreenCampaignList = removeInstalledApps(records, selectionStatus);
                if(primaryScreenCampaignList == null || primaryScreenCampaignList.size() == 0) {
                    selectionStatus.setReason(StringDecoder.decodeString(""));
                    selectionStatus.setState(CampaignStatus.STATUS_FAILED);
                }
            }
        }

        // 二次初筛获取
        {
            // 剔除筛选器不通过的Campaign
            if(primaryScreenCampaignList != null && primaryScreenCampaignList.size() > 0) {
                // This second stage keeps a record only when the CampaignFilter accepts it for
                // every one of its campaigns.
                primaryScreenCampaignList = filterByEntryUrl(primaryScreenCampaignList, adapter, selectionStatus);
                if(primaryScreenCampaignList == null || primaryScreenCampaignList.size() == 0) {
                    selectionStatus.setReason(StringDecoder.decodeString(""));
                    selectionStatus.setState(CampaignStatus.STATUS_FAILED);
                }
            }
        }

        // 最终排序获取
        List<TrackingManager.ScoredCampaign> topCampaigns = null;
        {
            // 开始搜索得分最高的Campaign
            CampaignRecord bestCampaign = null;

            // 循环查找并计算出最优Campaign
            if(primaryScreenCampaignList != null && primaryScreenCampaignList.size() > 0) {
                // 初始化 最终排序列表
                topCampaigns = new ArrayList<>();
                // 时间衰减系数，默认：0.8d
                double recently = campaignSetting.optDouble(StringDecoder.decodeString(""), 0.8d);
                // 使用次数衰减系数，默认：0.95d
                double history = campaignSetting.optDouble(StringDecoder.decodeString(""), 0.95d);
                // 阈值容差，默认：0
                double modify = campaignSetting.optDouble(StringDecoder.decodeString(""), 0);
                // 衰减周期（秒），默认：1800
                int halfLifeSeconds = campaignSetting.optInt(StringDecoder.decodeString(""), 60 * 30);
                // The maximum starts at 0 and is replaced only by a strictly greater score. A
                // record whose decayed score is 0 or below is therefore never chosen, and on equal
                // scores the earlier record in the list wins.
                double maximumScore = 0.00;
                // The threshold comes from the selection key, and a record is skipped when its
                // decayed score falls below threshold minus tolerance. For example, threshold 0.5
                // with tolerance 0.1 accepts 0.45 but skips 0.39.
                double thresholdValue = score;
                // 逐个计算得分
                for(int eMap = 0, len = primaryScreenCampaignList.size(); eMap < len; eMap++) {
                    CampaignRecord item = primaryScreenCampaignList.get(eMap);
                    if (null == item) {
                        continue;
                    }
                    // 初始化 计算分数
                    double variableValue = item.getScore();
                    // 按时间衰减
                    double currentScore = Math.pow(recently, (System.currentTimeMillis() - item.getTimestamp()) / (double) (halfLifeSeconds * 1000d)) * variableValue;
                    // 按使用次数衰减
                    currentScore *= Math.pow(history, item.getUseCount());
                    // Every scored record enters topCampaigns before the threshold check, so
                    // pruning and the report also see records below the threshold. Decay example:
                    // stored score 1.0 with a timestamp 3600000 ms old and the default 1800-second
                    // period gives 0.8^2 = 0.64, and a use count of 2 multiplies that by 0.95^2 =
                    // 0.9025, about 0.578.
                    topCampaigns.add(new TrackingManager.ScoredCampaign(currentScore, item));
                    // 得分低于 阈值 - 容差 时跳过
                    if (currentScore < (thresholdValue - modify)) {
                        continue;
                    }
                    // 记录最高分 (初始分数0.00)
                    if (currentScore > maximumScore) {
                        maximumScore = currentScore;
                        bestCampaign = item;
                    }
                }
                // 执行剪枝
                if(this.cacheManager != null) {
                    // Hands the full scored list and maxCount to the manager's pruneLowestScored;
                    // this runs whether or not a winner was found.
                    this.cacheManager.pruneLowestScored(topCampaigns, maxCount);
                }

                // On success the status takes the winning record's campaign list; when no record
                // reached threshold minus tolerance with a score above 0, the selection fails.
                if(bestCampaign != null) {
                    // 初始化 选择得分最高的Campaign
                    selectionStatus.setCampaigns(bestCampaign.getCampaigns());
                    // 标记状态为已正常返回
                    selectionStatus.setState(CampaignStatus.STATUS_SUCCESS);
                } else {
                    selectionStatus.setReason(StringDecoder.decodeString(""));
                    selectionStatus.setState(CampaignStatus.STATUS_FAILED);
                }
            }
        }
        // 上报选择结果
        if(isReport) {
            // Reporting is turned off only on the onCampaignsLoaded path; topCampaigns is still
            // null here when filtering emptied the list.
            reportSelection(gs, adData, selectionStatus, topCampaigns, campaignSetting, 2);
        }
        return selectionStatus;
    }
    
    /**
     * 剔除已经安装的应用
     * 会更改selectionStatus状态
     */
    private List<CampaignRecord> removeInstalledApps(List<CampaignRecord> candidates, CampaignStatus selectionStatus) {
        // Keeps a record only when none of its campaigns' packages is installed on the device. The
        // first installed package found adds the record id to the installed list, sets the record
        // to state 2 through the manager and stops checking that record. Null records and records
        // without campaigns are dropped without a mark, and a null or empty input is returned as
        // it is.
        if(candidates == null || candidates.size() == 0) return candidates;
        
        List<CampaignRecord> filteredCampaigns = new ArrayList<>();
        for (int campaignCount = 0; campaignCount < candidates.size(); campaignCount++) {
            CampaignRecord t = candidates.get(campaignCount);
            if(t != null) {
                CopyOnWriteArrayList<CampaignEx> campaignList = t.getCampaigns();
                if(campaignList != null && campaignList.size() != 0) {
                    boolean isFinish = false;
                    for (int j = 0; j < campaignList.size(); j++) {
                        CampaignEx campaignItem = campaignList.get(j);
                        isFinish = NumberUtils.isAppInstalled(SdkController.getInstance().getContext(), campaignItem.getPackageName());
                        
                        if(isFinish) {
                            selectionStatus.addInstalledId(t.getId());
                            if(this.cacheManager != null) {
                                this.cacheManager.updateCampaignStatus(t.getKey(), t.getId(), 2, campaignItem.getEcppv());
                            }
                            break;
                        }
                    }
                    if(!isFinish) {
                        filteredCampaigns.add(t);
                    }
                }
            }
        }
        return filteredCampaigns;
    }
    
    /**
     * 根据条件筛选Campaign（如EntryURL是否为空）
     * 会更改selectionStatus状态
     */
    private List<CampaignRecord> filterByEntryUrl(List<CampaignRecord> candidates, CampaignFilter adapter, CampaignStatus selectionStatus) {
        // Asks the CampaignFilter about each campaign of a record, passing the record's whole
        // campaign list and whether that campaign has a non-empty entry URL. The first false
        // answer marks the id as filtered, sets state 2 through the manager and rejects the
        // record, so a record is kept only when every answer was true. Null records and records
        // without campaigns are skipped, and a null or empty input is returned as it is.
        if(candidates == null || candidates.size() == 0) return candidates;
        
        List<CampaignRecord> filteredCampaigns = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) {
            CampaignRecord campaignRecord = candidates.get(i);
            if(campaignRecord == null) continue;
            
            CopyOnWriteArrayList<CampaignEx> campaignList = campaignRecord.getCampaigns();
            if(campaignList == null || campaignList.size() == 0) continue;
            
            boolean shouldAdd = false;
            for (int j = 0; j < campaignList.size(); j++) {
                CampaignEx campaignItem = campaignList.get(j);
                if (adapter != null) {
                    shouldAdd = adapter.checkCampaigns(campaignList, !TextUtils.isEmpty(campaignItem.getCMPTEntryUrl()));
                    if(!shouldAdd) {
                        selectionStatus.addFilteredId(campaignRecord.getId());
                        if(this.cacheManager != null) {
                            this.cacheManager.updateCampaignStatus(campaignRecord.getKey(), campaignRecord.getId(), 2, campaignItem.getEcppv());
                        }
                        break;
                    }
                }
            }
            if(shouldAdd) {
                filteredCampaigns.add(campaignRecord);
            }
        }
        return filteredCampaigns;
    }
    
    /**
     * 判断选择配置中的开关是否为1
     */
    public final boolean isEnabled(String key) {
        // Maps the key to a setting id through extractValue and returns true only when that
        // setting's switch field is exactly 1. A null manager, a missing setting or any exception
        // yields false.
        try {
            if (this.cacheManager != null) {
                JSONObject settingObj = this.cacheManager.findCampaign(this.cacheManager.extractValue(key));
                if (settingObj != null) {
                    return settingObj.optInt(StringDecoder.decodeString(""), 0) == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * 选择Campaign
     * @param key 选择键，其中包含编码后的分数与配置键
     * @param gs 上报参数
     * @param adData 当前Campaign
     * @param errorInfo 错误信息
     * @param requestType 选择类型
     * @param adapter campaign筛选器
     */
    public final CampaignStatus selectCampaign(String key, ReportParams gs, CampaignEx adData, ErrorInfo errorInfo, int requestType, CampaignFilter adapter) {
        
        // The request id of adData and the code and message of errorInfo are gathered only for
        // replaceTrackingUrls, and both inputs may be null. When the manager could not be built, a
        // fresh failed status is returned.
        CampaignStatus campaignStatus = new CampaignStatus();
        try {
            String adDataStr = "";
            if(adData != null) {
                adDataStr = adData.getRequestId();
            }
            
            int errNum = 0;
            String errLog = null;
            if(errorInfo != null) {
                errNum = errorInfo.getCode();
                errLog = errorInfo.getMessage();
            }
            if (this.cacheManager == null) {
                campaignStatus = new CampaignStatus();
                campaignStatus.setReason(StringDecoder.decodeString(""));
                campaignStatus.setState(CampaignStatus.STATUS_FAILED);
                return campaignStatus;
            }
            // 从选择键解析已有状态
            CampaignStatus parsedStatus = this.cacheManager.parseStatus(key);
            // 状态尚未确定时
            if(parsedStatus.getState() <= CampaignStatus.STATUS_PENDING) {
                // Only a status still at or below STATUS_PENDING triggers a new selection. The key
                // is split on a separator, its fourth part is decoded with CodecUtil and split
                // again: the first piece is the score threshold and the optional second piece is
                // the setting id, empty when absent. A key with fewer than four parts or a
                // non-numeric score throws and ends in a failed status.
                String[] tempKeyArray = key.split(StringDecoder.decodeString(""));
                tempKeyArray[3] = CodecUtil.decode(tempKeyArray[3]);
                tempKeyArray = tempKeyArray[3].split(StringDecoder.decodeString(""));
                double score = Double.parseDouble(tempKeyArray[0]);
                String unitId = "";
                if(tempKeyArray.length > 1) unitId = tempKeyArray[1];
                // The full key goes into the adData slot, which reportSelection later parses for
                // its value and its setting; requestType is passed on as the final argument.
                parsedStatus = loadCampaigns(score, unitId, adapter, gs, key, requestType);
                // Tracking URLs of the parsed status's campaigns are rewritten with the request
                // id, error details, request type and score, and this call runs for failed
                // selections too.
                this.cacheManager.replaceTrackingUrls(parsedStatus.getCampaigns(), gs, adDataStr, errNum, errLog, requestType, score);
            }
            // An already decided status skips selection entirely and is returned exactly as parsed
            // from the key.
            campaignStatus = parsedStatus;

        } catch(Exception e) {
            // On an exception the returned status is the fresh one created at entry, not any
            // partly parsed or loaded status.
            try {
                campaignStatus.setReason(StringDecoder.decodeString(""));
                campaignStatus.setState(CampaignStatus.STATUS_FAILED);
            } catch (Exception ec) {
                campaignStatus.setReason(StringDecoder.decodeString(""));
                campaignStatus.setState(CampaignStatus.STATUS_FAILED);
            }
        }
        return campaignStatus;
    }
    
    /**
     * 上报选择结果
     * @param type 上报类型
     */
    public final void reportSelection(final ReportParams baseReportEntity, final String adData, final CampaignStatus campaignStatus, List<TrackingManager.ScoredCampaign> topCampaigns, JSONObject campaignSetting, int type) {
        // Collects the outcome into a ReportExtraParams and sends it through ReportCacheManager;
        // any exception is printed and the report is dropped. The type picks one of four labels,
        // with any value outside 1 to 3 using the default label; this class itself only passes 2.
        try {
            ReportExtraParams extraReportEntity = new ReportExtraParams();
            String v1;
            switch(type) {
                case 1:
                    v1 = StringDecoder.decodeString("");
                    break;
                case 2:
                    v1 = StringDecoder.decodeString("");
                    break;
                case 3:
                    v1 = StringDecoder.decodeString("");
                    break;
                default:
                    v1 = StringDecoder.decodeString("");
                    break;
            }

            extraReportEntity.put(StringDecoder.decodeString(""), v1);
            if(this.cacheManager != null) {
                // The value parsed from adData is added in encoded form only when it is not
                // negative. It is followed by the switch state from isEnabled and, when a setting
                // is found, the whole setting JSON.
                double timeout = this.cacheManager.parseDoubleValue(adData);
                if(timeout >= 0) {
                    extraReportEntity.put(StringDecoder.decodeString(""), CodecUtil.encode(timeout + ""));
                }
                extraReportEntity.put(StringDecoder.decodeString(""), StringDecoder.decodeString(isEnabled(adData) ? "" : ""));
                JSONObject settingObj = null;
                try {
                    settingObj = this.cacheManager.findCampaign(this.cacheManager.extractValue(adData));
                    if(settingObj != null) {
                        extraReportEntity.put(StringDecoder.decodeString(""), settingObj.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(campaignStatus != null) {
                // Result code 1 means success and 2 means anything else, the latter with the
                // failure reason; the id lists and extra info are added in both cases.
                if(campaignStatus.getState() == CampaignStatus.STATUS_SUCCESS) {
                    extraReportEntity.put(StringDecoder.decodeString(""), 1);
                } else {
                    extraReportEntity.put(StringDecoder.decodeString(""), 2);
                    extraReportEntity.put(StringDecoder.decodeString(""), campaignStatus.getReason());
                }

                extraReportEntity.put(StringDecoder.decodeString(""), campaignStatus.getCandidateIds());
                extraReportEntity.put(StringDecoder.decodeString(""), campaignStatus.getFilteredIds());
                extraReportEntity.put(StringDecoder.decodeString(""), campaignStatus.getInstalledIds());
                extraReportEntity.put(StringDecoder.decodeString(""), campaignStatus.getExtraInfo());
            } else {
                // 没有选择状态
                extraReportEntity.put(StringDecoder.decodeString(""), 2);
                // A null status still reports result code 2, together with a fixed reason string.
                extraReportEntity.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            }
            
            // Campaign评分排序记录
            if(topCampaigns != null && topCampaigns.size() > 0) {
                // Each scored entry contributes its stored score before decay in encoded form, its
                // use count and its age in milliseconds; the decayed score itself is not written.
                JSONArray topCampaignsArray = new JSONArray();
                for(int i = 0; i < topCampaigns.size(); i++) {
                    CampaignRecord t = topCampaigns.get(i).getCampaign();
                    if (t != null) {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decodeString(""), CodecUtil.encode(t.getScore() + ""));
                        object.put(StringDecoder.decodeString(""),
                                t.getUseCount());
                        object.put(StringDecoder.decodeString(""), System.currentTimeMillis() - t.getTimestamp());
                        topCampaignsArray.put(object);
                    }
                }
                extraReportEntity.put(StringDecoder.decodeString(""), topCampaignsArray.toString());
            }
            
            if(baseReportEntity != null) {
                // A null base report skips the event name, type, extras and campaigns, yet report
                // is still called with it.
                baseReportEntity.setEventName(StringDecoder.decodeString(""));
                baseReportEntity.setEventType(StringDecoder.decodeString(""));
                baseReportEntity.putExtras(StringDecoder.decodeString(""), extraReportEntity);
                if(campaignStatus != null && campaignStatus.getCampaigns() != null) {
                    baseReportEntity.setCampaigns(campaignStatus.getCampaigns());
                }
            }
            ReportCacheManager.getInstance().report(StringDecoder.decodeString(""), baseReportEntity, null);
        } catch(Exception ec) {
            ec.printStackTrace();
        }
    }
    
    /**
     * 更新Campaign记录状态
     *
     * @param key 记录键
     * @param id 记录id
     * @param state 状态
     * @param ecppv Campaign的ecppv
     */
    public final void updateCampaignStatus(String key, String id, int state, String ecppv) {
        // Public path to the same record state update the filters use; it does nothing when the
        // manager is missing.
        if(this.cacheManager != null) {
            this.cacheManager.updateCampaignStatus(key, id, state, ecppv);
        }
    }
    
    /**
     * 自然加载时更新优选状态
     *
     * @param campaignList 加载到的Campaign
     * @param value 选择键
     */
    public final void onCampaignsLoaded(List<CampaignEx> campaignList, String value, CampaignFilter adapter, String extra) {
        // Runs when campaigns arrive through a normal load. The manager's pending count sets the
        // flag in a type-2 event report; then, when a setting exists for value and its parsed
        // weight is above 0, records are reloaded with a cutoff of 0 and ranked. That ranking uses
        // a threshold of -1 with reporting off and its result is discarded, so only the state
        // updates and the pruneLowestScored call inside rankCampaigns remain.
        try {
            if(this.cacheManager == null) return;
            if(TextUtils.isEmpty(value)) return;
            long flag = this.cacheManager.getPendingCount(campaignList, value);
            
            this.cacheManager.reportEvent(TrackingManager.reportType, 2, campaignList, flag > 0, "", "", -1, extra);
            JSONObject settingObj = this.cacheManager.findCampaign(this.cacheManager.extractValue(value));
            if(settingObj != null) {
                double weite = this.cacheManager.parseDoubleValue(value);
                if(weite > 0) {
                    int mostrecentUsedCount = 10;
                    int highestScoringCandidatesCount = 20;
                    mostrecentUsedCount = settingObj.optInt(StringDecoder.decodeString(""), mostrecentUsedCount);
                    highestScoringCandidatesCount = settingObj.optInt(StringDecoder.decodeString(""), highestScoringCandidatesCount);
                    List<CampaignRecord> list = this.cacheManager.loadCampaigns(mostrecentUsedCount, 0);
                    
                    rankCampaigns(list, settingObj, highestScoringCandidatesCount, -1, adapter, new ReportParams(), value, false, 0);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
