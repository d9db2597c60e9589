/*
 * Keeps the item chosen for purchase in shared statics and turns each billing answer into a toast
 * and, on success, a handler message. Pay and PayHero record the index and kind, then post message
 * 3 or 4 for the handler to start billing. payEGAME and payCallback later read that same PayIndex
 * and Prop_Hero, so both must still hold the values of the purchase being answered when the answer
 * arrives.
 */
package com.galdanex.ClashOfHeroes;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

public class GameStatisPay {

	public static int PayIndex = 0;
	public static int Prop_Hero = 0;// 0 道具, 1 英雄

	/* 道具 */
	public static String[] payName = { "金币", "钻石" };
	/**
	 * Parallel arrays indexed by PayIndex: PayIndex 1 with Prop_Hero 0 bills payCode "002" and
	 * names "钻石".
	 */
	public static String[] payPrice = { "2.00", "4.00" };
	public static String[] payCode = { "001", "002" };
	public static String[] LtProp = { "101", "102" };

	/* 英雄 */
	public static String[] HeroName = { "剑士", "法师" };
	public static String[] HeroCode = { "003", "004" };
	public static String[] LtHero = { "103", "104" };

	public static void Pay(int index) {
		PayIndex = index;
		Prop_Hero = 0;
		ClashOfHeroes.m_handler.sendEmptyMessage(3);
	}

	public static void PayHero(int index) {
		PayIndex = index;
		Prop_Hero = 1;
		ClashOfHeroes.m_handler.sendEmptyMessage(4);
	}

	// 移动计费回调
	public static GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// The China Mobile result code goes straight to payResult, so only codes 1 to 3 show
			// anything; billingIndex is ignored and the item comes from PayIndex.
			payResult(resultCode);
		}
	};

	// 爱游戏计费
	public static void payEGAME() {
		// Prop_Hero 1 switches to HeroCode, so PayHero(1) bills "004".
		String code = Prop_Hero == 0 ? payCode[PayIndex] : HeroCode[PayIndex];
		EgamePay.pay(ClashOfHeroes.m_oMainActivity, code, new EgamePayListener() {
			@Override
			public void paySuccess(String toolsAlias) {
				payResult(1);
			}

			@Override
			public void payFailed(String toolsAlias, int errorCode) {
				payResult(2);
			}

			@Override
			public void payCancel(String toolsAlias) {
				payResult(3);
			}
		});
	}

	// 1 成功, 2 失败, 3 取消, 同 payWoStore
	private static void payResult(int flag) {
		String name = Prop_Hero == 0 ? payName[PayIndex] : HeroName[PayIndex];
		// On success the handler message's what is Prop_Hero itself, so the handler's messages 0
		// and 1 must mean an item grant and a hero grant.
		switch (flag) {
		case 1:
			ClashOfHeroes.m_handler.sendEmptyMessage(Prop_Hero);// 0 道具, 1 英雄
			ClashOfHeroes.m_oMainActivity.showMsg("购买" + name + "成功。");
			break;
		case 2:
			ClashOfHeroes.m_oMainActivity.showMsg("短信发送失败");
			break;
		case 3:
			ClashOfHeroes.m_oMainActivity.showMsg("您取消了购买" + name + "。");
			break;
		default:
			break;
		}
	}
}
