/*
 * Checks a server for package updates against the local versions it receives, then passes the
 * surviving packages down the chain. requestUpdates posts a body made by buildRequestBody, parses
 * the JSON reply with Gson, and stamps each package with its access key and local version.
 * checkUpdate then drops server rollbacks that already exist on disk and flattens all access keys
 * into one list. It keeps a ResLoader open per channel while chain.proceed runs, then schedules
 * cache cleaning for those channel directories. The statistic model is filled in along the way and
 * sent through StatisticReporter.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.cache.CacheCleaner;
import com.bykv.vk.openvk.preload.geckox.cache.CleanStrategyHelper;
import com.bykv.vk.openvk.preload.geckox.json.GsonHolder;
import com.bykv.vk.openvk.preload.geckox.listener.CacheListener;
import com.bykv.vk.openvk.preload.geckox.loader.ResLoader;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.statistic.StatisticReporter;
import com.bykv.vk.openvk.preload.geckox.statistic.model.CheckUpdateStatistic;
import com.bykv.vk.openvk.preload.geckox.utils.AppUtils;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;
import com.bykv.vk.openvk.preload.geckox.utils.TaskExecutors;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class UpdateChecker extends ChainNode {
    /**
     * This field and the four below are set by configure, which must run before process.
     */
    private GeckoConfig config;
    private Map<String, Map<String, Object>> customParams;
    private Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels;
    private CacheListener cacheListener;
    private String groupName;
    /**
     * One instance is filled in by buildRequestBody and requestUpdates and is reused by every
     * process call on this node.
     */
    private CheckUpdateStatistic statisticModel = new CheckUpdateStatistic();

    @Override
    public final Object process(Chain chain, Object o) throws Throwable {
        // The input must map each access key to its (channel, local version) pairs, as
        // ChannelDirScanner produces.
        return checkUpdate(chain, (Map) o);
    }

    private Object checkUpdate(Chain chain, Map<String, List<Pair<String, Long>>> map) throws Throwable {
        GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""), map);
        // Failures in the request, the parsing or the server status throw from here and leave
        // process without reaching the code below.
        Map<String, List<UpdatePackage>> updatePackages = requestUpdates(map);
        StatisticReporter.report(config, statisticModel);
        // 过滤掉不需要更新的channel

        // 集中处理各accessKey下的packages
        for (String accessKey : updatePackages.keySet()) {
            for (Iterator<UpdatePackage> iterator = updatePackages.get(accessKey).iterator(); iterator.hasNext();) {
                UpdatePackage updatePackage = iterator.next();
                long localVersion = updatePackage.getLocalVersion();
                long version;
                // Server version below the local one means a rollback. Example: local 5, server 3,
                // and on-disk dirs 3, 4, 5. Dirs 4 and 5 are removed, and because 3 is already
                // present the package is dropped from the list.
                if ((version = updatePackage.getVersion()) < localVersion) {
                    GeckoLogger.d(StringDecoder.decodeString(""), updatePackage.getChannel(), StringDecoder.decodeString(""), localVersion, StringDecoder.decodeString(""), version);
                    File[] files = new File(config.resRootDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel()).listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname.isDirectory();
                        }
                    });
                    if (files != null && files.length != 0) {
                        for (File targetFile : files) {
                            long targetV;

                            try {
                                // Directory names that are not numbers are ignored.
                                targetV = Long.parseLong(targetFile.getName());
                            } catch (Exception e) {
                                continue;
                            }
                            if (targetV > version) {
                                final File cleanDir = new File(targetFile.getParent(), targetFile.getName() + StringDecoder.decodeString(""));
                                // The directory is renamed first and then deleted on a background
                                // executor, so this thread does not wait for the recursive delete.
                                targetFile.renameTo(cleanDir);
                                TaskExecutors.get().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtils.delete(cleanDir);
                                    }
                                });
                            } else if (targetV == version) {
                                // The target version is already on disk, so there is nothing to
                                // download for this package.
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        ArrayList<UpdatePackage> packages = new ArrayList();

        //将检测结果中各个accessKey之间的差异抹掉，所有的都塞到一个List里面
        for (String accessKey : updatePackages.keySet()) {
            // Grouping is no longer needed, because each package carries its own access key, set
            // in requestUpdates.
            packages.addAll(updatePackages.get(accessKey));
        }

        Object result = null;
        List<Pair<String, ResLoader>> loaders = null;
        try {
            // prepareLoaders also trims packages down to those whose loader was created, so the
            // later steps see only those packages.
            loaders = prepareLoaders(packages);
            result = chain.proceed(packages);
        } catch (Throwable e) {
            GeckoLogger.e(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
        } finally {
            // Runs even when proceed throws. loaders can still be null here if prepareLoaders
            // failed.
            releaseLoaders(loaders);
            GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        }
        // Uses the list as trimmed by prepareLoaders, after every loader has been released.
        cleanChannelDirs(packages);
        return result;
    }

    /**
     * Linear search that returns the first matching channel's version, or 0 when the channel has
     * no local entry.
     */
    private static long findLocalVersion(List<Pair<String, Long>> localVersionList, String channel) {
        for (Pair<String, Long> localVersion : localVersionList) {
            if (localVersion.first.equals(channel)) {
                return localVersion.second.longValue();
            }
        }
        return 0L;
    }

    /**
     * A non-200 code or any transport error is reported and rethrown as RequestFailedException. A
     * reply that fails to parse becomes ParseException. A bad status or missing data becomes
     * ServerStatusException.
     */
    private Map<String, List<UpdatePackage>> requestUpdates(Map<String, List<Pair<String, Long>>> localVersions) throws Exception {
        String postData = this.buildRequestBody(localVersions);
        String url = StringDecoder.decodeString("") + config.host + StringDecoder.decodeString("");
        String body;

        try {
            this.statisticModel.networkType = NetworkUtils.getNetworkType(config.context);
            Response httpResponse = this.config.networkImpl.doPost(url, postData);
            CheckUpdateStatistic statisticModel = this.statisticModel;
            statisticModel.httpCode = httpResponse.code;
            statisticModel.errorMsg = httpResponse.msg;
            Map<String, String> headers = httpResponse.headers;
            String headerValue = "";
            if (headers != null && !headers.isEmpty()) {
                // 依次尝试多个header名
                String value = headers.get(StringDecoder.decodeString(""));
                // Tries three header names in turn; the first non-empty value wins, otherwise an
                // empty string is recorded.
                if (TextUtils.isEmpty(value)) {
                    value = headers.get(StringDecoder.decodeString(""));
                }
                if (TextUtils.isEmpty(value)) {
                    value = headers.get(StringDecoder.decodeString(""));
                }
                if (!TextUtils.isEmpty(value)) {
                    headerValue = value;
                }
            }
            statisticModel.responseHeader = headerValue;
            if (httpResponse.code != 200) {
                throw new NetworkErrorException(StringDecoder.decodeString("") + httpResponse.code + StringDecoder.decodeString("") + url);
            }

            body = httpResponse.body;
            GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""), body);
        } catch (Exception e) {
            StatisticReporter.report(this.config, this.statisticModel);
            throw new RequestFailedException(StringDecoder.decodeString("") + url + StringDecoder.decodeString("") + e.getMessage(), e);
        }

        // 准备解析Response<ComponentModel>
        com.bykv.vk.openvk.preload.geckox.model.Response response;
        try {
            // A TypeToken keeps the generic type Response<ComponentModel>, which a plain class
            // literal would lose.
            Type componentModelType = (new com.google.gson.reflect.TypeToken<com.bykv.vk.openvk.preload.geckox.model.Response<ComponentModel>>() {}).getType();
            Gson gson = GsonHolder.getInstance().gson;
            Object parsed;
            if (body == null) {
                parsed = null;
            } else {
                StringReader reader = new StringReader(body);
                com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
                parsed = gson.fromJson(jsonReader, componentModelType);
                // Content left over after the first JSON value counts as a parse failure.
                if (parsed != null && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
            }
            response = (com.bykv.vk.openvk.preload.geckox.model.Response) parsed;
        } catch (Throwable t) {
            this.statisticModel.errorMsg = StringDecoder.decodeString("") + t.getMessage();
            StatisticReporter.report(this.config, this.statisticModel);
            throw new ParseException(StringDecoder.decodeString("") + body + StringDecoder.decodeString("") + t.getMessage(), t);
        }

        switch (response.status) {
            // Status 2000 means nothing to update: the default clean strategy is applied and an
            // empty map is returned. Only 0 continues.
            case 2000:
                CleanStrategyHelper.applyDefault(this.config);
                return new HashMap<>();
            case 0:
                break;
            default:                                            // 其他返回码，走失败逻辑
                String errorMsg;
                String msg = errorMsg = StringDecoder.decodeString("") + response.status;
                this.statisticModel.errorMsg = errorMsg;
                StatisticReporter.report(this.config, this.statisticModel);
                throw new ServerStatusException(msg);
        }

        if (response.data != null) {
            // Cache-clean strategies from the reply are applied before the package list is
            // examined, even if that list turns out to be empty.
            CleanStrategyHelper.applyStrategies(this.config.context, ((ComponentModel) response.data).getUniversalStrategies(), this.config.resRootDir, this.cacheListener);
            Map<String, List<UpdatePackage>> packages = ((ComponentModel) response.data).getPackages();
            if (packages != null && !packages.isEmpty()) {
                Iterator accessKeyIterator = this.config.accessKeys.iterator();

                // Only lists under the configured access keys are filtered and stamped; lists
                // under any other key stay in the returned map untouched.
                while(accessKeyIterator.hasNext()) {
                    String accessKey = (String)accessKeyIterator.next();
                    List updatePackages;
                    if ((updatePackages = (List)packages.get(accessKey)) != null && !updatePackages.isEmpty()) {
                        Iterator packageIterator = updatePackages.iterator();

                        while(packageIterator.hasNext()) {
                            UpdatePackage updatePackage = (UpdatePackage)packageIterator.next();
                            // Drops packages whose channel is null or resolves outside this access
                            // key's directory.
                            if (!isInsideDir(new File(this.config.resRootDir, accessKey), updatePackage.getChannel())) {
                                packageIterator.remove();
                                continue;
                            }
                            updatePackage.setAccessKey(accessKey);
                            updatePackage.setLocalVersion(findLocalVersion(localVersions.get(accessKey), updatePackage.getChannel()));
                        }
                    }
                }

                return packages;
            } else {
                CleanStrategyHelper.applyDefault(this.config);
                return new HashMap<>();
            }
        } else {
            String msg = StringDecoder.decodeString("");
            this.statisticModel.errorMsg = msg;
            StatisticReporter.report(this.config, this.statisticModel);
            throw new ServerStatusException(msg);
        }
    }

    /**
     * Compares canonical paths and requires a strict child. Example: with base /r/ak, "c" gives
     * /r/ak/c, which starts with "/r/ak/" and returns true. "../ak2" gives /r/ak2 and returns
     * false. An empty child resolves to the base itself and also returns false.
     */
    private static boolean isInsideDir(File baseDir, String child) {
        if (child == null) {
            return false;
        }
        try {
            String basePath = baseDir.getCanonicalPath();
            String childPath = new File(baseDir, child).getCanonicalPath();
            return childPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void cleanChannelDirs(List<UpdatePackage> packages) {
        if (!packages.isEmpty()) {
            Iterator packageIterator = packages.iterator();

            while(packageIterator.hasNext()) {
                UpdatePackage updatePackage = (UpdatePackage)packageIterator.next();
                File accessDir = new File(this.config.resRootDir, updatePackage.getAccessKey());
                File channelDir = new File(accessDir, updatePackage.getChannel());
                // Schedules asynchronous cache cleaning for each channel that was handed down the
                // chain.
                CacheCleaner.cleanAsync(channelDir.getAbsolutePath());
            }

        }
    }

    /**
     * Builds the JSON body from common app and device fields, the per-access-key local versions,
     * one deployment group per configured access key, and any custom params. JSON copies of these
     * are also kept in the statistics.
     */
    private String buildRequestBody(Map<String, List<Pair<String, Long>>> localVersions) {
        CheckRequestBodyModel requestBodyModel = new CheckRequestBodyModel();
        Context context = this.config.context;
        Common common = new Common(this.config.appId.longValue(), this.config.appVersion, this.config.deviceId, AppUtils.getAppName(context), NetworkUtils.getNetworkType(context), this.config.region, this.config.uid);
        requestBodyModel.setCommon(common);
        HashMap localModel = new HashMap<>();
        for (Map.Entry<String, List<Pair<String, Long>>> entry : localVersions.entrySet()) {
            HashMap accessModel = new HashMap<>();

            for (Pair<String, Long> pair : entry.getValue()) {
                CheckRequestBodyModel.LocalChannel localChannel = new CheckRequestBodyModel.LocalChannel();
                localChannel.localVersion = (Long) pair.second;
                // If a channel appears twice in one list, the later version overwrites the earlier
                // one.
                accessModel.put(pair.first, localChannel);
            }

            localModel.put(entry.getKey(), accessModel);
        }

        try {
            Gson gson = GsonHolder.getInstance().gson;
            this.statisticModel.local = gson.toJson(localModel);
            requestBodyModel.setLocal(localModel);
            HashMap deployments = new HashMap<>();

            for (String accessKey : this.config.accessKeys) {
                CheckRequestBodyModel.Group group = new CheckRequestBodyModel.Group();
                group.groupName = this.groupName;
                List targetChannels;
                // Target channels are copied in only when some are configured for this access key;
                // otherwise the group carries just its name.
                if (this.targetChannels != null && !this.targetChannels.isEmpty() && (targetChannels = this.targetChannels.get(accessKey)) != null && !targetChannels.isEmpty()) {
                    group.targetChannels = new ArrayList<>();
                    group.targetChannels.addAll(targetChannels);
                }

                deployments.put(accessKey, group);
            }

            this.statisticModel.deployments = gson.toJson(deployments);
            requestBodyModel.setDeployments(deployments);
            if (this.customParams != null) {
                this.statisticModel.custom = gson.toJson(this.customParams);
                requestBodyModel.setCustom(this.customParams);
            }
            return gson.toJson(requestBodyModel);
        } catch (Throwable t) {
            // Any serialization failure yields an empty body rather than an exception.
            return "";
        }
    }

    private static void releaseLoaders(List<Pair<String, ResLoader>> loaders) {
        if (loaders == null) {
            return;
        }
        for (Pair<String, ResLoader> pair : loaders) {
            try {
                // Each release runs in its own try, so one failing loader does not stop the others
                // from being released.
                pair.second.release();
            } catch (Exception e) {
                GeckoLogger.e(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
            }
        }
    }

    /**
     * For each package this makes sure the channel directory exists and opens a ResLoader under
     * it. Packages that fail either step are dropped, and the caller's list is rewritten in place
     * with the rest. An empty input returns an immutable empty list without touching anything.
     */
    private List<Pair<String, ResLoader>> prepareLoaders(List<UpdatePackage> packages) {
        if (packages.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Pair<String, ResLoader>> loaders = new ArrayList<Pair<String, ResLoader>>();
        final List<UpdatePackage> loadedPackages = new ArrayList<UpdatePackage>();

        for (final UpdatePackage updatePackage : packages) {
            try {
                final File accessDir = new File(config.resRootDir, updatePackage.getAccessKey());
                final File channelDir = new File(accessDir, updatePackage.getChannel());
                // A plain file sitting at the channel path would block mkdirs, so it is deleted
                // first.
                if (channelDir.isFile()) {
                    FileUtils.delete(channelDir);
                }
                // step 1: 如果channel目录不存在则创建
                if (!channelDir.mkdirs() && !channelDir.isDirectory()) {
                    GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""), channelDir.getAbsolutePath());
                    throw new RuntimeException(StringDecoder.decodeString("") + channelDir.getAbsolutePath());
                }

                // step 2: 创建加载器
                ResLoader loader = ResLoader.create(channelDir.getAbsolutePath() + File.separator + StringDecoder.decodeString(""));
                if (loader != null) {
                    loaders.add(new Pair<String, ResLoader>(updatePackage.getChannel(), loader));
                    loadedPackages.add(updatePackage);
                    continue;
                }
                CacheListener listener = this.cacheListener;
                updatePackage.getChannel();
            } catch (Exception e) {
                GeckoLogger.e(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                updatePackage.getChannel();
                CacheListener listener = this.cacheListener;
            }
        }

        // Replacing the contents in place is how the caller learns which packages have loaders.
        packages.clear();
        packages.addAll(loadedPackages);

        return loaders;
    }

    @Override
    public final void configure(Object... params) {
        // Expected order: config, custom params, target channels per access key, cache listener,
        // group name.
        super.configure(params);
        config = (GeckoConfig) params[0];
        customParams = (Map) params[1];
        targetChannels = (Map) params[2];
        cacheListener = (CacheListener) params[3];
        groupName = (String) params[4];
    }

    /**
     * Thrown when the check request cannot be sent or returns a non-200 code.
     */
    public static final class RequestFailedException extends RuntimeException {
        public RequestFailedException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Thrown when the response body cannot be parsed as a whole into Response<ComponentModel>.
     */
    public static final class ParseException extends RuntimeException {
        public ParseException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Thrown for an unexpected server status or for a reply with no data.
     */
    public static final class ServerStatusException extends RuntimeException {
        public ServerStatusException(String detailMessage) {
            super(detailMessage);
        }
    }
}
