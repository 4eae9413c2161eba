// Stand-in for the Pangle video SDK's fetcher of a network request.
package com.bykv.vk.openvk.component.video.net.response;

import java.io.IOException;

public interface Fetcher {
    NetResponse execute(NetRequest request) throws IOException;
}
