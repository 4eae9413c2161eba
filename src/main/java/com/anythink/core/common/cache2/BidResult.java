/*
 * Holds one ranked bid result for an ad unit: its position, price and bidding flag, request info
 * filled from the unit group, and a type label and network type read from that group. Score,
 * names, rank, bid value, scene id and floor price are filled later through setters. Getters that
 * read the request info fall back to empty strings, zero or null when none was given.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import strings.StringDecoder;

import com.anythink.core.common.util.AdSourceInfoUtils;

///////////////////////////////////////////////////////////////////////////
// Bid结果
///////////////////////////////////////////////////////////////////////////
public final class BidResult {

	private int index;                  // 位置
	public double price;                // 出价
	private boolean bidding;            // 是否是一次bidding

	private double score;              // 分数
	private String networkName;        // 平台名
	private String requestId;          // requestId

	private int rank;                  // 排位
	private Double bidValue = null;           // 出价
	private String sceneId;            // 场景id

	private AdRequestInfo2 adSource;       // 广告源对象

	// type字符串
	private String typeName;
	private int networkType;

	// 底价
	private double floorPrice;

	/**
	 * isBidding is read from the unit group first, so it must be non-null; with null request info
	 * adSource stays null and the getters use their fallbacks.
	 */
	public BidResult(int i, AdCandidate up, AdRequestInfo2 unit) {
		index = i;
		bidding = up.isBidding();
		if (unit != null) {
			// The stored object comes from copy() and is then filled from the unit group, not the
			// object the caller passed.
			adSource = unit.copy();
			AdSourceInfoUtils.fillUnitGroupInfo(adSource, up, 0, false);
		}
		applyUnitGroup(up);
	}

	/**
	 * Same as the three-argument form, then sets price; that form leaves price at 0.0.
	 */
	public BidResult(int i, AdCandidate up, AdRequestInfo2 unit, double p) {
		this(i, up, unit);
		price = p;
	}

	private void applyUnitGroup(AdCandidate up) {

		// Assigned before the null check, so a null unit group still leaves a label.
		typeName = StringDecoder.decodeString("qQ==");

		if (up == null) return;

		// Unit type 2 has its own label, 5 and 6 share one, and every other type gets a fourth.
		switch (up.getUnitType()) {
			case 2:
				typeName = StringDecoder.decodeString("qw==");
				break;
			case 5:
			case 6:
				typeName = StringDecoder.decodeString("rA==");
				break;
			default:
				typeName = StringDecoder.decodeString("qg==");
				break;
		}

		// Only set when a unit group is given; otherwise it stays 0 and isPrimaryType is false.
		networkType = up.getNetworkType();
	}

	public final double getScore() {
		return score;
	}

	public final void setFloorPrice(double floor) {
		floorPrice = floor;
	}

	/**
	 * Score, network name and request id are always set together here.
	 */
	public final void setPriceInfo(double s, String name, String reqId) {
		score = s;
		networkName = name;
		requestId = reqId;
	}

	public final void setRank(int r) {
		rank = r;
	}

	public final void setBidValue(Double b) {
		bidValue = b;
	}

	public final void setSceneId(String id) {
		sceneId = id;
	}

	public final String getNetworkName() {
		return networkName;
	}

	public final String getNetworkId() {
		// Returns the request id stored by setPriceInfo.
		return requestId;
	}

	public final boolean isBidding() {
		return bidding;
	}

	public final double getPrice() {
		return price;
	}

	public final int getIndex() {
		return index;
	}

	public final String getSourceId() {
		return adSource != null ? adSource.getSourceId() : "";
	}

	public final String getSourceTag() {
		return adSource != null ? String.valueOf(adSource.getSourceTag()) : "";
	}

	public final String getAppId() {
		return adSource != null ? String.valueOf(adSource.getAppId()) : "";
	}

	public final String getPlacement() {
		return adSource != null ? adSource.getPlacement() : "";
	}

	public final int getPriority() {
		return adSource != null ? adSource.getPriority() : 0;
	}

	public final String getUnitName() {
		return adSource != null ? adSource.getUnitName() : "";
	}

	public final String getCurrency() {
		return adSource != null ? adSource.getCurrency() : "";
	}

	public final String getSourceAdId() {
		// Unlike most fallbacks, missing request info yields null here and in getExtraJson.
		return adSource != null ? adSource.getSourceAdId() : null;
	}

	public final String getImpressionUrl() {
		return adSource != null ? adSource.getImpressionUrl() : "";
	}

	public final String getClickUrl() {
		return adSource != null ? adSource.getClickUrl() : "";
	}

	public final JSONObject getExtraJson() {
		return adSource != null ? adSource.getExtraJson() : null;
	}

	public final int getStatus() {
		return adSource != null ? adSource.getStatus() : 0;
	}

	public final String getTypeName() {
		return typeName;
	}

	public final int getNetworkType() {
		return networkType;
	}

	public final boolean isPrimaryType() {
		// True only for network type 1.
		return networkType == 1;
	}

	// 获取bidValue
	public final Double getBidValue() {
		return bidValue;
	}

	// 获取对比排行
	public final int getRank() {
		return rank;
	}

	// 获取底价
	public final double getFloorPrice() {
		return floorPrice;
	}

	// 获得关联的sceneid
	public final String getSceneIdValue() {
		return sceneId;
	}

	// 获得关联的adSource对象
	public final AdRequestInfo2 getAdSource() {
		return adSource;
	}
}
