/*
 * Runs on the main thread once ResourceCacheTask has a readable local HTML file. It prefixes the
 * file's absolute path with a decoded string and starts the H5 load for the task's offer and
 * state.
 */
package com.anythink.expressad.splash.helper;

import java.io.File;

import strings.StringDecoder;

final class ResourceReadyTask implements Runnable {

    public final ResourceCacheTask task;
    public final File file;

    public ResourceReadyTask(ResourceCacheTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public final void run() {
        String url = StringDecoder.decodeString("") + this.file.getAbsolutePath();
        SplashController.deliverH5Request(this.task.controller, url, this.task.offer, this.task.position);
    }
}
