// Stand-in for the Pangle SDK's check update statistic (resource-preload (Gecko) module class): members its callers use, no logic.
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
