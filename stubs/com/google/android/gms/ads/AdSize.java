// Stand-in for AdMob's ad size, in dp; a width of FULL_WIDTH fills the parent.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
