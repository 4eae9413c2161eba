// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.c.a;

public class AdCacheRecord {
    public java.lang.String getAdSource() {
        return null;
    }
    public java.lang.String getAdType() {
        return null;
    }
    public java.lang.String getImpressionCount() {
        return null;
    }
    public java.lang.String getLevel() {
        return null;
    }
    public java.lang.String getPlacementId() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public java.lang.String getScore() {
        return null;
    }
    public int getSortOrder() {
        return 0;
    }
    public java.lang.String getTimestamp() {
        return null;
    }
    public java.lang.String getUnitId() {
        return null;
    }
    public void setAdSource(java.lang.String a0) {
    }
    public void setAdType(java.lang.String a0) {
    }
    public void setImpressionCount(int a0) {
    }
    public void setLevel(int a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setRequestId(java.lang.Object a0) {
    }
    public void setRequestId(java.lang.String a0) {
    }
    public void setScore(double a0) {
    }
    public void setScore(java.lang.Object a0) {
    }
    public void setSortOrder(int a0) {
    }
    public void setTimestamp(long a0) {
    }
    public void setUnitId(java.lang.Object a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public java.lang.String toJson() {
        return null;
    }
}
