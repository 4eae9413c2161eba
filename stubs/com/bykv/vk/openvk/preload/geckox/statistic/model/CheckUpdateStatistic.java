// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.statistic.model;

public class CheckUpdateStatistic {
    public Object custom;
    public Object deployments;
    public Object errorMsg;
    public Object httpCode;
    public Object local;
    public Object networkType;
    public Object responseHeader;
}
