/*
 * Adapter passed to the cache manager's download path: it holds one command's callback and
 * request, and turns each completion into a JSON reply built by StorageCommandHandler's putData or
 * putMessage.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.model.e;

// callback for the download of a file
public final class DownloadCallbackListener implements com.ironsource.sdk.k.f {
    public o callback; public n request;

    /**
     * The owning handler is accepted but not kept; only the callback and the request are stored.
     */
    public DownloadCallbackListener(StorageCommandHandler owner, o commandCallback, n commandRequest) {
        this.callback = commandCallback;
        this.request = commandRequest;
    }

    @Override
    public final void a(com.ironsource.sdk.h.c fileInfo) {
        try {
            this.callback.a(this.request, StorageCommandHandler.putData(request, fileInfo.a()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(com.ironsource.sdk.h.c fileInfo, e codedMessage) {
        try {
            this.callback.b(this.request, StorageCommandHandler.putMessage(request, codedMessage.a));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
