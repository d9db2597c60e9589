package com.galdanex.ClashOfHeroes;

public class NativeUtils {

	// 游戏开关, 见 ClashOfHeroes.gameSwitch
	public static native void nativeSwitch(int[] gameSwitch);
}
