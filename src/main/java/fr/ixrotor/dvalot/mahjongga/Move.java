/*
 * One node of a BList: two positions and two tile values, plus the Next link that BList rewrites.
 */
package fr.ixrotor.dvalot.mahjongga;

public class Move {
    public int Ord1;
    public int Ord2;
    public int tile;
    public int tile2;
    public Move Next;
    public Move(int o1, int o2, int t1, int t2) {
        this.Ord1 = o1;
        this.Ord2 = o2;
        this.tile = t1;
        this.tile2 = t2;
        this.Next = null;
    }

}
