// Stand-in for the maker's game-control SDK: the game switches its server sends.
package com.galdanex.control.sdk;

public class LYGameData {

	public int[] array;
}
