// Stand-in for the maker's game-control SDK: the listener of its answer.
package com.galdanex.control.sdk;

public interface LYResultListener {

	void LYResult(int id, LYGameData data);
}
