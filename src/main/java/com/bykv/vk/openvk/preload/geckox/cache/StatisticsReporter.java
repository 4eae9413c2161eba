/*
 * Retires cached offline-package data named by a component configuration, records how the
 * deletions went, and later sends those records to the server. migrateAndReport first renames each
 * affected channel or version directory synchronously. It then deletes the renamed paths on the
 * shared executor and writes one StatisticsDatabase row per deletion. uploadStatistics drains that
 * database, wraps the rows with a Common header and posts them as JSON. Because draining empties
 * the table before the post, a failed upload does not restore the rows.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.SystemClock;

import com.bykv.vk.openvk.preload.geckox.GeckoSettings;
import com.bykv.vk.openvk.preload.geckox.json.JsonHelper;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.structure.CacheStructure;
import com.bykv.vk.openvk.preload.geckox.utils.BoostNative;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.ForegroundCallback;
import com.bykv.vk.openvk.preload.geckox.utils.TaskExecutors;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class StatisticsReporter {

	/**
	 * One renamed directory waiting to be deleted, with the identifiers its statistics row will
	 * carry; id is 0 when a whole channel is removed.
	 */
	public static final class PendingReport {
		public String accessKey;
		public String channel;
		public int statsType;
		public long id;
		/**
		 * 离线包迁移struct后，离线包当前对应的路径
		 */
		public File file;

		public PendingReport(String accessKey, String channel, int statsType,
							 long id, File file) {
			this.accessKey = accessKey;
			this.channel = channel;
			this.statsType = statsType;
			this.id = id;
			this.file = file;
		}
	}

	public static void migrateAndReport(final Context appContext,
										Map<String, ComponentModel.AccessKeyConfig> components, File cacheRoot,
										final CacheStructure cacheStruct) {
		if (components == null || components.isEmpty()) {
			return;
		}

		List<PendingReport> pendingList = null;
		// Any exception while scanning discards the whole list. Directories already renamed stay
		// on disk, and nothing is deleted or recorded.
		try {
			pendingList = new ArrayList<>();
			for (Map.Entry<String, ComponentModel.AccessKeyConfig> componentEntry : components.entrySet()) {
				String accessKey = componentEntry.getKey();
				File accessKeyDir = new File(cacheRoot, accessKey);
				if (!accessKeyDir.isDirectory()) {
					continue;
				}
				ComponentModel.AccessKeyConfig components_commit = componentEntry.getValue();
				if (components_commit == null) {
					continue;
				}
				List<ComponentModel.ChannelConfig> channelConfig = components_commit.channelConfigs;
				if (channelConfig == null || channelConfig.isEmpty()) {
					continue;
				}
				List<ComponentModel.ChannelConfig> channels = components_commit.channelConfigs;
				// When a channel appears in several configs, only the first one is acted on.
				Set<String> channelSet = new HashSet<>();
				for (ComponentModel.ChannelConfig channelConfig_commit : channels) {
					String channelName = channelConfig_commit.channel;
					// 去除channel相同的内容
					if (channelSet.contains(channelName)) {
						continue;
					} else {
						channelSet.add(channelName);
					}
					int type = channelConfig_commit.type;
					List<Long> ids = channelConfig_commit.ids;
					File channelDir = new File(accessKeyDir, channelName);

					switch (type) {
						// Type 3 renames the whole channel directory by appending a decoded
						// suffix. The result of renameTo is not checked, so the report is queued
						// even if the rename failed.
						case 3:
							File old = new File(accessKeyDir, channelName);
							File destination = new File(accessKeyDir, channelName + ReflectHelper.decodeString(""));
							old.renameTo(destination);
							pendingList.add(new PendingReport(accessKey, channelName, type, 0, destination));
							break;
						case 1:
							if (ids == null) {
								break;
							}
							// Type 1 renames only the on-disk versions listed in ids. With
							// versions 3, 5 and 7 on disk and ids [5], only 5 is renamed.
							List<Long> oldIdsNew = VersionUtils.listVersions(channelDir);
							if (oldIdsNew == null || oldIdsNew.isEmpty()) {
								break;
							}
							for (Long i : oldIdsNew) {
								if (ids.contains(i)) {
									File oldDes = new File(channelDir, i + ReflectHelper.decodeString(""));
									new File(channelDir, String.valueOf(i)).renameTo(oldDes);
									File destination_old = oldDes;
									pendingList.add(new PendingReport(accessKey, channelName, type, i, destination_old));
								}
							}
							break;
						case 2:
							if (ids == null) {
								break;
							}
							List<Long> existsIds = VersionUtils.listVersions(channelDir);
							if (existsIds == null || existsIds.isEmpty()) {
								break;
							}
							for (Long i : existsIds) {
								// Type 2 treats ids.get(0) as a floor and renames every older
								// version. With ids [5] and versions 3, 5 and 7 on disk, only 3 is
								// renamed.
								if ((ids.get(0)) > i) { // 需要重命名，其余跳过
									File renamed = new File(channelDir, i + ReflectHelper.decodeString(""));
									new File(channelDir, String.valueOf(i)).renameTo(renamed);
									File destination_existsIds = renamed;
									pendingList.add(new PendingReport(accessKey, channelName, type, i, destination_existsIds));
								}
							}
							break;
						default:
							break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			pendingList = null;
		}
		// 上报统计数据
		if (pendingList == null) { // 抛出异常，不做任何处理
			return;
		}
		// Copied into a final local so the anonymous Runnable can capture it; pendingList itself
		// is reassigned above.
		final List<PendingReport> pending = pendingList;
		TaskExecutors.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				try {
					if (pending != null && !pending.isEmpty()) {

						for (StatisticsReporter.PendingReport report : pending) {

							File file = report.file;
							// Timing uses uptimeMillis, which wall-clock changes do not affect, so
							// the recorded duration covers only FileUtils.delete.
							long start = SystemClock.uptimeMillis();
							boolean deleted = FileUtils.delete(file);
							long duration = SystemClock.uptimeMillis() - start;
							if (deleted) {
								// The arguments line up with insertStatistic's parameters. The
								// report's statsType fills its type slot. Its statsType slot gets
								// 200 on success, or 201 on failure with error code 601.
								StatisticsDatabase.getInstance(appContext).insertStatistic(
										report.accessKey, report.channel, report.statsType, 200,
										report.id, 0, null, duration
								);
							} else {
								StatisticsDatabase.getInstance(appContext).insertStatistic(
										report.accessKey, report.channel, report.statsType, 201,
										report.id, 601, ReflectHelper.decodeString(""), duration
								);
							}
						}
					}
				} catch (Exception e) {
					GeckoLogger.w(ReflectHelper.decodeString(""), "", e);
				}
			}
		});
	}

	/**
	 * Does nothing when statistics are disabled or no rows are pending. Every failure after
	 * draining is printed and swallowed, so callers cannot tell whether the upload succeeded.
	 */
	public static void uploadStatistics(GeckoSettings config) {

		if (!config.statisticsEnabled) {
			return;
		}
		final Common common = new Common(config.appId, config.appVersion, config.deviceId,
				BoostNative.getAppName(config.context),
				ForegroundCallback.getState(config.context),
				config.region, config.sdkVersion);

		StatisticModel model = new StatisticModel();
		model.common = common;
		model.packages.addAll(StatisticsDatabase.getInstance(config.context).drainStatistics());
		if (model.packages.isEmpty()) {
			return;
		}
		String uploadUrl = new StringBuilder(ReflectHelper.decodeString("")).append(config.host).append(ReflectHelper.decodeString("")).toString();
		try {
			String body = JsonHelper.getInstance().serializer.toJson(model);
			Response rsp = config.network.doPost(uploadUrl, body);
			// Success needs both HTTP 200 and a zero value in a decoded field of the JSON body. If
			// either is missing, an exception is thrown and caught just below.
			if (rsp.code == 200) {
				JSONObject rspObj = new JSONObject(rsp.body);
				if (rspObj.getInt(ReflectHelper.decodeString("")) == 0) {
				} else {
					throw new RuntimeException(ReflectHelper.decodeString(""));
				}
			} else {
				throw new NetworkErrorException(new StringBuilder(ReflectHelper.decodeString("")).append(rsp.code).append(ReflectHelper.decodeString("")).append(uploadUrl).toString());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
