// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (a laid-out node of the obfuscated layout pass): its box, parent, element and child rows.
package com.bytedance.sdk.component.adexpress.dynamic.eQG;

import com.bytedance.sdk.component.adexpress.dynamic.data.SY;

import java.util.List;

public class rMN {
    public float cfe;
    public float rMN;
    public float eQG;
    public float jiP;
    public float HEx;
    public String JHs;
    public rMN SY;
    public SY ymc;
    public List<SY> NV;
    public List<List<rMN>> Hv;
}
