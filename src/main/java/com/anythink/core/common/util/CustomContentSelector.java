/*
 * Chooses the highest-priced item among custom content candidates and reports the choice. A
 * candidate with a positive double value is priced by that value directly, as type 2. Otherwise
 * its non-empty string is used as a placement id, and its price is the eCPM of the ad currently
 * cached for that placement, as type 1. Each priced candidate adds one JSON element to an array,
 * which is reported with event code 26 along with the winning type and key. Before the SDK is
 * initialized, no lookup or report happens, and findFallbackContent picks by the double value
 * alone.
 */
package com.anythink.core.common.util;

import android.text.TextUtils;

import com.anythink.core.api.ATCustomContentInfo;
import com.anythink.core.common.AdLoadManager;
import com.anythink.core.common.CacheManager;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdInfoHolder;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.EventInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.ReporterRegistry;
import com.anythink.core.config.PlacementConfig;
import com.anythink.core.config.PlacementConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * 自定义内容竞价选择器
 * 
 * 功能：
 * 1. 从多个ATCustomContentInfo中选出价格最高的
 * 2. 支持价格类型判断（直接价格 vs 间接价格）
 * 3. 对于字符串类型的内容，从对应广告位的缓存广告中取eCPM作为价格
 */
public class CustomContentSelector {
    
    private static final String EMPTY = "";

    public static ATCustomContentInfo pickBestContent(List<ATCustomContentInfo> candidates) {
        StringDecoder.decodeString(EMPTY);
        Objects.toString(candidates);
        if (candidates == null || candidates.size() == 0) {
            StringDecoder.decodeString(EMPTY);
            return null;
        }

        // The copy gives the loop and the later get(0) a snapshot that does not depend on the
        // caller's list.
        ArrayList<ATCustomContentInfo> candidateList = new ArrayList<>(candidates);

        // SDK未初始化时的降级处理
        if (!SdkCore.getInstance().isSdkInitialized()) {
            return findFallbackContent(candidateList);
        }

        ATCustomContentInfo selectedContent = null;
        JSONArray elemsArray = new JSONArray();
        String candiKey = "";
        // -1 marks that no candidate has been priced yet; resultPriceType stays 0 until a winner
        // is chosen.
        double highestPrice = -1;
        int resultPriceType = 0;
        
        // 遍历所有候选内容，找出最高价格
        for (ATCustomContentInfo candidate : candidateList) {
            // Null entries are skipped and never become the winner.
            if (candidate == null) {
                continue;
            }
            
            try {
                double currentPrice;
                int priceType = 0;
                
                // 获取候选内容的字符串格式和双精度格式
                String contentString = candidate.getCustomContentString();
                double contentDouble = candidate.getCustomContentDouble();
                
                // 判断价格类型：优先使用直接价格（doublePrice > 0）
                if (contentDouble > 0) {
                    // 直接价格
                    currentPrice = contentDouble;
                    priceType = 2; // 直接价格类型
                    
                    // 记录价格信息
                    JSONObject elemJson = new JSONObject();
                    elemJson.put(StringDecoder.decodeString(EMPTY), String.valueOf(currentPrice));
                    elemsArray.put(elemJson);
                    
                } else if (!TextUtils.isEmpty(contentString)) {
                    // 间接价格：从缓存广告中取eCPM
                    priceType = 1; // 间接价格类型
                    // The price starts at the candidate's non-positive double value (for example
                    // 0) and stays there if the cached-ad lookup below fails.
                    currentPrice = contentDouble;
                    
                    JSONObject elemJson = new JSONObject();
                    elemJson.put(StringDecoder.decodeString(EMPTY), contentString);
                    
                    // Each missing step (placement, load manager, cached ad) throws on purpose, so
                    // control jumps to the catch, which writes fallback fields and leaves
                    // currentPrice at its starting value.
                    try {
                        // 获取placement配置
                        PlacementConfig placement = PlacementConfigManager.getInstance(SdkCore.getInstance().getAppContext())
                                .getOffer(contentString);
                        if (placement == null) {

                            // placement不存在
                            throw new RuntimeException(new StringBuilder(StringDecoder.decodeString(EMPTY))
                                    .append(contentString).append(StringDecoder.decodeString(EMPTY)).toString());
                        }
                        
                        // 获取广告加载管理器
                        AdLoadManager loadManager = CacheManager.getInstance()
                                .getLoadManager(contentString, String.valueOf(placement.getUnitIndex()));
                        if (loadManager == null) {
                            // 加载管理器不存在
                            throw new RuntimeException(StringDecoder.decodeString(EMPTY));
                        }
                        
                        // 获取缓存中的广告实体
                        AdInfoHolder usedCacheStatus = new AdInfoHolder();
                        AdCacheEntry cacheAd = loadManager.getAd(SdkCore.getInstance().getAppContext(), false, false, usedCacheStatus);
                        // A null entry means no ad is cached for this placement, so the candidate
                        // cannot be priced from an eCPM.
                        if (cacheAd == null) {
                            // 缓存中没有广告
                            throw new RuntimeException(StringDecoder.decodeString(EMPTY).concat(String.valueOf(contentString)));
                        }
                        
                        // 获取eCPM价格
                        StringDecoder.decodeString(EMPTY);
                        StringDecoder.decodeString(EMPTY);
                        cacheAd.toString();
                        // The cached ad's unit group eCPM becomes the price; for example, an eCPM
                        // of 3.5 competes as 3.5.
                        currentPrice = cacheAd.getAdapter().getUnitGroupInfo().getEcpm();
                        
                        // 记录广告信息
                        elemJson.put(StringDecoder.decodeString(EMPTY),
                                cacheAd.getRequestInfo().getAppId());
                        elemJson.put(StringDecoder.decodeString(EMPTY), String.valueOf(currentPrice));
                        
                    } catch (Throwable e) {
                        e.getMessage();
                        // 记录异常信息
                        elemJson.put(StringDecoder.decodeString(EMPTY), EMPTY);
                        elemJson.put(StringDecoder.decodeString(EMPTY), StringDecoder.decodeString(EMPTY));
                    }
                    
                    // 记录价格信息
                    elemsArray.put(elemJson);
                    
                } else {
                    // 既没有直接价格也没有广告单元ID，跳过
                    continue;
                }
                
                // The first priced candidate is always taken, even at price 0; later ones must be
                // strictly higher, so for prices 2.0, 3.5 and 3.5 the second candidate wins.
                if (highestPrice == -1 || currentPrice > highestPrice) {
                    selectedContent = candidate;
                    candiKey = contentString;
                    highestPrice = currentPrice;
                    resultPriceType = priceType;
                }
                
            } catch (Throwable e) {
                // An exception for one candidate skips only that candidate, and the loop continues
                // with the next.
                e.printStackTrace();
            }
        }
        
        // 如果所有候选内容都没有有效价格，返回第一个（降级处理）
        if (highestPrice == -1) {
            // Reached when no candidate had a positive double or a non-empty string; the first
            // element is returned even if it is null, and no report is sent.
            return candidateList.get(0);
        }
        
        StringDecoder.decodeString(EMPTY);
        StringDecoder.decodeString(EMPTY);
        
        String extrInfo = null;
        // For a direct winner, the report carries its price; for an indirect winner, it carries
        // the placement id.
        if (resultPriceType == 2) { // 直接价格
            extrInfo = String.valueOf(highestPrice);
        } else if (resultPriceType == 1) { // 间接价格
            extrInfo = candiKey;
        }
        
        // 上报自定义内容选择结果
        EventInfo eventInfo = new EventInfo(elemsArray, resultPriceType, extrInfo);
        AdRequestInfo2 adRequestInfo2 = new AdRequestInfo2();
        adRequestInfo2.setEventInfo(eventInfo);
        // The report is sent before returning, once for each call that found a priced candidate.
        ReporterRegistry.getInstance(SdkCore.getInstance().getAppContext()).report(26, adRequestInfo2);
        
        return selectedContent;
    }
    
    /**
     * SDK未初始化时的降级处理
     * 优先返回有直接价格（doublePrice > 0）的内容
     */
    private static ATCustomContentInfo findFallbackContent(List<ATCustomContentInfo> candidates) {
        StringDecoder.decodeString(EMPTY);
        Objects.toString(candidates);
        
        // fallbackContent holds the first candidate whose string is null; priceContent holds the
        // candidate with the largest positive double, and the earlier one wins a tie.
        ATCustomContentInfo fallbackContent = null;
        ATCustomContentInfo priceContent = null;
        
        for (ATCustomContentInfo candidate : candidates) {
            if (candidate == null) {
                continue;
            }
            
            // 记录第一个没有字符串内容的候选
            if (candidate.getCustomContentString() == null) {
                if (fallbackContent == null) {
                    fallbackContent = candidate;
                }
            }
            
            // 记录价格最高的有价格内容
            double doublePrice = candidate.getCustomContentDouble();
            // For doubles 0, 4.0 and 2.0, the 4.0 candidate is returned; if none is positive, the
            // first candidate with a null string is returned, or null if every candidate has a
            // string.
            if (doublePrice > 0) {
                if (priceContent == null || doublePrice > priceContent.getCustomContentDouble()) {
                    priceContent = candidate;
                }
            }
        }
        
        // 如果有价格内容，返回价格最高的；否则返回第一个没有字符串内容的候选
        return priceContent != null ? priceContent : fallbackContent;
    }
    
}
