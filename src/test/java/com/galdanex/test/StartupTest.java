/*
 * Startup tests covering the GL view shown, the UC SDK's success log, launching without the
 * phone-state permission, the pay channel picked from the IMSI, the network date or offline flag,
 * and the switches. Each test reads what the native-library shadow recorded, so calls must be
 * cleared before any launch whose calls are checked.
 */
package com.galdanex.test;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cocos2dcpp.ShadowClashOfHeroes;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;

import java.util.Arrays;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartupTest extends GameTest {

	@Test
	public void showsTheGlViewAndInitialisesTheSdks() throws Exception {
		ClashOfHeroes game = Launch.launch(null);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The SDK init is seen only through the "ddd" log tag, whose message must read
		// UCGameSDKStatusCode.SUCCESS.
		assertTrue(ShadowLog.getLogsForTag("ddd").stream().anyMatch(log -> log.msg.equals("UCGameSDKStatusCode.SUCCESS")));
	}

	@Test
	public void startsWithoutThePhoneStatePermission() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		// Both the app permission and the TelephonyManager shadow deny phone state, so reading the
		// IMSI fails; the game must still not finish.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		assertFalse(Launch.launch(PayTest.CMCC).isFinishing());
	}

	@Test
	public void picksThePayChannelFromTheImsi() throws Exception {
		// Both 46002 and the unknown 46099 fall to channel 5, as 46000 does; 46001 gives 6 and
		// 46003 gives 7.
		String[][] imsiChannel = { { "460001234567890", "5" }, { "460021234567890", "5" }, { "460011234567890", "6" },
				{ "460031234567890", "7" }, { "460991234567890", "5" } };
		for (String[] c : imsiChannel) {
			calls.clear();
			Launch.launch(c[0]);
			assertTrue(c[0], calls.contains("nativePayChannel(" + c[1] + ")"));
		}
	}

	@Test
	public void sendsTheNetworkDateElseOffline() throws Exception {
		Launch.launch(null);
		Calendar day = Calendar.getInstance();
		// Calendar months start at 0, so one is added before comparing with the date the game
		// sent.
		assertTrue(calls.contains("nativeTodayDate(" + day.get(YEAR) + ", " + (day.get(MONTH) + 1) + ", " + day.get(DAY_OF_MONTH) + ")"));
		assertNotSame(Looper.getMainLooper().getThread(), ShadowClashOfHeroes.todayDateThread);// off the main thread, as Android needs
		day.add(DAY_OF_MONTH, -1);
		// Yyear, Ymonth and Yday must hold yesterday, so a launch on the first of a month expects
		// the previous month's last day.
		assertEquals(Arrays.asList(day.get(YEAR), day.get(MONTH) + 1, day.get(DAY_OF_MONTH)),
				Arrays.asList(ClashOfHeroes.Yyear, ClashOfHeroes.Ymonth, ClashOfHeroes.Yday));

		calls.clear();
		Context app = RuntimeEnvironment.getApplication();
		// With the default network inactive, the game must report nativeIsLine(1) and send no
		// date.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		Launch.launch(null);
		assertTrue(calls.contains("nativeIsLine(1)"));
		assertFalse(calls.stream().anyMatch(call -> call.startsWith("nativeTodayDate")));
	}

	@Test
	public void sendsTheSwitchesFromTheSettingOnly() throws Exception {
		System.setProperty("ly.switches", "1,0,1,0,0,1");
		Launch.launch(null);
		assertTrue(calls.contains("nativeSwitch([1, 0, 1, 0, 0, 1])"));

		// Without the setting, the control stub reports id -1 with no data, and no nativeSwitch
		// call may follow.
		System.clearProperty("ly.switches");
		calls.clear();
		Launch.launch(null);
		assertFalse(calls.stream().anyMatch(call -> call.startsWith("nativeSwitch")));
	}
}
