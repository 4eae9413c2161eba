// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class T {
    public boolean BbBsTwMcvnGkn_3;
    public java.lang.String BnETsvQZG;
    public int jcGNZsZxHbxnh;
    public boolean nMhEwjnzshvHctnx;
    public java.lang.String wcnrnB6thZwMZcnQBns;
    public java.lang.String wrsGnksBtHjYkGZTkzbE;
    public void MZMHnMEr6rnBMxvxMMtx6N(java.util.HashMap a0, java.util.ArrayList a1, java.lang.StringBuilder a2) {
    }
    public void wrsGnksBtHjYkGZTkzbE(int a0, java.lang.Object a1) {
    }
    public <T> T zZkHnHnB6YBrNnB() {
        return null;
    }
}
