/*
 * Holds a tile value and an integer mark in public mutable fields.
 */
package fr.ixrotor.dvalot.mahjongga;

public class BdPos {
	public int mark;
	public int tile;
}
