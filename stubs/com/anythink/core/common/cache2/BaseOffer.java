// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class BaseOffer {
    public com.anythink.core.api.ATBiddingNotice biddingNotice;
    public com.anythink.core.api.ATAdConst.CURRENCY currency;
    public java.lang.String displayNoticeUrl;
    public java.lang.String errorMsg;
    public boolean isSuccess;
    public java.lang.String loseNoticeUrl;
    public double originPrice;
    public double price;
    public double sortPrice;
    public java.lang.String token;
    public int useType;
    public java.lang.String winNoticeUrl;
    public BaseOffer(boolean a0, double a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, com.anythink.core.api.ATAdConst.CURRENCY a7) {
    }
    public BaseOffer() {
    }
    public <T> T getExtra() {
        return null;
    }
    public double getPrice() {
        return 0;
    }
    public double getSortPrice() {
        return 0;
    }
    public java.lang.String getStatus() {
        return null;
    }
    public <T> T isSamePrice() {
        return null;
    }
    public boolean isSuccessWithUseType() {
        return false;
    }
    public void setBiddingNotice(com.anythink.core.api.ATBiddingNotice a0) {
    }
    public void setExtra(java.lang.Object a0) {
    }
    public void setPrice(double a0) {
    }
    public void setSortPrice(double a0) {
    }
}
