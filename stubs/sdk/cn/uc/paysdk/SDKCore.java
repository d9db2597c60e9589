// Stand-in for UC's pay SDK, a billing service: pay answers unpaid (an SDKError) unless a test's own call
// sets paid; a paid answer is a type-101 Response whose JSON data is made from the Intent's extras.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {

	public static boolean paid = false;// set by tests only

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		if (!paid) {
			listener.onErrorResponse(new SDKError("unpaid"));
			return;
		}
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		JSONObject data = new JSONObject();
		data.put("CP_ORDER_ID", "");
		data.put("TRADE_ID", now);
		data.put("PAY_MONEY", intent.getStringExtra("order_amount"));
		data.put("PAY_TYPE", "");
		data.put("ORDER_STATUS", "S");
		data.put("ORDER_FINISH_TIME", now);
		data.put("PRO_NAME", intent.getStringExtra("product_name"));
		data.put("ATTACH_INFO", intent.getStringExtra("attach_info"));
		listener.onSuccessful(0, new Response(101, data.toString()));
	}
}
