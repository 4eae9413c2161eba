/*
 * Chooses one reward unit for a request and reports how it was chosen. requestReward first gives
 * the context to the shared RewardFunction for the unit id. It parses the ap value into a target
 * weight and a lookup key, then calls selectReward. selectReward narrows the queried units in
 * three steps: installed apps, resources that are not ready, and units with no targets. It then
 * scores the units that are left with time and show-count decay and keeps the best one.
 * reportResult packs candidate counts, failure reason and weights into report params and sends
 * them through the CommandExecutor. Each public path catches its own exceptions and returns a
 * FAILED result instead of throwing.
 */
package com.mbridge.msdk.newreward.function.offer;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tracking.CampaignStatus;
import com.mbridge.msdk.newreward.function.a.RewardFunction;
import com.mbridge.msdk.newreward.function.a.RewardResult;
import com.mbridge.msdk.newreward.function.a.TrackingReporter.WeightedItem;
import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 奖励算法调度核心类
 */
public final class RewardDispatcher {

    /**
     * Shared with every other dispatcher for the same unit id through FunctionCache; stays null if
     * the constructor's lookup throws, and later methods then take their null-store paths.
     */
    private RewardFunction store;
    private final CommandExecutor command;
    private static String name = StringDecoder.decode("");

    public RewardDispatcher(String unitId, boolean iopDnsEnable, CommandExecutor executor) {
        this.command = executor;
        try {
            // The selection config from the cached entry only takes effect for the first
            // dispatcher built for this unit id, because FunctionCache keeps the function it
            // created first.
            store = com.mbridge.msdk.newreward.function.cache.FunctionCache.getInstance().getFunction(unitId, VideoCacheManager.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getAppId(), unitId, iopDnsEnable).getSelectionConfig());
            // Each new dispatcher for the same unit hands its executor to the same shared
            // function.
            store.setCommandExecutor(executor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择出奖励
     *
     * @return 选择结果
     */
    private RewardResult selectReward(double targetWeight, String mPlacementId, ReportParams params, String ap, RewardContext rewardContext, int offerType, int placementId, String adUnitId) {
        // Any positive status on the store's cached result skips the whole selection and returns
        // that object as it is.
        RewardResult result = store.getCachedResult();

        try {
            if (result.getStatus() > 0) {
                return result;
            }
            //查询运营位配置
            JSONObject rewardconfig = store.findCampaign(mPlacementId);
            if (rewardconfig != null) {

                // Number of units to query, defaulting to 10 when the config lacks the key.
                final int queryNum = rewardconfig.optInt(StringDecoder.decode(""), 10);

                //下发广告个数为0，则直接不往下执行
                if (rewardconfig.optInt(StringDecoder.decode(""), 20) <= 0) {
                    result.setFailReason(StringDecoder.decode(""));
                    result.setStatus(CampaignStatus.FAILED);
                    return result;

                }

                //查询符合条件的广告
                List<RewardUnitConfig> units = store.queryItems(queryNum, placementId, adUnitId);
                if (units != null && units.size() > 0) {

                    RewardResult resultEx = new RewardResult();
                    //过滤掉设备安装不符合的Offer
                    if (units.size() != 0) {
                        for (int i = 0; i < units.size(); i++) {
                            RewardUnitConfig unitConfig2 = units.get(i);
                            if (unitConfig2 != null) {
                                resultEx.addCandidate(unitConfig2.getId());
                            }
                        }

                        if (units.size() > 0) {
                            if (units.size() != 0) {
                                List<RewardUnitConfig> v2 = new ArrayList<>();
                                for (int i = 0; i < units.size(); i++) {
                                    RewardUnitConfig unitConfig = units.get(i);
                                    if (unitConfig != null) {
                                        List<OfferTarget> offerTargetList = unitConfig.getOfferTargets();
                                        boolean isInstalled = false;
                                        // Units with null or empty target lists are dropped in
                                        // this pass, because only the branch below can add to v2.
                                        if (offerTargetList != null && offerTargetList.size() != 0) {
                                            //同组合包多个单中， 有一个1个安装，则不展示
                                            for (int k = 0; k < offerTargetList.size(); k++) {
                                                OfferTarget target = offerTargetList.get(k);
                                                isInstalled = NumberUtils.isAppInstalled(SdkController.getInstance().getContext(), target.getCampaign().getPackageName());
                                                // One installed package among a unit's targets
                                                // excludes the whole unit; the event is reported
                                                // with type 2 and that target's resource state code.
                                                if (isInstalled) {
                                                    resultEx.addInstalled(unitConfig.getId());
                                                    if (store != null) {
                                                        store.reportEvent(unitConfig.getGroupId(), unitConfig.getId(), 2, target.getResourceState().getStateCode());
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!isInstalled) {
                                                v2.add(unitConfig);
                                            }
                                        }
                                    }
                                }
                                units = v2;
                            }
                            // Each later stage runs only while units remain, so the failure reason
                            // kept is the one from the stage that first emptied the list.
                            if (units.size() == 0) {
                                resultEx.setFailReason(StringDecoder.decode(""));
                                resultEx.setStatus(CampaignStatus.FAILED);
                            }
                        }

                        int v1Size = units.size();
                        if (v1Size > 0) {
                            List<RewardUnitConfig> v2 = filterAvailable(units, resultEx);

                            if (v2 == null || v2.size() == 0) {
                                resultEx.setFailReason(StringDecoder.decode(""));
                                resultEx.setStatus(CampaignStatus.FAILED);
                            }
                            units = v2;
                        }

                        int v2Size = units.size();
                        if (v2Size > 0) {
                            List<RewardUnitConfig> v3 = filterWithAds(units, resultEx);

                            if (v3 == null || v3.size() == 0) {
                                resultEx.setFailReason(StringDecoder.decode(""));
                                resultEx.setStatus(CampaignStatus.FAILED);
                            }
                            units = v3;
                        }

                        List<WeightedItem> temp = null;
                        //计算result的权重
                        if (units != null && units.size() > 0) {
                            temp = new ArrayList<WeightedItem>();
                            RewardUnitConfig currentMax = null;
                            // Decay settings with their defaults: base 0.8 per elapsed period, inc
                            // 0.95 per show, div 0 as slack below the target, and diff 1800
                            // seconds per period.
                            double base = rewardconfig.optDouble(StringDecoder.decode(""), 0.8);
                            double inc = rewardconfig.optDouble(StringDecoder.decode(""), 0.95);
                            double div = rewardconfig.optDouble(StringDecoder.decode(""), 0);
                            int diff = rewardconfig.optInt(StringDecoder.decode(""), 1800);

                            double maxWeight = 0;
                            for (int i = 0, size = units.size(); i < size; i++) {
                                RewardUnitConfig unit = units.get(i);
                                if (unit != null) {
                                    double weight = unit.getWeight();
                                    // Worked example: weight 1.0, last update 3,600,000 ms ago and
                                    // diff 1800 give max = 2, so 0.8^2 = 0.64. Two shows multiply
                                    // by 0.95^2 = 0.9025, which gives 0.5776. That unit qualifies
                                    // for a target of 0.5 with div 0.
                                    long interval = System.currentTimeMillis() - unit.getUpdateTime();
                                    double max = interval / (1000.0 * diff);
                                    weight *= Math.pow(base, max);
                                    weight *= Math.pow(inc, unit.getShowCount());
                                    temp.add(new WeightedItem(weight, unit));
                                    // Only units at or above targetWeight minus div can win.
                                    // Because maxWeight starts at 0 and the comparison is strict,
                                    // a weight of zero or less never wins, and on a tie the
                                    // earlier unit is kept.
                                    if (weight >= targetWeight - div) {
                                        if (weight > maxWeight) {
                                            maxWeight = weight;
                                            currentMax = unit;
                                        }
                                    }
                                }
                            }

                            if (currentMax != null) {
                                resultEx.setSelected(currentMax);
                                resultEx.setStatus(CampaignStatus.SUCCESS);
                            } else {
                                resultEx.setFailReason(StringDecoder.decode(""));
                                resultEx.setStatus(CampaignStatus.FAILED);
                            }
                        }

                        //进行上报（广告过滤后的数量，权重等）
                        reportResult(params, ap, resultEx, temp, rewardconfig, rewardContext, offerType);
                        // The cached result object is left untouched on this path; a fresh result
                        // replaces it.
                        result = resultEx;
                    } else {
                        resultEx.setFailReason(StringDecoder.decode(""));
                        resultEx.setStatus(CampaignStatus.FAILED);
                        result = resultEx;
                    }


                } else {
                    result.setFailReason(StringDecoder.decode(""));
                    result.setStatus(CampaignStatus.FAILED);
                    // An empty query is reported with offer type 2 whatever the caller passed.
                    reportResult(params, ap, result, null, rewardconfig, rewardContext, 2);
                }
            } else {
                result.setFailReason(StringDecoder.decode(""));
                result.setStatus(CampaignStatus.FAILED);
            }
        } catch (Exception e) {
            // Any exception during selection marks whichever result object is current as FAILED,
            // possibly the store's cached one.
            result.setFailReason(StringDecoder.decode(""));
            result.setStatus(CampaignStatus.FAILED);
        }
        return result;
    }

    /**
     * 获取可用的广告单元
     */
    private List<RewardUnitConfig> filterAvailable(List<RewardUnitConfig> units, RewardResult resultEx) {
        // Keeps units whose every target resource is ready. Checking stops at a unit's first
        // target that is not ready, which marks the unit unavailable and reports event type 2 with
        // that state code.
        if (units == null || units.size() == 0) return units;
        List<RewardUnitConfig> v2 = new ArrayList<RewardUnitConfig>();
        for (int i = 0; i < units.size(); i++) {
            RewardUnitConfig unitConfig = units.get(i);
            if (unitConfig != null) {
                List<OfferTarget> offerTargetList = unitConfig.getOfferTargets();
                boolean isInstalled = false;
                if (offerTargetList != null && offerTargetList.size() != 0) {
                    for (int k = 0; k < offerTargetList.size(); k++) {
                        OfferTarget target = offerTargetList.get(k);
                        isInstalled = target.getResourceState().isReady();
                        if (!isInstalled) {
                            resultEx.addUnavailable(unitConfig.getId());
                            if (store != null) {
                                store.reportEvent(unitConfig.getGroupId(), unitConfig.getId(), 2, target.getResourceState().getStateCode());
                            }
                            break;
                        }
                    }

                    // Units with null or empty target lists are not added, because isInstalled
                    // stays false for them.
                    if (isInstalled) {
                        v2.add(unitConfig);
                    }
                }
            }
        }
        return v2;
    }

    //只保留带有Offer的广告单元
    private List<RewardUnitConfig> filterWithAds(List<RewardUnitConfig> units, RewardResult result) {
        // Returns the input unchanged when it is null or empty; otherwise keeps only units that
        // have at least one target.
        if (units == null || units.size() == 0) return units;
        List<RewardUnitConfig> v2 = new ArrayList<RewardUnitConfig>();
        for (int i = 0; i < units.size(); i++) {
            RewardUnitConfig unitConfig = units.get(i);
            if (unitConfig != null) {
                List<OfferTarget> offerTargetList = unitConfig.getOfferTargets();
                if (offerTargetList != null && offerTargetList.size() != 0) {
                    v2.add(unitConfig);
                }
            }
        }
        return v2;
    }

    /**
     * 请求Store奖励
     */
    public final RewardResult requestReward(ReportParams params, ErrorInfo code, RewardContext rewardContext, int cacheLevel) {
        RewardResult rewardToTrack = new RewardResult();
        try {


            // Defaults used when there is no context or no store: placement 94 and an empty ad
            // unit id.
            int placementId = 94;
            String adUnitId = "";
            String ap = null;
            CampaignEx campaignEx = null;
            if (rewardContext != null) {
                ap = rewardContext.getApValue();
                if (rewardContext.getAdData() != null && rewardContext.getAdData().getCampaignHolder() != null && rewardContext.getAdData().getCampaignHolder().getCampaigns() != null && rewardContext.getAdData().getCampaignHolder().getCampaigns().size() > 0) {
                    // Only the first campaign of the context's ad data is used; its request id is
                    // passed on as rewardURL.
                    campaignEx = (CampaignEx) rewardContext.getAdData().getCampaignHolder().getCampaigns().get(0);
                }
                if (store != null) {
                    placementId = rewardContext.getPlacementId();
                    adUnitId = rewardContext.getAdUnitId();
                    // The shared function gets this request's placement, ad unit and context
                    // before any parsing, so it holds the values of whichever request ran last.
                    store.setPlacementId(placementId);
                    store.setAdUnitId(adUnitId);
                    store.setRewardContext(rewardContext);
                }
            }
            try {
                String rewardURL = "";
                if (campaignEx != null) {
                    rewardURL = campaignEx.getRequestId();
                }
                int reason = 0;
                String error = null;
                if (code != null) {
                    // The error code and message go only to reportReward, and only when a unit is
                    // selected.
                    reason = code.getCode();
                    error = code.getMessage();
                }
                RewardResult result;
                if (store == null) {
                    result = new RewardResult();
                    result.setFailReason(StringDecoder.decode(""));
                    result.setStatus(CampaignStatus.FAILED);
                } else {
                    //分析解析的AP值
                    result = store.parseResult(ap);
                    String secondValue = "";

                    if (result.getStatus() <= CampaignStatus.UNRESOLVED) {
                        // The fourth field of ap is decoded and split. Its first piece is parsed
                        // as the target weight and its optional second piece becomes the config
                        // lookup key. A missing field or a number that cannot be parsed throws,
                        // and the catch below turns that into FAILED.
                        String[] results = ap.split(StringDecoder.decode(""));
                        String[] test = CodecUtil.decode(results[3]).split(StringDecoder.decode(""));

                        double mainWeight = Double.parseDouble(test[0]);
                        if (test.length > 1) {
                            // 特殊值
                            secondValue = test[1];
                        }
                        //主权重和二权重都有了
                        //对unit进行过滤和选择
                        result = selectReward(mainWeight, secondValue, params, ap, rewardContext, cacheLevel, placementId, adUnitId);
                        if (result != null && result.getSelected() != null) {
                            //上报选中的奖励
                            store.reportReward(result.getSelected().getOfferTargets(), params, rewardURL, reason, error, cacheLevel, mainWeight);
                        }
                    }
                }
                rewardToTrack = result;
            } catch (Exception e) {
                // The inner and outer catches both return a fresh FAILED result, never a partial
                // one.
                rewardToTrack.setFailReason(StringDecoder.decode(""));
                rewardToTrack.setStatus(CampaignStatus.FAILED);
            }

        } catch (Exception e) {
            rewardToTrack.setFailReason(StringDecoder.decode(""));
            rewardToTrack.setStatus(CampaignStatus.FAILED);
        }
        return rewardToTrack;
    }

    /**
     * 上报奖励选择结果
     */
    public final void reportResult(ReportParams params, String ap, RewardResult trackResult, List<WeightedItem> weighted, JSONObject rewardconfig, RewardContext rewardContext, int offerType) {
        try {

            final ReportParams2 stats = new ReportParams2();
            String coldBoot;
            // Offer types 1, 2 and 3 each get their own label; every other value shares the
            // default label.
            switch (offerType) {
                case 1:
                    coldBoot = StringDecoder.decode("");
                    break;
                case 2:
                    coldBoot = StringDecoder.decode("");
                    break;
                case 3:
                    coldBoot = StringDecoder.decode("");
                    break;
                default:
                    coldBoot = StringDecoder.decode("");
                    break;
            }
            stats.put(StringDecoder.decode(""), coldBoot);

            if (store != null) {
                // The parsed value is only reported when it is zero or more, and it is encoded
                // with CodecUtil first.
                double config = store.parseDoubleValue(ap);
                if (config >= 0) {
                    stats.put(StringDecoder.decode(""), CodecUtil.encode(config + ""));
                }
                stats.put(StringDecoder.decode(""), StringDecoder.decode(isEnabled(ap) ? "" : ""));

                try {
                    // The raw config for the ap's lookup key is attached when found; lookup errors
                    // are printed and do not stop the report.
                    JSONObject unitConfig = store.findCampaign(store.getSecondValue(ap));
                    if (unitConfig != null) {
                        stats.put(StringDecoder.decode(""), unitConfig.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (trackResult != null) {
                // Status 1 means SUCCESS and 2 means anything else; only failures carry a reason.
                if (trackResult.getStatus() == CampaignStatus.SUCCESS) {
                    stats.put(StringDecoder.decode(""), 1);
                } else {
                    stats.put(StringDecoder.decode(""), 2);
                    stats.put(StringDecoder.decode(""), trackResult.getFailReason());
                }
                stats.put(StringDecoder.decode(""), trackResult.getCandidates());
                stats.put(StringDecoder.decode(""), trackResult.getInstalled());
                stats.put(StringDecoder.decode(""), trackResult.getUnavailable());
                stats.put(StringDecoder.decode(""), trackResult.getSelectedInfo());
            } else {
                stats.put(StringDecoder.decode(""), 2);
                stats.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }


            if (weighted != null && weighted.size() > 0) {
                JSONArray map = new JSONArray();
                for (int i = 0; i < weighted.size(); i++) {
                    WeightedItem item = weighted.get(i);
                    RewardUnitConfig unitConfig = item.getItem();
                    if (unitConfig != null) {
                        JSONObject json = new JSONObject();
                        // Each entry records the unit's stored weight, not the decayed weight held
                        // in the WeightedItem, plus show count and age in milliseconds.
                        json.put(StringDecoder.decode(""), CodecUtil.encode(unitConfig.getWeight() + ""));
                        json.put(StringDecoder.decode(""), unitConfig.getShowCount());
                        long interval = System.currentTimeMillis() - unitConfig.getUpdateTime();
                        json.put(StringDecoder.decode(""), interval);
                        map.put(json);
                    }
                }
                stats.put(StringDecoder.decode(""), map.toString());
            }

            if (params != null) {
                params.setRequestAction(StringDecoder.decode(""));
                params.removeFromCache(StringDecoder.decode(""));
                params.putRequestParams(StringDecoder.decode(""), stats);
                // The campaign cache level is copied only when a unit was selected and a context
                // exists.
                if (trackResult != null && trackResult.getSelected() != null && rewardContext != null) {
                    params.setCampaignCache(rewardContext.getAdData().getCacheLevel());
                }
            }


            // Sending goes through the shared executor; any exception is printed and swallowed, so
            // reporting never changes the selection result returned to callers.
            this.command.execute(rewardContext, CommandType.SEND_REPORT, command.buildParams(StringDecoder.decode(""), stats));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isEnabled(String ap) {
        try {
            if (store != null) {
                // Returns true only when the config for the ap's lookup key exists and its flag
                // equals 1. A missing flag counts as 0, and a null store, a missing config or any
                // exception all give false.
                JSONObject unitConfig = store.findCampaign(store.getSecondValue(ap));
                if (unitConfig != null) {
                    //1启用，0停用
                    return unitConfig.optInt(StringDecoder.decode(""), 0) == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
