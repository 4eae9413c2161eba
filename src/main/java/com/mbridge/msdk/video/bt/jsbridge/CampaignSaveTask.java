/*
 * Background task that records a campaign in the local campaign record store and then reports it
 * through BTJsBridgeHandler. If the campaign's id is absent, it inserts a record with state 0,
 * count 1 and the current time; otherwise it calls update with the id.
 */
package com.mbridge.msdk.video.bt.jsbridge;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignRecordDao;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.LogUtil;

import app.strings.QtznbGn6NEvnBYr_2;

final class CampaignSaveTask implements Runnable {
	private final CampaignEx campaign;
	private final BTJsBridgeHandler handler;

	CampaignSaveTask(BTJsBridgeHandler handler, CampaignEx campaignEx) {
		this.handler = handler;
		this.campaign = campaignEx;
	}

	@Override
	public final void run() {
		try {
			com.mbridge.msdk.foundation.entity.CampaignRecord appInstallTable;
			CampaignRecordDao dbManager = CampaignRecordDao
					.getInstance(DatabaseHelper.getInstance(SdkController.getInstance().getContext()));
			// When no DAO is available, the storage step is skipped but the report below still
			// runs.
			if (dbManager != null) {
				if (!dbManager.contains(campaign.getId())) {
					appInstallTable = new com.mbridge.msdk.foundation.entity.CampaignRecord();
					appInstallTable.setId(campaign.getId());
					appInstallTable.setFca(campaign.getFca());
					appInstallTable.setFcb(campaign.getFcb());
					appInstallTable.setState(0);
					appInstallTable.setCount(1);
					appInstallTable.setTimestamp(System.currentTimeMillis());
					dbManager.insert(appInstallTable);
				} else {
					dbManager.update(campaign.getId());
				}
			}

			// Any Throwable from the storage step lands in the catch, so a failed insert or update
			// also skips this report.
			BTJsBridgeHandler.reportCampaignEvent(handler,
					campaign.getCampaignUnitId(), campaign);
		} catch (Throwable th) {
			LogUtil.logError(
					QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), th.getMessage(), th);
		}
	}

}
