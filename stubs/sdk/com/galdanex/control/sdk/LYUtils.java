// Stand-in for the maker's game-control SDK and its server: the switches come from the setting
// ly.switches (e.g. 1,0,1,0,0,1) with id 0; without it the server is unreachable: id -1 and no data.
package com.galdanex.control.sdk;

import java.util.Arrays;

public class LYUtils {

	public static void initLYSDK(LYResultListener listener) {
		String switches = System.getProperty("ly.switches");
		if (switches == null) {
			listener.LYResult(-1, null);
			return;
		}
		LYGameData data = new LYGameData();
		data.array = Arrays.stream(switches.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
		listener.LYResult(0, data);
	}
}
