// Stand-in for the ad SDK's bid request parameters: plain fields.
package com.anythink.core.bid.request;

public class BidRequestParams {
    public String requestId;
    public String bidInfo;
    public String sortWeight;
    public String bidResult;
    public String unitRecords;
    public String encryptKey;
    public String extras;
    public String requestParams;
    public String floorCurrency;
    public Object extraInfo;
}
