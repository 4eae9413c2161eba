// Stand-in for the IronSource SDK's ad view size: width, height and label.
package com.ironsource.sdk;

public class a_2 {
    public int a;
    public int b;
    public String c;

    public a_2() {
    }

    public a_2(int width, int height, String label) {
        this.a = width;
        this.b = height;
        this.c = label;
    }
}
