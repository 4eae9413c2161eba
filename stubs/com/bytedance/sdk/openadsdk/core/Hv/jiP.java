// Stand-in for an obfuscated class of the Pangle SDK's VAST model (a video's tracking URLs by event): keeps nothing.
package com.bytedance.sdk.openadsdk.core.Hv;

import com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG;
import java.util.List;

public class jiP {
    public void cfe(String url, long offset) {
    }

    public void cfe(String url, float progress) {
    }

    public void cfe(List<eQG> trackers) {
    }

    public void Hv(List<eQG> trackers) {
    }

    public void NV(List<eQG> trackers) {
    }

    public void jiP(List<eQG> trackers) {
    }

    public void rMN(List<eQG> trackers) {
    }

    public void eQG(List<eQG> trackers) {
    }

    public void VP(List<eQG> trackers) {
    }

    public void uw(List<eQG> trackers) {
    }

    public void JHs(List<eQG> trackers) {
    }

    public void ymc(List<eQG> trackers) {
    }
}
