// Stand-in for the Pangle video SDK's video spec (two sizes and a name the player stats read).
package com.bykv.vk.openvk.component.video.api.eQG;

public class cfe {
    public int cfe() {
        return 0;
    }

    public int rMN() {
        return 0;
    }

    public String eQG() {
        return null;
    }
}
