/*
 * Forwards campaign ids from the ad units into the shared CampaignQueue and starts that queue's
 * timed loop. It reads the start delay from the current config, or from a default config when none
 * resolves. The manager is a lazily built singleton reached through a holder class.
 */
package com.mbridge.msdk.queue;

import app.text.CommonUtils;

import app.log.TextBuilders;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;

import strings.StringDecoder;

public class CampaignListManager {
	
	private CampaignListManager() {
	}
	
	public static CampaignListManager getInstance(){
		return ManagerHolder.instance;
	}
	
	public void addInterstitialList(String unitId, String campaignId){
		try {
			// Puts the id into the queue's reward list, ad type 287. Exceptions are logged and not
			// rethrown.
			CampaignQueue.QueueHolder.instance.addRewardCampaign(unitId, campaignId);
		} catch (Exception e) {
			String tag = StringDecoder.decodeString("");
			TextBuilders.logException("", new StringBuilder(), e, tag);
		}
	}
	
	public void addRewardList(String unitId, String campaignId){
		try {
			// Puts the id into the queue's non-reward list, ad type 94.
			CampaignQueue.QueueHolder.instance.addNonRewardCampaign(unitId, campaignId);
		}catch (Exception e){
			String tag = StringDecoder.decodeString("");
			TextBuilders.logException("", new StringBuilder(), e, tag);
		}
	}
	
	public void start(){
		AdConfig config = CommonUtils.resolveRequest(ConfigManager.getInstance());
		if (null == config) {
			ConfigManager.getInstance();
			config = DefaultConfig.createDefaultConfig();
		}
		int delaySeconds = config.getStartDelaySeconds();
		// A delay of zero or less means the queue is never started. For example, a delay of 5
		// seconds starts the loop with 5000 ms.
		if (delaySeconds > 0) {
			CampaignQueue.QueueHolder.instance.start(delaySeconds * 1000);//s转换为ms
		}
		
	}

	/**
	 * The instance is created when this holder class is first initialised, which happens on the
	 * first getInstance call.
	 */
	public static final class ManagerHolder{
		public static CampaignListManager instance = new CampaignListManager();
	}
}
