/*
 * Deduplicates video preloads by play URL. start looks up or creates a PreloadTask in the shared
 * map and attaches the listener, and cancel removes the entry and flags the task so its read loop
 * stops. Both methods are synchronized on the class, so the lookup-then-insert is atomic. Tasks
 * call cancel themselves when they finish, which frees the URL for a later start. Below API level
 * 23 (M), neither method touches the map.
 */
package com.bykv.vk.openvk.component.video.cache.preload;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;
import com.bykv.vk.openvk.component.video.api.cache.listener.VideoCacheListener;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;

public class PreloadManager {

    /**
     * Keyed by getPlayUrl; an entry lives from the first start for that URL until cancel removes
     * it.
     */
    public static final ConcurrentHashMap<String, PreloadTask> tasks = new ConcurrentHashMap<>();

    public static synchronized void start(
            Context context,
            VideoPlayConfig videoPlayConfig,
            VideoCacheListener videoCacheListener
    ) {
        if (videoPlayConfig == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConcurrentHashMap<String, PreloadTask> taskPool = tasks;
            PreloadTask task = taskPool.get(videoPlayConfig.getPlayUrl());
            // A later start for the same URL reuses the existing task and only adds its listener,
            // so one download serves every caller.
            if (task == null) {
                task = new PreloadTask(context, videoPlayConfig);
                taskPool.put(videoPlayConfig.getPlayUrl(), task);
                ReflectHelper.decodeString("");
                videoPlayConfig.getCacheSize();
                videoPlayConfig.getPlayUrl();
            }
            task.addListener(videoCacheListener);
        }
        ReflectHelper.decodeString("");
        videoPlayConfig.getCacheSize();
        videoPlayConfig.getPlayUrl();
    }

    public static synchronized void cancel(VideoPlayConfig videoPlayConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PreloadTask task = tasks.remove(videoPlayConfig.getPlayUrl());
            if (task != null) {
                task.setCancelled(true);
            }
            ReflectHelper.decodeString("");
            videoPlayConfig.getCacheSize();
            videoPlayConfig.getPlayUrl();
        }
    }

}
