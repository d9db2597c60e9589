package com.galdanex.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import bjtime.TimeServer;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;

import java.io.IOException;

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
	public void start() throws IOException {
		launch(System.getProperty("imsi"));
	}

	/** Launches the game with the SIM's IMSI (null: no SIM), the time server up and Log on standard output. */
	public static ClashOfHeroes launch(String imsi) throws IOException {
		TimeServer.start();
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		ClashOfHeroes game = Robolectric.buildActivity(ClashOfHeroes.class).setup().get();
		idle();
		return game;
	}

	/** Runs what the game has posted to the main looper. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
