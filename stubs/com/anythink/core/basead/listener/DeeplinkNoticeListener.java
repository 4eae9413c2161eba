// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.listener;

public class DeeplinkNoticeListener implements com.anythink.core.common.cache2.BidResponse.NoticeListener {
    public DeeplinkNoticeListener(com.anythink.core.common.cache2.BidResponse a0, com.anythink.core.common.cache2.AdCandidate a1, com.anythink.core.common.cache2.AdRequestInfo2 a2) {
    }

    @Override
    public void onSuccessNotice(java.util.Map<String, Object> params) {
    }

    @Override
    public void onFailNotice(java.util.Map<String, Object> params) {
    }
}
