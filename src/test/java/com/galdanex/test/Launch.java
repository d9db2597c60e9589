package com.galdanex.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import bjtime.TimeServer;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts ClashOfHeroes as a device would.
 * mvn -q test -Dtest=Launch [-Dimsi=460001234567890] [-Dly.switches=1,0,1,0,0,1]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		launch(System.getProperty("imsi"));
	}

	/**
	 * Launches the game with the SIM's IMSI (null: no SIM), the time server up and Log on standard output,
	 * and waits up to 5 s for the network date that the game fetches in the background.
	 */
	public static ClashOfHeroes launch(String imsi) throws Exception {
		TimeServer.start();
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		ClashOfHeroes.Yday = 0;
		ClashOfHeroes game = Robolectric.buildActivity(ClashOfHeroes.class).setup().get();
		boolean online = game.isNetworkAvailable(game);
		for (int i = 0; online && ClashOfHeroes.Yday == 0 && i < 500; i++) {
			Thread.sleep(10);
		}
		idle();
		return game;
	}

	/** Runs what the game has posted to the main looper. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
