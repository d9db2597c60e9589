/*
 * Payment tests that buy item 1 through the stubbed SDK of the carrier chosen by the launched
 * SIM's IMSI, then compare the native calls and toast that follow. buy launches the game, clears
 * the calls, sends the purchase request and runs the looper. paid sets which code each stub
 * accepts, so a single test can turn a failing purchase into a successful one.
 */
package com.galdanex.test;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.paysdk.SDKCore;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;
import com.galdanex.ClashOfHeroes.GameStatisPay;
import com.unicom.dcLoader.Utils;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTest {

	/**
	 * IMSI prefixes 46000, 46001 and 46003, which StartupTest maps to pay channels 5, 6 and 7.
	 */
	static final String CMCC = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890";

	/** The game buys item 1 with this SIM: the game's calls that follow. */
	static List<String> buy(String imsi, boolean hero) throws Exception {
		Launch.launch(imsi);
		calls.clear();
		if (hero) {
			ClashOfHeroes.sendPayHero(1);
		} else {
			ClashOfHeroes.sendPayProps(1);
		}
		Launch.idle();
		// Returns the shared list itself, so the next buy clears it; callers must compare it at
		// once.
		return calls;
	}

	static void paid(String cmcc, String unicom, String telecom) {
		GameInterface.paidCode = cmcc;
		Utils.paidCode = unicom;
		EgamePay.paidCode = telecom;
	}

	/** Item 1 through each carrier: unpaid, then paid with that carrier's code alone. */
	static void buyThroughEachCarrier(boolean hero, String[] code, String[] ltCode, String granted, String toast) throws Exception {
		String[] imsis = { CMCC, UNICOM, TELECOM };
		for (int i = 0; i < imsis.length; i++) {
			paid(null, null, null);
			// Unpaid, no native call is made and the failure toast shows.
			assertEquals(emptyList(), buy(imsis[i], hero));
			assertEquals("短信发送失败", ShadowToast.getTextOfLatestToast());
			// Only the launched carrier gets a paid code: China Mobile and Telecom accept code[1],
			// but Unicom accepts ltCode[1], which is "102" for a prop.
			paid(i == 0 ? code[1] : null, i == 1 ? ltCode[1] : null, i == 2 ? code[1] : null);
			assertEquals(imsis[i], asList(granted), buy(imsis[i], hero));
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void buysAPropThroughEachCarrier() throws Exception {
		buyThroughEachCarrier(false, GameStatisPay.payCode, GameStatisPay.LtProp, "nativebuyPropsSuccessful(1)", "购买钻石成功。");
	}

	@Test
	public void buysAHeroThroughEachCarrier() throws Exception {
		buyThroughEachCarrier(true, GameStatisPay.HeroCode, GameStatisPay.LtHero, "nativebuyHeroSuccessful()", "购买法师成功。");
	}

	@Test
	public void unicomAlsoPaysThroughUc() throws Exception {
		paid(null, GameStatisPay.LtProp[1], null);
		SDKCore.paid = true;
		// With the Unicom code paid and UC pay also paid, the grant is recorded twice.
		assertEquals(asList("nativebuyPropsSuccessful(1)", "nativebuyPropsSuccessful(1)"), buy(UNICOM, false));
	}

	@Test
	public void noSimBillsNothing() throws Exception {
		paid(GameStatisPay.payCode[1], GameStatisPay.LtProp[1], GameStatisPay.payCode[1]);
		// With no SIM nothing is billed even though every code is paid, and no toast appears at
		// all.
		assertEquals(emptyList(), buy(null, false));
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
