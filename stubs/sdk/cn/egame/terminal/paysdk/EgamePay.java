// Stand-in for China Telecom's Egame pay SDK: pay answers unpaid (payFailed) unless a test's own call
// names the paid code; exit asks in a plain dialog titled with the carrier.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;

public class EgamePay {

	public static String paidCode = null;// set by tests only

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, String toolsAlias, EgamePayListener listener) {
		if (toolsAlias.equals(paidCode)) {
			listener.paySuccess(toolsAlias);
		} else {
			listener.payFailed(toolsAlias, -1);
		}
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setTitle("中国电信").setMessage("确定退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel()).show();
	}
}
