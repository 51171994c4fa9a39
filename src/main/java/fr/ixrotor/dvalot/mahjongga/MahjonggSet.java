/*
 * Holds the game settings and their defaults in public fields. MainActivity keeps one shared
 * instance and reloads speed, assist, language and firstRun from preferences.
 */
package fr.ixrotor.dvalot.mahjongga;

public class MahjonggSet {
    public boolean IsMobile = false;
    public boolean assist = true;
    public int beep = 0;
    public boolean firstRun = true;
    public boolean animatedLinks = true;
    public boolean leftView = false;
    public int level = 1;
    public String language = "EN";
    public  boolean mouseKB = true;
    public int Mission = 0;
    public boolean portrait = true;
    public boolean Solvable = true;
    public int speed = 3;
    public int tileSet = 0;
}
