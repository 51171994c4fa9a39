/*
 * Holds a placement and a tile value, plus a Bitmap left null until set and an empty Rect.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class tileCube {
    public int placement;
    public Bitmap peg;
    public int tile;
    public Rect mask = new Rect();
    public tileCube(int pl, int ti) {
        this.placement = pl;
        this.tile = ti;
    }

}
