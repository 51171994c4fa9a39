/*
 * Mutable holder for one score entry: name, points, seconds, tiles left and mode.
 */
package fr.ixrotor.dvalot.mahjongga;

public class HighScore {
    public int basepoints = 0;
    public boolean mode = true;
    public String name = "";
    public int seconds = 0;
    public int tilesLeft = 0;

    HighScore() {
        }
}
