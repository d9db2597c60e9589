// Stand-in for China Mobile's billing SDK: doBilling answers unpaid (2) unless a test's own call names
// the paid code (1); exit asks in a plain dialog titled with the carrier.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GameInterface {

	public static String paidCode = null;// set by tests only

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean isShowUI, boolean isRepeated, String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(billingIndex.equals(paidCode) ? 1 : 2, billingIndex, null);
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		new AlertDialog.Builder(activity).setTitle("中国移动").setMessage("确定退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
	}
}
