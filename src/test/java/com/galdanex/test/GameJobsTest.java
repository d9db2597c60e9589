/*
 * Robolectric tests of what the game does after launch: the yesterday check, resending the
 * switches, the exit dialog for each carrier, the support payment notice and the device id. Each
 * test launches the activity through Launch and clears the recorded native calls. It then drives a
 * static entry point or a handler message, runs the main looper and checks the shadow's calls,
 * dialogs or toasts.
 */
package com.galdanex.test;

import static java.util.Arrays.asList;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameJobsTest extends GameTest {

	@Test
	public void tellsWhetherADateIsYesterday() throws Exception {
		Launch.launch(null);
		Calendar day = Calendar.getInstance();
		day.add(DAY_OF_MONTH, -1);
		// Calendar months start at 0, so one is added to get the 1-based month the game is given.
		int y = day.get(YEAR), m = day.get(MONTH) + 1, d = day.get(DAY_OF_MONTH);
		calls.clear();
		ClashOfHeroes.sendYesterday(y, m, d);
		// d % 28 + 1 always differs from d (28 gives 1, 5 gives 6, 31 gives 4), and m % 12 + 1
		// turns December into January, so only the first call names yesterday.
		ClashOfHeroes.sendYesterday(y, m, d % 28 + 1);
		ClashOfHeroes.sendYesterday(y, m % 12 + 1, d);
		ClashOfHeroes.sendYesterday(y - 1, m, d);
		assertEquals(asList("nativeIsYesterday(1)", "nativeIsYesterday(0)", "nativeIsYesterday(0)", "nativeIsYesterday(0)"), calls);
	}

	@Test
	public void sendsTheSwitchesAgain() throws Exception {
		System.setProperty("ly.switches", "0,1,0,1,1,0");
		Launch.launch(null);
		calls.clear();
		// The switches were already sent at launch and then cleared from calls, so a single
		// nativeSwitch call here proves that MSG_GGKZ resends them.
		ClashOfHeroes.m_handler.sendEmptyMessage(ClashOfHeroes.MSG_GGKZ);
		Launch.idle();
		assertEquals(asList("nativeSwitch([0, 1, 0, 1, 1, 0])"), calls);
	}

	@Test
	public void exitAsksOnceThroughTheCarrierAndCancelKeepsTheGame() throws Exception {
		// The case with no SIM expects the China Mobile title, so exit falls back to that SDK's
		// dialog.
		String[][] imsiTitle = { { PayTest.CMCC, "中国移动" }, { PayTest.TELECOM, "中国电信" }, { null, "中国移动" } };
		for (String[] c : imsiTitle) {
			ClashOfHeroes game = Launch.launch(c[0]);
			// Counting the dialogs first proves that exactly one new dialog opens.
			int shown = ShadowDialog.getShownDialogs().size();
			ClashOfHeroes.m_handler.sendEmptyMessage(ClashOfHeroes.MSG_EXIT);
			Launch.idle();
			assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(c[0], c[1], shadowOf(dialog).getTitle());
			ShadowToast.reset();
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Launch.idle();
			assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
			assertFalse(game.isFinishing());
		}
	}

	@Test
	public void buySupportShowsThePaymentNotice() throws Exception {
		Launch.launch(null).buySupport(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("NOTICE", shadowOf(dialog).getTitle());
		// The expected message must match exactly, including its trailing question mark.
		assertEquals("Payment failed, please check your network connection.?", shadowOf(dialog).getMessage());
	}

	@Test
	public void deviceIdIsTheImeiElseTheMac() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866123456789012");
		ClashOfHeroes game = Launch.launch(null);
		JSONObject info = new JSONObject(ClashOfHeroes.getDeviceInfo(game));
		assertEquals("866123456789012", info.getString("device_id"));

		// The IMEI counts only while READ_PHONE_STATE is granted; once it is denied, device_id
		// must equal the mac field of the same JSON.
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		info = new JSONObject(ClashOfHeroes.getDeviceInfo(game));
		assertEquals(info.getString("mac"), info.getString("device_id"));
	}
}
