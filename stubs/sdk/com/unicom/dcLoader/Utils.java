// Stand-in for China Unicom's billing SDK: pay answers unpaid (flag 2) unless a test's own call names the
// paid code (flag 1).
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public static String paidCode = null;// set by tests only
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, paycode.equals(paidCode) ? 1 : 2, 0, "");
	}
}
