// Stand-in for the UC game SDK: init reports success (status 0) to the listener set under 0.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {

	private static final UCGameSdk SDK = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<>();

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle event) {
	}

	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	@SuppressWarnings("unchecked")
	public void init(Activity activity, Bundle params) {
		((UCCallbackListener<String>) callbacks.get(0)).callback(0, null);
	}
}
