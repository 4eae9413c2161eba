// Stand-in for the Pangle resource-preload (Gecko) module's network interface.
package com.bykv.vk.openvk.preload.geckox.net;

import android.util.Pair;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import java.util.List;

public interface INetWork {
    Response doGet(String url) throws Exception;

    Response doPost(String url, String data) throws Exception;

    Response doPost(String url, List<Pair<String, String>> params) throws Exception;

    void downloadFile(String url, long expectedSize, BufferOutputStream out) throws Exception;

    void syncDoGet(String url);
}
