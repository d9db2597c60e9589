/*
 * Base class for the Robolectric tests: it shares the shadow's recorded native calls and resets
 * all shared state before each test.
 */
package com.galdanex.test;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.paysdk.SDKCore;

import cocos2dcpp.ShadowClashOfHeroes;

import com.galdanex.ClashOfHeroes.ClashOfHeroes;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric keeps the statics between tests: each test starts with no SIM cached, no calls, nothing paid. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	static final List<String> calls = ShadowClashOfHeroes.calls;

	@Before
	public void reset() throws Exception {
		// m_oTM is private, so it is cleared by reflection; the null receiver works only because
		// the field is static.
		Field tm = ClashOfHeroes.class.getDeclaredField("m_oTM");
		tm.setAccessible(true);
		tm.set(null, null);
		calls.clear();
		System.clearProperty("ly.switches");
		// Clearing each stub's paid code makes every payment fail until a test names one.
		GameInterface.paidCode = null;
		Utils.paidCode = null;
		EgamePay.paidCode = null;
		SDKCore.paid = false;
	}
}
