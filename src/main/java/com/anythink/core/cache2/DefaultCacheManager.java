/*
 * Records impression (sort order 4) and fill (sort order 10) events per placement into a CacheDao
 * store, and serves them back as record lists, JSON statistics and capping values. A per-placement
 * RateInfo rule in the rules map decides whether an event is recorded and which rate the
 * statistics report. The rule's rate is restored from SharedPrefs when the rule is first created,
 * and its strategy fields are refreshed from CacheManager on every lookup. Saving an impression
 * recomputes the rate through ScoreCalculator and requests the placement configuration again when
 * the rate lands in a different range, or on every impression for a fixed rule. getCappingInfo
 * keeps a PlacementStats per placement in the shared PlacementCache, and recordFill appends fills
 * to an entry that already exists there.
 */
package com.anythink.core.cache2;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdExtraInfo;
import com.anythink.core.common.cache2.AdRequestInfo;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.CacheManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.ReflectHelper;

/**
 * 管理器中心 用于进行缓存操作
 */
public final class DefaultCacheManager implements CacheService {

    private static final String tag = ReflectHelper.decodeString("");

    /**
     * Provides the placement strategy read by getRule (peekOffer) and the configuration that
     * reloadPlacement requests again.
     */
    private final CacheManager cacheManager;
    /**
     * Persistent record store, handed to both ScoreCalculator and PlacementCache so all three work
     * on the same records; deleteByKey in removeRule clears it per placement.
     */
    private final CacheDao store;
    private final ScoreCalculator ratioCalculator;
    /**
     * One rule per placement id, created lazily by getRule, given a new rate by syncRatio and
     * removed later by removeRule on the CPU dispatcher thread.
     */
    private final ConcurrentHashMap<String, com.anythink.core.c.a.RateInfo> rules;
    /**
     * Last result of "capping or scoring enabled" per placement; checkEnabled compares against it
     * to detect a first check or a change from on to off.
     */
    private final ConcurrentHashMap<String, Boolean> enabledFlags;
    /**
     * Public so getCappingInfo and recordFill can reach its entries map and store directly.
     */
    public PlacementCache cache; // 按 placement 缓存的记录统计

    public DefaultCacheManager() {
        this.cacheManager = CacheManager.getInstance(SdkCore.getInstance().getAppContext());
        this.store = CacheDao.getInstance();
        this.ratioCalculator = new ScoreCalculator(store);
        this.rules = new ConcurrentHashMap<>();
        this.enabledFlags = new ConcurrentHashMap<>();
        this.cache = new PlacementCache(store);
    }

    /**
     * 获取比率数值
     *
     * @param placementId placement id
     * @param factors     展示记录
     * @return 固定模式下取第一条展示记录中的数值，否则取规则中的比率
     */
    private double resolveValue(String placementId, JSONArray factors) {
        // getRule creates the rule if it is absent. In fixed mode the result stays -1 when factors
        // is null or empty, or when the first object lacks the key. In other modes the result is
        // the rule's current rate, whether restored from SharedPrefs or last set by syncRatio.
        com.anythink.core.c.a.RateInfo rule = getRule(placementId);
        double ratio = -1F;

        if (rule.isFixed()) {
            try {
                if (factors != null && factors.length() > 0) {
                    ratio = factors.getJSONObject(0).getDouble(ReflectHelper.decodeString(""));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            double minScore = rule.getRate();
            double maxScore = rule.getRate();
            ratio = maxScore;
        }
        return ratio;
    }

    /**
     * Static accessor used by the Runnable in removeRule to reach the rules map.
     */
    public static ConcurrentHashMap<String, com.anythink.core.c.a.RateInfo> getRules(DefaultCacheManager cacheManager) {
        return cacheManager.rules;
    }

    /**
     * 写入事件记录至本地存储
     *
     * @param record 信息包装类
     */
    private void persistRecord(com.anythink.core.c.a.AdCacheRecord record) {
        record.toString();
        // recordImpression and recordFill both store the placement id in adSource, so this lookup
        // uses the same key that checkEnabled used.
        String placementId = record.getAdSource();
        com.anythink.core.c.a.RateInfo rule = getRule(placementId);

        // Saving comes before the refresh; the refresh then recomputes the rate through
        // ScoreCalculator, which was built on this same store.
        if (store != null) {
            store.saveRecord(record);
        }

        // 展示事件时检查阶梯区间是否变化
        int eventType = record.getSortOrder();
        // Only impressions trigger the range check. Fills (sort order 10) are only stored.
        if (eventType == 4) {
            refreshIfChanged(placementId, rule);
        }
    }

    /**
     * 比率更新后，所在阶梯区间改变时重新加载 placement
     *
     * @param placementId placement id
     * @param rule        placement 的阶梯规则
     */
    private void refreshIfChanged(String placementId, com.anythink.core.c.a.RateInfo rule) {
        // With no rule or no ranges, nothing is reloaded, even for a fixed rule.
        if (rule == null) {
            return;
        }

        double[][] ranges = rule.getRanges();
        if (ranges == null) {
            return;
        }

        boolean reloadRequired = false;
        // A fixed rule that has ranges reloads the placement on every impression, and its rate is
        // not recomputed.
        if (rule.isFixed()) {
            reloadRequired = true;
        } else {
            // syncRatio returns {new rate, previous rate}. When the two are equal, the range
            // cannot have changed, so the method stops here.
            double[] ratios = syncRatio(placementId, rule);
            if (ratios[0] == ratios[1]) {
                return;
            }

            // currentRange belongs to the new rate (ratios[0]) and targetRange to the previous
            // rate (ratios[1]).
            double[] currentRange = null;
            double[] targetRange = null;

            // 新比率所在区间
            if (ratios[0] > 0) {
                currentRange = findRange(ranges, ratios[0]);
            }
            // 原比率所在区间
            if (ratios[1] > 0) {
                targetRange = findRange(ranges, ratios[1]);
            }

            // A reload happens when exactly one of the two rates falls in a range, or when both do
            // but the bounds differ. Example with ranges {{0,1},{1,2}}: a change from 0.8 to 1.5
            // moves from {0,1} to {1,2} and reloads; a change from 0.8 to 0.9 stays in {0,1} and
            // does not.
            if (currentRange == null) {
                if (targetRange != null) {
                    reloadRequired = true;
                }
            } else {
                if (targetRange == null
                        || currentRange[0] != targetRange[0] || currentRange[1] != targetRange[1]) {
                    reloadRequired = true;
                }
            }
        }
        if (reloadRequired) {
            reloadPlacement(placementId);
        }
    }

    /**
     * 校验输入的数值，位于哪阶梯的区间内
     *
     * @param ranges      多个阶梯区间
     * @param ratioToFind 需要检测的输入数值
     * @return 输入数值处于哪一阶梯区间 / null
     */
    private static double[] findRange(double[][] ranges, double ratioToFind) {
        // The first range containing the value wins, and both ends are inclusive. With
        // {{0,1},{1,2}}, the value 1.0 maps to {0,1}. Entries whose length is not 2 are skipped.
        // The array is returned as is, and the caller compares its bounds.
        double[] targetRange = null;
        for (double[] range : ranges) {
            if (range.length == 2) {
                double start = range[0];
                double end = range[1];
                if (ratioToFind >= start && ratioToFind <= end) {
                    targetRange = range;
                    break;
                }
            }
        }
        return targetRange;
    }

    /**
     * 构建一条展示事件的包装类
     *
     * @param adRequestInfo 请求广告源的基础信息
     * @param candidate     具体群组的基础信息
     * @return 展示事件的包装类
     */
    private static com.anythink.core.c.a.AdCacheRecord buildImpression(AdRequestInfo adRequestInfo, AdCandidate candidate) {
        com.anythink.core.c.a.AdCacheRecord record = new com.anythink.core.c.a.AdCacheRecord();
        // Placement
        if (adRequestInfo != null) {
            record.setPlacementId(adRequestInfo.getAppId());

            String unitKey = adRequestInfo.getUnitId();
            record.setAdSource(unitKey);
            if (adRequestInfo instanceof AdRequestInfo2) {
                AdRequestInfo2 request = (AdRequestInfo2) adRequestInfo;
                record.setScore(request.getScore());
            }
        }

        // AdSource
        if (candidate != null) {
            record.setUnitId(candidate.getUnitKey());
            BidResponse adSource = candidate.getAdSource();
            if (adSource != null) {
                AdExtraInfo extraInfo = adSource.bidSourceInfo;
                record.setRequestId(extraInfo != null ? extraInfo.getPlacementName() : "");
            }

            // 系数大于 0 时使用系数，否则使用价格
            double ratio = candidate.getScoreValue();
            if (ratio > 0) {
                record.setScore(ratio);
            } else {
                record.setScore(candidate.getPrice());
            }

            record.setImpressionCount(candidate.getAdCategory());
        }

        record.setAdType(SdkCore.getInstance().getSessionId());
        record.setTimestamp(System.currentTimeMillis()); // 事件时间戳

        // 展示事件
        record.setSortOrder(4);

        return record;
    }

    /**
     * 构建一条 "填充/拉取" 对应的包装类
     */
    private static com.anythink.core.c.a.AdCacheRecord buildOffer(String placementId, String placementName, int adType, AdCandidate candidate) {
        com.anythink.core.c.a.AdCacheRecord record = new com.anythink.core.c.a.AdCacheRecord();
        // AdSource
        if (candidate != null) {
            record.setUnitId(candidate.getUnitKey());
            BidResponse adSource = candidate.getAdSource();
            if (adSource != null) {
                AdExtraInfo extraInfo = adSource.bidSourceInfo;
                record.setRequestId(extraInfo != null ? extraInfo.getPlacementName() : "");
            }

            record.setScore(candidate.getPrice());

            record.setImpressionCount(candidate.getAdCategory());
        }

        // Placement
        record.setPlacementId(placementId);
        record.setAdType(SdkCore.getInstance().getSessionId());
        record.setTimestamp(System.currentTimeMillis()); // 事件时间戳

        // 填充事件
        record.setSortOrder(10);

        record.setAdSource(placementName);
        record.setLevel(adType);

        return record;
    }

    /**
     * 返回记录存储
     *
     * @return 记录存储
     */
    public static CacheDao getStore(DefaultCacheManager cacheManager) {
        // Static accessor used by the Runnable in removeRule to reach the store.
        return cacheManager.store;
    }

    /**
     * 根据 缓存数据 组建 数据包装类
     *
     * @param adType      事件类型
     * @param placementId placement id
     * @param limit       最多返回的条数
     * @return 事件记录的 JSON 数组，无记录时为 null
     */
    private JSONArray buildRecordArray(int adType, String placementId, int limit) {
        // Records keep the order returned by the store, each converted with toJson. A null store,
        // or no records, yields null rather than an empty array, so getPlacementStats leaves that
        // key out.
        List<com.anythink.core.c.a.AdCacheRecord> records = queryRecords(adType, placementId, limit); // 指定 ID 进行查询
        if (records == null || records.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (com.anythink.core.c.a.AdCacheRecord record : records) {
            jsonArray.put(record.toJson());
        }
        return jsonArray;
    }

    /**
     * 检查记录是否开启
     */
    private boolean checkEnabled(String placementId, int eventType) {
        // Fetching the rule also refreshes its strategy fields, so the flags below reflect the
        // current configuration.
        com.anythink.core.c.a.RateInfo rule = getRule(placementId);
        boolean cappingEnabled = rule.isCapped();
        boolean scoringEnabled = rule.isActive();
        boolean requiresRule = cappingEnabled || scoringEnabled;

        // 首次检查或由开启变为关闭时，清除规则与记录
        Boolean last = enabledFlags.get(placementId);
        if (last != null) {
            if (Boolean.TRUE.equals(last)) {
                if (!requiresRule) {
                    removeRule(placementId);
                }
            }
        } else {
            if (!requiresRule) {
                removeRule(placementId);
            }
        }
        enabledFlags.put(placementId, requiresRule);

        // Impressions need capping. Other events, such as fills, need capping or scoring. Example:
        // with capping off and scoring on, an impression is dropped but a fill is recorded.
        if (eventType == 0x4) {
            return cappingEnabled;
        }

        return requiresRule;
    }

    /**
     * 重新计算比率，变化时保存
     *
     * @return {新比率, 原比率}
     */
    private double[] syncRatio(String placementId, com.anythink.core.c.a.RateInfo rule) {
        // Null and fixed rules return {-1, -1}, which leaves nothing to persist.
        double[] ratios = new double[]{-1, -1};

        if (rule != null) {
            if (rule.isFixed()) {
                return ratios;
            }

            // The tier is set by getRule: 1 when the strategy has an ad unit list, 2 when it has
            // none.
            int iapTier = rule.getTier();

            double currentRate = ratioCalculator.computeScore(iapTier, placementId);
            ratios[1] = rule.getRate();

            // The doubles are compared exactly. Only a changed rate is written back, as a string
            // under the placement id, which is the value getRule parses when it rebuilds a missing
            // rule.
            if (currentRate != ratios[1]) {
                rule.setRate(currentRate);
                // Putting the rule back keeps it in the map even if removeRule had taken it out in
                // the meantime.
                rules.put(placementId, rule);
                SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(),
                        ReflectHelper.decodeString(""), placementId, String.valueOf(currentRate));
            }
            ratios[0] = currentRate;
        }

        return ratios;
    }

    /**
     * 返回 placement 的规则，内存中没有时新建
     *
     * @return 生成的（或者已有的）规则
     */
    private com.anythink.core.c.a.RateInfo getRule(String placementId) {
        // The strategy is looked up on every call, not just when the rule is created.
        com.anythink.core.config.PlacementStrategy offer = cacheManager.peekOffer(placementId); // 用于提取额外信息
        // 从内存中寻找规则
        com.anythink.core.c.a.RateInfo rule = rules.get(placementId);
        if (rule == null) {
            rule = new com.anythink.core.c.a.RateInfo();

            // 根据缓存中，存储的数值，进行指定
            String stored = SharedPrefs.getStringPref(SdkCore.getInstance().getAppContext(),
                    ReflectHelper.decodeString(""), placementId, "");
            // If the stored text does not parse, the rule keeps its default rate.
            if (!TextUtils.isEmpty(stored)) {
                try {
                    rule.setRate(Double.parseDouble(stored));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            rules.put(placementId, rule);
        }

        // 用配置补充规则信息
        if (offer != null) {
            rule.setMaxVideoSec(offer.getMaxVideoSec());
            rule.setGeoPoints(offer.getGeoPoints());
            rule.setOrientation(offer.getOrientation());
            rule.setLayoutMode(offer.getLayoutMode());

            int tier = offer.getAdUnitList() != null
                    ? 1
                    : 2;
            rule.setTier(tier);
        }
        return rule;
    }

    /**
     * 清除规则和存储中的记录
     *
     * @param placementId placement id
     */
    private void removeRule(final String placementId) {
        // Runs later on the CPU dispatcher, so code that runs right after this call may still see
        // the rule and records. A later getRule recreates the rule from SharedPrefs.
        ThreadDispatcher.getInstance().postCpu(new Runnable() {
            @Override
            public void run() {
                getRules(DefaultCacheManager.this).remove(placementId);
                getStore(DefaultCacheManager.this).deleteByKey(placementId);
            }
        });
    }

    /**
     * 重新加载 placement
     *
     * @param placementId placement id
     */
    private void reloadPlacement(String placementId) {
        SdkCore sdkCore = SdkCore.getInstance();
        // The configuration from getTempOffer is requested again with the SDK's app id and key for
        // this placement.
        com.anythink.core.config.PlacementConfig offer = cacheManager.getTempOffer(placementId);
        cacheManager.requestOffer(offer, sdkCore.getAppId(), sdkCore.getAppKey(), placementId, null, null, 2, true);
    }


    /**
     * 返回指定层级的统计数值，缓存中没有时从存储加载
     *
     * @param placementId placement id
     * @param adType      层级
     * @param cappingInfo 配置
     * @return 统计数值
     */
    @Override
    public com.anythink.core.c.a.ScoredValue getCappingInfo(String placementId, int adType, com.anythink.core.config.PlacementConfig2 cappingInfo) {
        PlacementCache placementCache = cache;
        com.anythink.core.c.a.PlacementStats cappingItem = placementCache.entries.get(placementId);

        // In mode 1 the stats are kept per level. In any other mode, -1 is used so that every
        // level is covered together.
        int queryLevel = (cappingInfo.getMode() == 1)
                ? adType
                : -1;

        // The cached entry is reused only when it was built for an equal config and already holds
        // a value for this query level. Note that the current level is set to adType, not to
        // queryLevel.
        if (cappingItem != null && cappingItem.matchesConfig(cappingInfo) && cappingItem.findValue(queryLevel) != null) {
            cappingItem.setCurrentLevel(adType);
        } else {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // Rebuilding replaces the entry, which drops any fills that recordFill had added to
            // the old one.
            cappingItem = new com.anythink.core.c.a.PlacementStats();
            cappingItem.setConfig(cappingInfo);

            int limit = cappingInfo.getLimit();
            // days * 24 * 60 * 60 is computed in int before the multiplication by 1000L. Example:
            // with days = 3 at 15:20, the time moves back 259,200,000 ms and is then cut to 00:00
            // in the default time zone. The window therefore covers today and the three previous
            // days. With days = 0, the window starts at today's midnight.
            long startTime = System.currentTimeMillis() - cappingInfo.getDays() * 24 * 60 * 60 * 1000L;

            // 设置时间为当日零点
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startTime = calendar.getTimeInMillis();

            // At most getLimit() records newer than startTime are loaded for the query level.
            cappingItem.setRecords(queryLevel, placementCache.store.queryRecordsAfter(placementId, queryLevel, startTime, limit));
            placementCache.entries.put(placementId, cappingItem);
        }

        return cappingItem.getValue(queryLevel);
    }

    /**
     * 返回指定 placement 的事件记录
     *
     * @param adType      事件类型
     * @param placementId placement id
     * @param limit       最多返回的条数
     * @return 事件记录
     */
    @Override
    public List<com.anythink.core.c.a.AdCacheRecord> queryRecords(int adType, String placementId, int limit) {
        // Returns null, not an empty list, when there is no store.
        return (store != null
                ? store.queryRecords(adType, placementId, limit)
                : null);
    }

    @Override
    public JSONObject getPlacementInfo(String placementId) {
        // adType 0 matches neither 4 nor 10, so both record kinds and the ratio are returned.
        return getPlacementInfo(placementId, 0);
    }

    /**
     * 返回 placement 的记录统计
     *
     * @param placementId placement id
     * @param adType      记录类型：4、10，其他值返回两者
     * @return 记录统计，未就绪或无内容时为 null
     */
    @Override
    public JSONObject getPlacementInfo(String placementId, int adType) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }

        com.anythink.core.c.a.RateInfo rule = getRule(placementId);
        // An unready rule yields null without querying the store. The rule's step count then sets
        // how many records of each kind are returned.
        if (!rule.isReady()) {
            return null;
        }

        int limit = rule.getStepCount();
        return getPlacementStats(placementId, adType, limit);
    }

    /**
     * 返回指定 placement 的事件记录统计
     *
     * @param placementId placement id
     * @param adType      记录类型：4、10，其他值返回两者
     * @param limit       最多返回的条数
     * @return 记录统计，无内容或出错时为 null
     */
    @Override
    public JSONObject getPlacementStats(String placementId, int adType, int limit) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }

        JSONObject resultObj = new JSONObject();
        try {
            int eventType = 0x4;
            // 4 returns impressions only and 0xa returns fills only. Any other value returns both
            // kinds plus the ratio.
            if (adType == 0x4) {
                // 展示记录
                JSONArray recordArray = buildRecordArray(eventType, placementId, limit);
                if (recordArray != null) {
                    resultObj.put(ReflectHelper.decodeString(""), recordArray);
                }
            } else if (adType == 0xa) {
                // 填充记录
                JSONArray recordArray = buildRecordArray(0xa, placementId, limit);
                if (recordArray != null) {
                    resultObj.put(ReflectHelper.decodeString(""), recordArray);
                }
            } else {
                // 填充记录
                JSONArray offerArray = buildRecordArray(0xa, placementId, limit);
                if (offerArray != null) {
                    resultObj.put(ReflectHelper.decodeString(""), offerArray);
                }

                // 展示记录
                JSONArray impressionArray = buildRecordArray(eventType, placementId, limit);
                if (impressionArray != null) {
                    resultObj.put(ReflectHelper.decodeString(""), impressionArray);
                }

                // The ratio is computed even when there are no impressions, which gives -1 in
                // fixed mode. Because this key is always added, the combined branch never returns
                // null except through the catch.
                double ratioValue = resolveValue(placementId, impressionArray);
                resultObj.put(ReflectHelper.decodeString(""), String.valueOf(ratioValue));
            }

            // An object with no keys becomes null, so callers never get an empty object.
            if (resultObj.length() > 0) {
                return resultObj;
            }
            return null;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 记录展示事件，写入存储
     *
     * @param adRequestInfo     请求广告源的基础信息
     * @param currentCandidate  群组内容
     */
    @Override
    public void recordImpression(AdRequestInfo adRequestInfo, AdCandidate currentCandidate) {
        if (adRequestInfo == null || currentCandidate == null) {
            return;
        }
        // The unit id serves as the placement id for checkEnabled and for the rule lookup in
        // persistRecord.
        String placementId = adRequestInfo.getUnitId();
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        if (!checkEnabled(placementId, 0x4)) {
            return;
        }

        com.anythink.core.c.a.AdCacheRecord record = new com.anythink.core.c.a.AdCacheRecord();
        // Placement
        record.setPlacementId(adRequestInfo.getAppId());

        String unitKey = adRequestInfo.getUnitId();

        record.setAdSource(unitKey);
        if (adRequestInfo instanceof AdRequestInfo2) {
            AdRequestInfo2 request = (AdRequestInfo2) adRequestInfo;
            record.setScore(request.getScore());
        }

        // AdSource
        record.setUnitId(currentCandidate.getUnitKey());
        BidResponse adSource = currentCandidate.getAdSource();
        if (adSource != null) {
            AdExtraInfo extraInfo = adSource.bidSourceInfo;
            record.setRequestId(extraInfo != null ? extraInfo.getPlacementName() : "");
        }

        // 系数大于 0 时使用系数，否则使用价格
        double ratio = currentCandidate.getScoreValue();
        // Example: a score value of 0 with a price of 1.2 stores 1.2.
        if (ratio > 0) {
            record.setScore(ratio);
        } else {
            record.setScore(currentCandidate.getPrice());
        }

        record.setImpressionCount(currentCandidate.getAdCategory());

        // The SDK session id is stored through setAdType.
        record.setAdType(SdkCore.getInstance().getSessionId());
        record.setTimestamp(System.currentTimeMillis()); // 事件时间戳

        // 展示事件
        record.setSortOrder(0x4);

        // The sort order of 4 makes persistRecord run the range check, which may reload the
        // placement.
        persistRecord(record);
    }

    /**
     * 记录 填充/拉取 事件
     *
     * @param placementId      placement id
     * @param placementName    写入记录的 placement 标识
     * @param adType           层级
     * @param currentCandidate 拉取到的群组
     */
    @Override
    public void recordFill(String placementId, String placementName, int adType, AdCandidate currentCandidate) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        // Fills pass when either capping or scoring is enabled.
        if (!checkEnabled(placementId, 0xa)) {
            return;
        }

        com.anythink.core.c.a.AdCacheRecord record = new com.anythink.core.c.a.AdCacheRecord();
        // AdSource
        if (currentCandidate != null) {
            record.setUnitId(currentCandidate.getUnitKey());
            BidResponse adSource = currentCandidate.getAdSource();
            if (adSource != null) {
                AdExtraInfo extraInfo = adSource.bidSourceInfo;
                record.setRequestId(extraInfo != null ? extraInfo.getPlacementName() : "");
            }

            record.setScore(currentCandidate.getPrice());

            record.setImpressionCount(currentCandidate.getAdCategory());
        }

        // Placement
        record.setPlacementId(placementName);
        record.setAdType(SdkCore.getInstance().getSessionId());
        record.setTimestamp(System.currentTimeMillis()); // 事件时间戳

        // 填充事件
        record.setSortOrder(0xa);

        record.setAdSource(placementId); // placement id
        record.setLevel(adType);

        // Only fills with a candidate are added in memory, and only when getCappingInfo has
        // already built an entry for this placement. Otherwise the next getCappingInfo loads the
        // fill from the store.
        if (currentCandidate != null) {
            // 加入内存中的统计
            com.anythink.core.c.a.PlacementStats cappingInfo = cache.entries.get(placementId);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            record.getLevel();
            ReflectHelper.decodeString("");
            record.toString();
            if (cappingInfo != null) {
                cappingInfo.addRecord(record);
            }
        }

        // 后续记录至存储
        persistRecord(record);
    }

    /**
     * 重新计算并同步 placement 的比率
     */
    @Override
    public void clearPlacement(String placementId) {
        // Nothing is removed. The rate is recomputed and persisted if it changed, with no range
        // check or reload.
        syncRatio(placementId, getRule(placementId));
    }


}
