/*
 * Hosts the game's native engine in an Android activity and connects its purchase, exit and date
 * requests to carrier billing SDKs and the UC SDK. The static block loads the native libraries
 * before any native method can run. onCreate then stores the activity in statics, picks a billing
 * channel from the SIM subscriber ID, starts the SDKs, fetches a server date on a background
 * thread and creates m_handler. m_handler is the hand-off to the main thread: its message codes
 * choose between granting items, showing a toast, starting a payment, exiting and pushing switches
 * to native code. Anything that posts to it, showMsg included, needs onCreate to have run first.
 */
package com.galdanex.ClashOfHeroes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.galdanex.control.sdk.LYGameData;
import com.galdanex.control.sdk.LYResultListener;
import com.galdanex.control.sdk.LYUtils;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class ClashOfHeroes extends UtilActivity implements LYResultListener {

	public static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static final String CURRENCY_CODE = "CNY";
	private static final String TY_APP_KEY = "YOUR_TY_APP_KEY";
	private static final String PAY_SDK_NAME = "IGAMESDK";
	public static final String Subid = "MMJP";
	/**
	 * Handler code that opens the exit dialog of whichever SDK apay selects.
	 */
	public static final int MSG_EXIT = 20;
	/**
	 * Handler code that pushes the current gameSwitch array to native code.
	 */
	public static final int MSG_GGKZ = 21;
	/**
	 * Created at the end of onCreate, so any sendMessage before then throws NullPointerException.
	 */
	public static Handler m_handler;
	public static ClashOfHeroes m_oMainActivity = null;
	/**
	 * Set to 1 by message 3 and to 2 by message 4 before payOperator runs; payCMCC and payWoStore
	 * read it to choose props or heroes, and any other value makes them do nothing.
	 */
	public static int prop_hero = 0;
	public static int num;
	/**
	 * Text passed from showMsg to the handler's case 2; it is a single static, so a second showMsg
	 * before the first message is handled makes both toasts show the later text.
	 */
	public static String Msg_Info;
	private static TelephonyManager m_oTM = null;
	private int m_nPayIndex;
	/**
	 * While false, buySupport shows the failure dialog and returns.
	 */
	private boolean iap_is_ok = false;
	public boolean m_isOpenMusic = true;// 是否打开音效
	public static Context context;
	/**
	 * Billing channel chosen by initSDK: 5, 6 or 7, or left at 0 when no prefix matched; MSG_EXIT
	 * exits through EgamePay only for 7.
	 */
	public static int apay;
	/**
	 * Six switch values; LYResult replaces the array and then logs indices 0 to 5.
	 */
	public static int[] gameSwitch = new int[6];

	/**
	 * Date from the server's response header, month 1-based; stays 0 until getTime completes.
	 */
	public static int Tyear = 0;
	public static int Tmonth = 0;
	public static int Tday = 0;
	/**
	 * Yesterday's date from the device clock, filled by getTime and compared in sendYesterday.
	 */
	public static int Yyear = 0;
	public static int Ymonth = 0;
	public static int Yday = 0;

	public static native void nativebuyPropsSuccessful(int index);

	public static native void nativebuyHeroSuccessful();

	public static String iapId;
	public String imsi;

	public static native void nativeSetChannel(String channel);

	public static native void nativePayChannel(int channel);

	public static native void nativeIsYesterday(int isYesterday);

	public static native void nativeTodayDate(int year, int month, int day);

	public static native void nativeIsLine(int isLine);

	static {
		// Runs when the class initializes, so both libraries are loaded before any native method
		// is called; only the elapsed load time is printed.
		long beginTime = System.currentTimeMillis();
		MobClickCppHelper.loadLibrary();
		System.loadLibrary("cocos2dcpp");
		long endTime = System.currentTimeMillis();
		System.out.println("test" + (endTime - beginTime));
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These statics are set first because initSDK passes the static context to getIMSI.
		m_oMainActivity = this;
		context = this;
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		LYUtils.initLYSDK(m_oMainActivity);
		MobClickCppHelper.init(this);

		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
		num = 0;
		apay = 0;
		// initSDK picks the channel and initializes its carrier SDK; sdkinit then registers the UC
		// callbacks and calls init.
		initSDK();
		sdkinit();
		// The IMEI is read only when READ_PHONE_STATE is granted, otherwise it is null.
		String imei = checkPermission(this, "android.permission.READ_PHONE_STATE") ? tm.getDeviceId() : null;
		System.out.println("IMEI is =========" + imei);
		getDeviceInfo(this);
		if (isNetworkAvailable(this)) {
			System.out.println("=========----------当前有可用网络！=========");
			// getTime does network I/O, which Android refuses on the main thread, so it runs on
			// its own thread and calls nativeTodayDate from there.
			new Thread() {
				public void run() {
					try {
						getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			System.out.println("=========----------当前没有可用网络！=========");
			// Without a network getTime never runs, so the T and Y date fields stay 0.
			nativeIsLine(1);
		}

		// Built on the main thread, so every message, whichever thread sends it, is handled there.
		m_handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					nativebuyPropsSuccessful(GameStatisPay.PayIndex);
					break;
				case 1:
					nativebuyHeroSuccessful();
					break;
				case 2:
					Toast.makeText(m_oMainActivity, Msg_Info, Toast.LENGTH_SHORT).show();
					break;
				case 3:
					// Cases 3 and 4 differ only in prop_hero; each makes a fresh order id and
					// catches payOperator's exceptions so the handler keeps running.
					iapId = creatOrderNum();
					try {
						System.out.println("pay ==================      start");
						prop_hero = 1;
						payOperator();
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("pay ==================      error");
					}

					break;
				case 4:
					iapId = creatOrderNum();
					try {
						prop_hero = 2;
						payOperator();
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case MSG_EXIT:
					// Value 7 means initSDK took the EgamePay branch; every other value exits
					// through GameInterface.
					if (apay != 7) {
						ClashOfHeroes.this.exitGame();
					} else {
						ClashOfHeroes.this.DXexitGame();
					}
					break;
				case MSG_GGKZ:
					NativeUtils.nativeSwitch(gameSwitch);

					break;
				}
			}
		};
	}

	/**
	 * Registers the UC payment callback under key 1 and the init callback under key 0 before init
	 * is called with an empty Bundle; exceptions from init are swallowed so activity creation
	 * continues.
	 */
	public void sdkinit() {
		System.out.println("============sssssssssssss==========进入支付初始化！");
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {

			@Override

			public void onErrorResponse(SDKError error) {
				System.out.println("============sssssssssssss==========支付初始化失败！" + error);
				// 您的游戏在调用sdk的init接口或者pay接口时出现错误回调
				// SDKError是支付SDK的错误对象
			}

			@Override
			public void onSuccessful(int statusCode, Response response) {
				// Types 100 and 101 parse the same JSON keys; getString throws JSONException when
				// a key is absent, which is caught and printed, and only pay_type is used.
				if (response.getType() == 100) {

					System.out.println("============sssssssssssss==========支付初始化成功！");
					try
					{
						JSONObject data = new JSONObject(response.getData());

						String cp_order_id = data.getString("CP_ORDER_ID");
						String trade_id = data.getString("TRADE_ID");
						String pay_money = data.getString("PAY_MONEY");
						String pay_type = data.getString("PAY_TYPE");
						String order_status = data.getString("ORDER_STATUS");
						String order_finish_time = data.getString("ORDER_FINISH_TIME");
						String product_name = data.getString("PRO_NAME");
						String extern_info = data.getString("EXT_INFO");
						String attach_info = data.getString("ATTACH_INFO");
						System.out.println("============sssssssssssss==========payType！" + pay_type);

					} catch (Exception e)

					{

						e.printStackTrace();

					}
					return;
				}
				if (response.getType() == 101) {
					// 支付成功
					response.setMessage("00");
					try {
						JSONObject data = new JSONObject(response.getData());

						String cp_order_id = data.getString("CP_ORDER_ID");
						String trade_id = data.getString("TRADE_ID");
						String pay_money = data.getString("PAY_MONEY");
						String pay_type = data.getString("PAY_TYPE");
						String order_status = data.getString("ORDER_STATUS");
						String order_finish_time = data.getString("ORDER_FINISH_TIME");
						String product_name = data.getString("PRO_NAME");
						String extern_info = data.getString("EXT_INFO");
						String attach_info = data.getString("ATTACH_INFO");
						System.out.println("============sssssssssssss==========payType！" + pay_type);

					} catch (Exception e)

					{

						e.printStackTrace();

					}
				}

			}
		});
		// statecode 0 is logged as success; any other code logs the data or a default text when
		// data is empty.
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

			@Override

			public void callback(int statecode, String data) {
				// 此处为SDK初始化操作的回调

				switch (statecode) {

				case 0:

					Log.d("ddd", "UCGameSDKStatusCode.SUCCESS");

					break;

				default:
					Log.d("ddd", "AppActivityon:sdkinit msg=" + (TextUtils.isEmpty(data) ? "SDK occur error!" : data));
					break;

				}

			}

		});
		try {
			Bundle bundle = new Bundle();
			UCGameSdk.defaultSdk().init(m_oMainActivity, bundle);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a payment Intent from GameStatisPay's price and name arrays at PayIndex, with
	 * debug_mode set, and hands it to SDKCore.pay. Only response type 101 is acted on: Prop_Hero 0
	 * grants a prop and 1 grants a hero, and any other type is ignored.
	 */
	public static void payOperator2() {
		System.out.println("============sssssssssssss==========进入支付！");

		Intent intent = new Intent();
		intent.putExtra("app_name", "英雄归来之撸死他");
		intent.putExtra("order_amount", GameStatisPay.payPrice[GameStatisPay.PayIndex]);
		intent.putExtra("debug_mode", true);
		intent.putExtra("product_name", GameStatisPay.payName[GameStatisPay.PayIndex]);
		intent.putExtra("attach_info", "info");
		try {
			System.out.println("============sssssssssssss==data========================" + intent);
			SDKCore.pay(m_oMainActivity, intent, new SDKCallbackListener() {
				@Override
				public void onErrorResponse(SDKError error) {
					System.out.println("============sssssssssssss=====测试=======================失败" + error);
					// 您的游戏在调用sdk的init接口或者pay接口时出现错误回调
					// SDKError是支付SDK的错误对象
				}

				@Override
				public void onSuccessful(int statusCode, Response response) {
					if (response.getType() == 101) {
						response.setMessage("00");
						System.out.println("============sssssssssssss==测试========================2");

						// The item is granted before the data is parsed, so a JSONException below
						// does not undo the grant.
						if (GameStatisPay.Prop_Hero == 0) {
							nativebuyPropsSuccessful(GameStatisPay.PayIndex);
							m_oMainActivity.showMsg("购买" + GameStatisPay.payName[GameStatisPay.PayIndex] + "成功。");
						} else if (GameStatisPay.Prop_Hero == 1) {
							nativebuyHeroSuccessful();
							m_oMainActivity.showMsg("购买" + GameStatisPay.HeroName[GameStatisPay.PayIndex] + "成功。");
						}

						// 支付成功
						try {
							String dataStr = response.getData();
							System.out.println("============sssssssssssss==dataStr================" + dataStr);
							// Without data the parsing is skipped and only the progress lines
							// print.
							if (dataStr != null) {

								JSONObject data = new JSONObject(response.getData());
								String cp_order_id = data.getString("CP_ORDER_ID");
								String trade_id = data.getString("TRADE_ID");
								String pay_money = data.getString("PAY_MONEY");
								String pay_type = data.getString("PAY_TYPE");
								String order_status = data.getString("ORDER_STATUS");
								String order_finish_time = data.getString("ORDER_FINISH_TIME");
								String product_name = data.getString("PRO_NAME");
								// optString returns an empty string for a missing key, so these
								// two keys are optional while the ones above must be present.
								String extern_info = data.optString("EXT_INFO");
								String attach_info = data.optString("ATTACH_INFO");

								System.out.println("============sssssssssssss==========payType！" + pay_type);
								System.out.println("============sssssssssssss==dataStr=================================================="
												+ dataStr);
							}
							System.out.println("============sssssssssssss==测试========================3");
						} catch (JSONException e) {
							e.printStackTrace();
							System.out.println("============sssssssssssss==测试========================4");
							System.out.println("============sssssssssssss==JSONException==================================================");
						}
					}
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.out.println("============sssssssssssss==测试========================5");
	}

	/**
	 * URLConnection.getDate returns the server's Date header in milliseconds since the epoch, or 0
	 * when there is none. Calendar months are 0-based, so MONTH 0 becomes Tmonth 1.
	 */
	public static void getTime() throws Exception {
		URL url = new URL("http://www.bjtime.cn");// 取得资源对象
		URLConnection uc = url.openConnection();// 生成连接对象
		uc.connect(); // 发出连接
		long ld = uc.getDate(); // 取得网站日期时间

		Date Today = new Date(ld); // 转换为标准时间对象

		/* 取得资源日期 Year,Month,Day */
		Calendar Tcalendar = Calendar.getInstance();
		Tcalendar.setTime(Today);
		Tyear = Tcalendar.get(Calendar.YEAR);
		Tmonth = Tcalendar.get(Calendar.MONTH) + 1;
		Tday = Tcalendar.get(Calendar.DAY_OF_MONTH);

		System.out.print("=========----------today:" + Tyear + "年" + Tmonth + "月" + Tday + "日  " + Today);

		nativeTodayDate(Tyear, Tmonth, Tday);
		/* ---------------------昨天日期-------------------------- */
		long time = new Date().getTime() - DateUtils.DAY_IN_MILLIS;
		Date Yesterday = new Date(time);
		/* 取得本机昨天日期 Year,Month,Day */
		Calendar Ycalendar = Calendar.getInstance();
		Ycalendar.setTime(Yesterday);
		Yyear = Ycalendar.get(Calendar.YEAR);
		Ymonth = Ycalendar.get(Calendar.MONTH) + 1;
		Yday = Ycalendar.get(Calendar.DAY_OF_MONTH);

		System.out.print("=========----------yesterday:" + Yyear + "年" + Ymonth + "月" + Yday + "日  " + Yesterday);
	}

	// 判断是否有网络
	public boolean isNetworkAvailable(Activity activity) {
		boolean flag = false;
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return flag;
		} else {
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

			if (networkInfo != null && networkInfo.length > 0) {
				for (int i = 0; i < networkInfo.length; i++) {
					System.out.println(i + "===状态===" + networkInfo[i].getState());
					System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						flag = true;
						break;
					}
				}
			}
		}

		return flag;
	}

	/**
	 * Chooses the billing channel from the subscriber ID prefix, tells native code through
	 * nativePayChannel, and initializes the matching SDK. getIMSI returns an empty string rather
	 * than null, so a missing SIM reaches the final branch, which reports channel 5 but leaves
	 * apay at 0 and initializes no SDK.
	 */
	public void initSDK() {
		/**
		 * 获取IMSI
		 */

		imsi = getIMSI(context);
		System.out.println("imsi=========================imsi" + imsi);
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				/**
				 * 移动SDK
				 */
				System.out.println("TRQtest_______________YD_INIT");
				apay = 5;
				nativePayChannel(5);
				INIT_YD();
			} else if (imsi.startsWith("46001")) {
				/**
				 * 联通SDK
				 */
				System.out.println("TRQtest_______________LT_INIT");
				// This branch records the channel but calls no initializer.
				apay = 6;
				nativePayChannel(6);
			} else if (imsi.startsWith("46003")) {
				/**
				 * 电信SDK
				 */
				INIT_DX();
				nativePayChannel(7);
				apay = 7;
				System.out.println("TRQtest_______________DX_INIT");

			} else {
				nativePayChannel(5);
				System.out.println("没找到卡！！！！！！！！！！！！！！！！！！！");
			}
		}
	}

	/**
	 * Tries a chain of sources until one is non-empty: getSubscriberId, getSimOperator, a hidden
	 * getSubscriberIdGemini(1), the subscriber ID of the PhoneFactory service for slot 1, and a
	 * hidden getSimSerialNumber(1). Each reflective step sets the result to null on any exception
	 * so the next one is tried. The TelephonyManager is cached in m_oTM, and the method returns an
	 * empty string, never null.
	 */
	public static final String getIMSI(Context ctx) {
		String ret = "";
		String tmpRet = "";
		try {
			if (m_oTM == null)
				m_oTM = (TelephonyManager) ctx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			tmpRet = m_oTM.getSubscriberId();
			if (tmpRet == null || "".equals(tmpRet)) {
				tmpRet = m_oTM.getSimOperator();
			}
			if ((tmpRet == null) || "".equals(tmpRet))
				try {
					Method method = m_oTM.getClass().getDeclaredMethod("getSubscriberIdGemini", int.class);

					method.setAccessible(true);
					tmpRet = (String) method.invoke(m_oTM, 1);
				} catch (Exception e) {
					tmpRet = null;
				}
			if ((tmpRet == null) || "".equals(tmpRet)) {
				try {
					Class clsPhoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
					Method methodGetServiceName = clsPhoneFactory.getMethod("getServiceName", String.class, int.class);
					String serviceName = (String) methodGetServiceName.invoke(clsPhoneFactory, "phone", 1);
					tmpRet = ((TelephonyManager) ctx.getApplicationContext().getSystemService(serviceName)).getSubscriberId();
				} catch (Exception e) {
					tmpRet = null;
				}
			}
			if ((tmpRet == null) || "".equals(tmpRet)) {
				try {
					Method method = m_oTM.getClass().getDeclaredMethod("getSimSerialNumber", int.class);

					method.setAccessible(true);
					tmpRet = (String) method.invoke(m_oTM, 1);
				} catch (Exception e) {
					tmpRet = null;
				}
			}

			if (tmpRet == null || "".equals(tmpRet)) {
				tmpRet = "";
			}
			ret = tmpRet;
		} catch (Exception e) {
			ret = "";
		}
		return ret;
	}

	/**
	 * EgamePay must be initialized here for payEgame and DXexitGame to work in this channel.
	 */
	private void INIT_DX() {
		EgamePay.init(this);
		System.out.println("爱游戏初始化");
	}


	private void INIT_LT() {
	}

	/**
	 * GameInterface is initialized for the channel whose payments go through payCMCC and whose
	 * exit goes through exitGame.
	 */
	private void INIT_YD() {
		GameInterface.initializeApp(this);
		System.out.println("移动基地初始化");
	}

	/**
	 * Repeats initSDK's prefix test at payment time instead of reading apay; an ID matching no
	 * prefix starts no payment and sends nothing back to native code.
	 */
	public void payOperator() {
		imsi = getIMSI(context);
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				/**
				 * 移动计费
				 */
				System.out.println("TRQtest_______________YD_PAY");
				payCMCC();
			} else if (imsi.startsWith("46001")) {
				System.out.println("TRQtest_______________LT_PAY");
				payWoStore();
			} else if (imsi.startsWith("46003")) {
				payEgame();
				System.out.println("TRQtest_______________DX_PAY");
			}
		}
	}

	/**
	 * prop_hero 1 bills the payCode entry and 2 bills the HeroCode entry at PayIndex; the result
	 * goes to GameStatisPay.payCallback.
	 */
	public void payCMCC() {
		if (prop_hero == 1) {
			GameInterface.doBilling(m_oMainActivity, true, true, GameStatisPay.payCode[GameStatisPay.PayIndex], null, GameStatisPay.payCallback);
		} else if (prop_hero == 2) {
			GameInterface.doBilling(m_oMainActivity, true, true, GameStatisPay.HeroCode[GameStatisPay.PayIndex], null, GameStatisPay.payCallback);
		}

	}

	/**
	 * Props are billed with LtProp codes and heroes with LtHero codes. In the listener, flag 1
	 * grants the item, 2 reports a send failure and 3 a cancel. The grant is chosen by
	 * GameStatisPay.Prop_Hero (0 or 1), not by prop_hero (1 or 2), so the two have to agree. Only
	 * the props listener resets num and calls payOperator2, after success or cancel.
	 */
	public void payWoStore() {

		if (prop_hero == 1) {
			Utils.getInstances().pay(this, GameStatisPay.LtProp[GameStatisPay.PayIndex], new Utils.UnipayPayResultListener() {

				public void PayResult(String arg0, int flag, int arg2, String arg3) {
					System.out.println("arg0-----------------------" + arg0);
					System.out.println("flag-----------------------" + flag);
					System.out.println("arg2-----------------------" + arg2);
					System.out.println("arg3-----------------------" + arg3);
					switch (flag) {
					case 1:
						if (GameStatisPay.Prop_Hero == 0) {
							nativebuyPropsSuccessful(GameStatisPay.PayIndex);
							m_oMainActivity.showMsg("购买" + GameStatisPay.payName[GameStatisPay.PayIndex] + "成功。");
						} else if (GameStatisPay.Prop_Hero == 1) {
							nativebuyHeroSuccessful();
							m_oMainActivity.showMsg("购买" + GameStatisPay.HeroName[GameStatisPay.PayIndex] + "成功。");
						}
						num = 0;
						payOperator2();
						break;
					case 2:
						m_oMainActivity.showMsg("短信发送失败");
						num = 0;
						break;
					case 3:
						if (GameStatisPay.Prop_Hero == 0) {
							m_oMainActivity.showMsg("您取消了购买" + GameStatisPay.payName[GameStatisPay.PayIndex] + "。");
						} else if (GameStatisPay.Prop_Hero == 1) {
							m_oMainActivity.showMsg("您取消了购买" + GameStatisPay.HeroName[GameStatisPay.PayIndex] + "。");
						}
						num = 0;
						payOperator2();
						break;
					default:
						break;
					}

				}
			});
		} else if (prop_hero == 2) {
			Utils.getInstances().pay(this, GameStatisPay.LtHero[GameStatisPay.PayIndex], new Utils.UnipayPayResultListener() {

				public void PayResult(String arg0, int flag, int arg2, String arg3) {
					System.out.println("arg0-----------------------" + arg0);
					System.out.println("flag-----------------------" + flag);
					System.out.println("arg2-----------------------" + arg2);
					System.out.println("arg3-----------------------" + arg3);
					switch (flag) {
					case 1:
						if (GameStatisPay.Prop_Hero == 0) {
							nativebuyPropsSuccessful(GameStatisPay.PayIndex);
							m_oMainActivity.showMsg("购买" + GameStatisPay.payName[GameStatisPay.PayIndex] + "成功。");
						} else if (GameStatisPay.Prop_Hero == 1) {
							nativebuyHeroSuccessful();
							m_oMainActivity.showMsg("购买" + GameStatisPay.HeroName[GameStatisPay.PayIndex] + "成功。");
						}
						break;
					case 2:
						m_oMainActivity.showMsg("短信发送失败");
						break;
					case 3:
						if (GameStatisPay.Prop_Hero == 0) {
							m_oMainActivity.showMsg("您取消了购买" + GameStatisPay.payName[GameStatisPay.PayIndex] + "。");
						} else if (GameStatisPay.Prop_Hero == 1) {
							m_oMainActivity.showMsg("您取消了购买" + GameStatisPay.HeroName[GameStatisPay.PayIndex] + "。");
						}
						break;
					default:
						break;
					}
				}
			});
		}

	}

	/**
	 * The EgamePay payment flow lives entirely in GameStatisPay.payEGAME.
	 */
	public void payEgame() {
		
		GameStatisPay.payEGAME();
		
	}

	public static void initSdk() {
		Message msg = new Message();
		msg.what = 5;
		m_handler.sendMessage(msg);
		
		
	}

	/**
	 * Can be called from any thread, because the toast itself is shown by m_handler on the main
	 * thread.
	 */
	public void showMsg(String str) {
		Msg_Info = str;
		Message msg = new Message();
		msg.what = 2;
		m_handler.sendMessage(msg);
	}
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("UtilActivity", "Destroying helper.");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void makeGooglePlayPayCheckDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("NOTICE");
		builder.setMessage("Payment failed, please check your network connection.?");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void exitGame() {
		// Confirming finishes the activity and then System.exit(0) ends the whole process, native
		// engine included; cancelling only shows a toast.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				ClashOfHeroes.this.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(ClashOfHeroes.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 爱游戏退出接口
	public void DXexitGame() {
		// Same confirm and cancel handling as exitGame, but through the EgamePay exit dialog.
		EgamePay.exit(m_oMainActivity, new EgameExitListener() {
			@Override
			public void exit() {
				ClashOfHeroes.this.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
				Toast.makeText(ClashOfHeroes.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void complain(String message) {
		Log.e("UtilActivity", "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	void alert(String message) {
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("UtilActivity", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	}

	public void buySupport(int changeNum) {
		// The index is stored before the check, so it is kept even when the dialog is shown.
		m_nPayIndex = changeNum;
		if (!iap_is_ok) {
			makeGooglePlayPayCheckDialog();
			return;
		}
	}

	/**
	 * On API 23 and above asks the context directly, on older versions asks PackageManager for
	 * this package; either way it is true only for PERMISSION_GRANTED.
	 */
	@SuppressLint("NewApi")
	public static boolean checkPermission(Context context, String permission) {
		boolean result = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			} else {
				result = false;
			}
		} else {
			PackageManager pm = context.getPackageManager();
			if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Returns JSON with the MAC address and a device_id that falls back from IMEI to the MAC
	 * address to ANDROID_ID when the earlier one is empty; any exception makes it return null.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = null;
			if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
				device_id = tm.getDeviceId();
			}
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 更多游戏
	 */
	public static void OpenMoreGame() {
	}

	// 购买道具游戏接口
	public static void sendPayProps(int propsIndex) {
		System.out.println("=====================================%d" + propsIndex);
		GameStatisPay.Pay(propsIndex);
	}

	// 购买英雄游戏接口
	public static void sendPayHero(int heroIndex) {
		GameStatisPay.PayHero(heroIndex);
	}

	// 生成订单号
	public static String creatOrderNum() {
		// Formats the current time to the millisecond, so 14:05:09.042 gives the part after the
		// hyphen as 140509042; two orders within the same millisecond get the same id.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
		return formatter.format(new Date());
	}

	/**
	 * Reports 1 only when year, month and day all equal the stored yesterday; with Y fields 2024,
	 * 3, 2 a call with 2024, 3, 2 gives 1. If getTime never ran, the Y fields are 0 and every real
	 * date gives 0.
	 */
	public static void sendYesterday(int year, int month, int day) {

		System.out.println("year=" + year + "month=" + month + "day=" + day);
		System.out.println("Yyear=" + Yyear + "Ymonth=" + Ymonth + "Yday=" + Yday);
		if (Yyear == year) {
			if (Ymonth == month) {
				if (Yday == day) {
					nativeIsYesterday(1);
				}else {
					nativeIsYesterday(0);
				}
			}else {
				nativeIsYesterday(0);
			}
		}else {
			nativeIsYesterday(0);
		}

	}

	@Override
	public void LYResult(int id, LYGameData data) {
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + "-------" + id);

		if (id == 0) {

			gameSwitch = data.array;
			NativeUtils.nativeSwitch(gameSwitch);

		}
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[0]);
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[1]);
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[2]);
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[3]);
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[4]);
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaadsadsadsadsa" + gameSwitch[5]);

	}

}
