/*
 * Bridges a Cocos game layer and Android. The game sends "key=value;key=value" strings into
 * CommandBusinessFromCocos, which parses them into a map and posts a Handler message whose what is
 * the CommandID number, delayed 500 ms. handleMessage then dispatches to exit, purchase, operator
 * lookup, dialing and UMGameAgent analytics calls, and replies go back through the native
 * CommandBusinessFromAndroid as "id;value" strings. init must run first because it stores the
 * Activity in the static app that most methods dereference. A purchase keeps its pay code in
 * tempPayCode until the pay observer reads it to report success.
 */
package com.yq.dstzb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.umeng.analytics.game.UMGameAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds only static state, so every caller shares one Activity reference, one pending pay code and
 * one init retry counter.
 */
public class BusinessOperation {

    /**
     * Log tag used by MyLog and by invokeBuy when it logs the reserved string.
     */
    private static final String TAG = "Coocos2dx";
    // 5 :中国移动 6:中国联通 7:中国电信
    public static final int CHINAMOBILE = 5;
    /**
     * The three carrier constants are what getPlatformCode returns and what is passed as the last
     * argument of UMGameAgent.pay.
     */
    public static final int CHINAUNICOM = 6;
    public static final int CHINATELECOM = 7;
    public static int FLAG = 0;

    /**
     * Null until init runs; init casts its Context to shjs, so passing any other Context type
     * throws ClassCastException there.
     */
    static shjs app;
    /**
     * Last pay code handed to invokeBuy, such as "1041"; a second purchase started before the
     * first result arrives overwrites it, so only one purchase is tracked at a time.
     */
    private static String tempPayCode ;
    /**
     * Set true only by mInitObsv on result code 0, after which a later initSDK call skips initSdk
     * and goes straight to login.
     */
    private static boolean mIsInitSuc = false;

    /**
     * Replies to the game as a string whose first field is the command id, for example "102;1" or
     * "1043;".
     */
    public static native void CommandBusinessFromAndroid(String data);

    /**
     * The varargs params are not read; app is assigned before initSDK because the SDK init call
     * and any toast use it.
     */
    public static void init(Context context, String... params) {
        app = (shjs) context;
        initSDK();
        UMGameAgent.init(app);
    }

    private static void initSDK() {
        if (!mIsInitSuc) {
            GPApiFactory.getGPApi().initSdk(app, CommandID.APP_ID, CommandID.APP_KEY, mInitObsv);
        } else {
            showToast("初始化已完成");
            GPApiFactory.getGPApi().login(app.getApplication(), mUserObsv);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; null or
     * empty input does nothing.
     */
    public static void CallPhone(String phone) {
        if (null == phone || phone.equals("")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel://" + phone));
        app.startActivity(intent);
    }

    /**
     * Parsing and posting happen on the UI thread; a non-numeric CommandID makes Integer.parseInt
     * throw, which nothing here catches. Example: "CommandID=100;PayCode=1041" becomes message 100
     * with that map, which reaches invokeBuy("1041") about 500 ms later.
     */
    public static void CommandBusinessFromCocos(final String content) {

        app.runOnUiThread(new Runnable() {
            public void run() {
                Map<String, String> mapdata = GetDataByString(content);
                if (mapdata == null || mapdata.isEmpty()) {
                    return;
                }

                if (mapdata.get("CommandID") == null) {
                    return;
                }
                Message msg = handler.obtainMessage(Integer.parseInt(mapdata
                        .get("CommandID")), mapdata);
                handler.sendMessageDelayed(msg, 500);
            }

        });

    }

    /**
     * Splits on ";" and then on "="; "CommandID=102" yields {CommandID=102}. A segment without "="
     * throws ArrayIndexOutOfBoundsException, which is caught, so the whole result is null. For
     * "a=b=c" only "b" is kept, and a repeated key keeps its last value.
     */
    private static Map<String, String> GetDataByString(String str) {
        Map<String, String> map = null;

        if (str == null || "".equals(str)) {
            return null;
        }

        try {
            map = new HashMap<String, String>();
            // String.split drops trailing empty strings, so a trailing ";" is harmless, but a
            // leading ";" yields an empty first segment and makes the parse fail.
            String[] strs = str.split(";");
            for (int j = 0; j < strs.length; j++) {
                String[] nameAndValue = strs[j].split("=");
                map.put(nameAndValue[0], nameAndValue[1]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            map = null;
        }

        return map;
    }

    /**
     * Receives the messages posted by CommandBusinessFromCocos; msg.obj is always the map parsed
     * there, and unknown ids fall to the empty default branch.
     */
    private static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> datamap = (Map<String, String>) msg.obj;
            switch (msg.what) {
                /**
                 * 退出游戏
                 */
                case CommandID.EXITGAME:
                    exitGame();
                    break;
                case CommandID.GAME_MORE:
                    moreGame();
                    break;
                /**
                 * 判断音乐是否开启
                 */
                case CommandID.ISMUSICENABLED:
                    // isMusicEnabled always returns true, so this reply is always "101;1".
                    CommandBusinessFromAndroid(CommandID.ISMUSICENABLED + ";"
                            + (isMusicEnabled() ? 1 : 0));
                    break;

                /**
                 * 购买
                 */
                case CommandID.BUY:
                    invokeBuy(datamap.get("PayCode"));
                    break;

                /**
                 * 判断当前运营商购买平台
                 */
                case CommandID.PLATFORM:
                    // Replies "102;N" where N is GetOperator's 0 to 3.
                    CommandBusinessFromAndroid(CommandID.PLATFORM + ";"
                            + GetOperator(""));
                    break;

                /**
                 * 调用电话
                 */
                case CommandID.CALL_PHONE:
                    // Reads the entry keyed "CallPhnoe"; if it is absent the null value makes
                    // CallPhone return without dialing.
                    CallPhone(datamap.get("CallPhnoe"));
                    break;

                case CommandID.BUY_HELMET:
                    // 安全头盔
                    String[] helmet = datamap.get("Helmet").split(",");
                    // The Helmet value is three comma fields, a name and two integers, passed in
                    // order; "h,2,50" gives buy("h", 2, 50). Fewer fields or non-numeric parts
                    // throw out of the handler.
                    UMGameAgent.buy(helmet[0],Integer.parseInt(helmet[1]) , Integer.parseInt(helmet[2]) );
                    break;
                case CommandID.LEVEL_COUNT:
                    // The Level value is "name,state"; "3,2" calls finishLevel("3"), and a state
                    // other than 0, 1 or 2 is ignored.
                    String[] count = datamap.get("Level").split(",");
                    switch (Integer.parseInt(count[1])) {
                        case 0:
                            UMGameAgent.startLevel(count[0]);
                            break;
                        case 1:
                            UMGameAgent.failLevel(count[0]);
                            break;
                        case 2:
                            UMGameAgent.finishLevel(count[0]);
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Levels 1, 2 and 3 map to info, warn and error; any other level logs at info.
     */
    public static void MyLog(int loglevel, String content) {
        switch (loglevel) {
            case 1:
                Log.i(TAG, content);
                break;
            case 2:
                Log.w(TAG, content);
                break;
            case 3:
                Log.e(TAG, content);
                break;
            default:
                Log.i(TAG, content);
                break;
        }
    }

    private static Boolean isExit = false;

    private static void exitBy2Click() {

        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(app, "再按一次退出", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {

            app.finish();
            System.exit(0);
        }
    }

    /**
     * Returns unless paycode is non-empty and contained in tempPayCode; showPayResult passes
     * tempPayCode itself, so the check passes whenever a purchase is pending. It sends "<id>;" to
     * the game and records the sale with the same price PayCost returns and the amount ItemName
     * shows. With "1043", it sends "1043;" and calls pay(19, "1043", 1, 28500, platform). An id
     * with no case does nothing.
     */
    public static void SucceedCallBack(final String paycode) {
        if(paycode == null || "".equals(paycode) || !tempPayCode.contains(paycode)){
            return;
        }

        String []payitem= tempPayCode.split(",");
        int payCode = Integer.parseInt(payitem[0]);
        switch (payCode) {
            case CommandID.BUY_101:
                CommandBusinessFromAndroid("1041;");
                UMGameAgent.pay(4, payitem[0], 1, 4000,getPlatformCode());
                break;

            case CommandID.BUY_102:
                CommandBusinessFromAndroid("1042;");
                UMGameAgent.pay(9, payitem[0], 1, 9900,getPlatformCode());
                break;

            case CommandID.BUY_103:
                CommandBusinessFromAndroid("1043;");
                UMGameAgent.pay(19, payitem[0], 1, 28500,getPlatformCode());
                break;

            case CommandID.BUY_104:
                CommandBusinessFromAndroid("1044;");
                UMGameAgent.pay(29, payitem[0], 1, 58000,getPlatformCode());
                break;

            case CommandID.BUY_105:
                CommandBusinessFromAndroid("1045;");
                UMGameAgent.pay(4, payitem[0], 1, 400,getPlatformCode());
                break;

            case CommandID.BUY_106:
                CommandBusinessFromAndroid("1046;");
                UMGameAgent.pay(9, payitem[0], 1, 990,getPlatformCode());
                break;

            case CommandID.BUY_107:
                CommandBusinessFromAndroid("1047;");
                UMGameAgent.pay(19, payitem[0], 1, 2850,getPlatformCode());
                break;

            case CommandID.BUY_108:
                CommandBusinessFromAndroid("1048;");
                UMGameAgent.pay(29, payitem[0], 1, 5800,getPlatformCode());
                break;

            case CommandID.BUY_109://豪华礼包
                CommandBusinessFromAndroid("1049;");
                // The three gift packs pass 1 as the fourth value instead of a currency amount.
                UMGameAgent.pay(19, payitem[0], 1, 1,getPlatformCode());
                break;
            case CommandID.BUY_110:// 超值礼包
                CommandBusinessFromAndroid("1050;");
                UMGameAgent.pay(1, payitem[0], 1, 1,getPlatformCode());
                break;
            case CommandID.BUY_111:// 翻牌礼包
                CommandBusinessFromAndroid("1051;");
                UMGameAgent.pay(19, payitem[0], 1, 1,getPlatformCode());
                break;
        }


    }

    /**
     * Turns GetOperator's 1, 2 or 3 into 5, 6 or 7; 0 (no SIM or an unlisted operator) falls back
     * to CHINAMOBILE.
     */
    private static int getPlatformCode() {
        int platformCode = CHINAMOBILE;
        switch (GetOperator("")) {
            case 1:// mobile
                platformCode = CHINAMOBILE;
                break;

            case 2:// unicom
                platformCode = CHINAUNICOM;
                break;

            case 3:// telecom
                platformCode = CHINATELECOM;

                break;

            default:

                break;
        }
        return platformCode;
    }

    // 当前运营商
    public static int GetOperator(String str) {
        // The parameter is not read; the result comes only from the SIM operator code.
        int operator = 0;
        // 获取SIM卡运营商代码
        TelephonyManager tm = (TelephonyManager) app
                .getSystemService(Context.TELEPHONY_SERVICE);

        // getSimOperator returns the numeric operator code, or an empty string when it is
        // unavailable, which matches no branch and leaves 0.
        String imsi = tm.getSimOperator();
        if (imsi != null) {
            if (imsi.equals("46000") || imsi.equals("46002")
                    || imsi.equals("46007") || imsi.equals("46020")) {
                // 中国移动
                operator = 1;
            } else if (imsi.equals("46001") || imsi.equals("46006")) {
                // 中国联通
                operator = 2;
            } else if (imsi.equals("46003") || imsi.equals("46005")
                    || imsi.equals("46011")) {
                // 中国电信
                operator = 3;
            }

        }
        return operator;
    }

    /**
     * 获取卡1的状态
     */
    public static int getSimState() {
        // Uses reflection because the dual-SIM manager class exists only on some devices; if the
        // class or either method is missing, the exception path returns 1, reporting slot one as
        // ready. Only slot 0 decides the result; slot 1's state is printed and nothing more.
        try {
            Class<?> mClass = Class
                    .forName("android.telephony.MSimTelephonyManager");
            Method mGetSimState = mClass.getMethod("getSimState", int.class);
            Method mGetDefault = mClass.getMethod("getDefault");
            // getDefault is static, so the receiver passed to invoke is ignored.
            Object mManager = mGetDefault.invoke(mClass);
            int mSim1State = (Integer) mGetSimState.invoke(mManager, 0);
            int mSim2State = (Integer) mGetSimState.invoke(mManager, 1);
            System.out.println("mSim1State = " + mSim1State + " , mSim2State = "
                    + mSim2State);
            if (mSim1State == TelephonyManager.SIM_STATE_READY) {// SIM_STATE_READY
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 1;
        }

    }

    private static void exitGame() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                // The outcome arrives in mExitObsv, which decides whether the process ends.
                GPApiFactory.getGPApi().exit(mExitObsv);
            }
        });
    }

    private static void moreGame() {

    }

    private static boolean isMusicEnabled() {
        return true;
    }

    /**
     * paycode's first comma field selects the item; PayCost and ItemName both parse it, so a
     * non-numeric field throws NumberFormatException before the SDK is called, and an unknown id
     * sends price 0 with an empty name. The code is stored first so the pay result can be matched
     * back to it.
     */
    private static void invokeBuy(final String paycode) {

        tempPayCode = paycode;

        GPSDKGamePayment param = new GPSDKGamePayment();
        param.mItemName = ItemName(paycode);
        param.mPaymentDes = ItemName(paycode);
        param.mItemPrice = Float.valueOf(PayCost(paycode));
        param.mItemCount = 1;

        // 当前Activity
        param.mCurrentActivity = app;
        // 流水号
        param.mSerialNumber = new StringBuilder(String.valueOf(System.currentTimeMillis())).append("-").append(ProductId(paycode)).toString();

        // 当前道具ID
        param.mItemId = ProductId(paycode);

        // Suffixed with the current time and then logged at error level so it stands out in
        // logcat.
        param.mReserved = "reserved string-&&"
                + System.currentTimeMillis();

        Log.e(TAG, param.mReserved);

        GPApiFactory.getGPApi().buy(param, mPayObsv);

    }

    /**
     * Code 0 marks init done and starts login; codes 1 and 2 go through retryInit; code 3 only
     * shows a toast; any other code is ignored.
     */
    private static IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

        @Override
        public void onInitFinish(GPSDKInitResult result) {
            switch (result.mInitErrCode) {
                case 0:
                    showToast("初始化成功");
                    mIsInitSuc = true;
                    //登录
                    GPApiFactory.getGPApi().login(app.getApplication(), mUserObsv);
                    break;
                case 1:
                    showToast("初始化网络错误");
                    retryInit();
                    break;
                case 2:
                    showToast("初始化配置错误");
                    retryInit();
                    break;
                case 3:
                    showToast("游戏需要更新");
                    break;
            }
        }
    };

    /**
     * Only code 0 triggers server verification; code 1 shows a toast and other codes are ignored.
     */
    private static IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult result) {
            switch (result.mErrCode) {
                // 登录成功
                case 0:
                    long now_time = System.currentTimeMillis();

                    // The signature is the MD5 of uin, app id, timestamp and secret key
                    // concatenated in that order; with uin "42", id "A", time 1000 and key "S" the
                    // hashed text is "42A1000S".
                    String str = GPApiFactory.getGPApi().getLoginUin() + CommandID.APP_ID + now_time + CommandID.SECRET_KEY;
                    String sign = stringMD5(str, "MD5");
                    String string_get = "game_uin=" + GPApiFactory.getGPApi().getLoginUin() + "&appid=" +
                            CommandID.APP_ID + "&token=" + GPApiFactory.getGPApi().getLoginToken() + "&t=" + now_time + "&sign=" + sign;

                    // The endpoint can be overridden with the "verify.url" system property;
                    // sendGet blocks until the response is read.
                    String get_result = sendGet(System.getProperty("verify.url", "http://guopan.cn/gamesdk/verify/"), string_get);
                    // Only the four listed replies show a toast; any other body, including the
                    // null sendGet returns on failure, shows nothing.
                    if ("true".equals(get_result)) {
                        showToast("登录成功");
                    } else if ("false".equals(get_result)) {
                        showToast("登录失败");
                    } else if ("-1".equals(get_result)) {
                        showToast("加密串验证失败");
                    } else if ("-2".equals(get_result)) {
                        showToast("APPID不存在");
                    }

                    break;
                // 登录失败
                case 1:
                    showToast("登录失败");
                    break;
            }
        }
    };

    private static IGPExitObsv mExitObsv = new IGPExitObsv() {

        @Override
        public void onExitFinish(GPExitResult result) {
            // Result 1 ends the game, 6 and 7 only show toasts, and any other code does nothing.
            switch (result.mResultCode) {
                case 6:
                    showToast("调用退出失败");
                    break;
                case 7:
                    showToast("取消退出");
                    break;
                case 1:
                    app.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            app.finish();
                            // Killing the process after finish ends the whole app, not just the
                            // Activity.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });

                    break;

            }
        }
    };

    private static IGPPayObsv mPayObsv = new IGPPayObsv() {

        @Override
        public void onPayFinish(GPPayResult payResult) {
            // A null result is dropped without a toast, so the pending tempPayCode stays as it
            // was.
            if (payResult == null) {
                return;
            }
            showPayResult(payResult);
        }
    };

    /**
     * Never reset, so at most three retries happen per process, even if init later succeeds and
     * fails again.
     */
    private static int mInitCount = 0;

    /**
     * Successive failures show retry 1, 2 and 3; the fourth failure shows the final message and
     * stops calling initSdk.
     */
    public static void retryInit() {
        if (mInitCount >= 3) {
            showToast("初始化失败，请检查网络");
            return;
        }
        mInitCount++;
        showToast("初始化失败，进行第" + mInitCount + "次初始化重试");
        GPApiFactory.getGPApi().initSdk(app, CommandID.APP_ID, CommandID.APP_KEY, mInitObsv);
    }

    static void showToast(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only code 0 calls SucceedCallBack and credits the item; code 7 ("后台购买成功") shows its toast
     * and grants nothing. Code 9 starts a fresh login through mUserObsv.
     */
    static void showPayResult(GPPayResult payResult) {
        String flage = "";
        switch (payResult.mErrCode) {
            case 0:
                flage += "购买成功";
                show(app, flage);
                SucceedCallBack(tempPayCode);
                break;
            // 用户取消
            case 4:
                flage += "用户取消";
                show(app, flage);
                break;
            // 订单已经完成
            case 3:
                flage += "该订单已经完成";
                show(app, flage);
                break;
            // 登陆态失效，重新登录
            case 9:
                flage += "登录态失效";
                show(app, flage);
                GPApiFactory.getGPApi().login(app.getApplication(), mUserObsv);
                break;
            // 无登入
            case -1:
                flage += "无登陆";
                show(app, flage);
                break;
            // 服务器错误
            case 5:
                flage += "服务器错误";
                show(app, flage);
                break;
            // 余额不足
            case 2:
                flage += "余额不足";
                show(app, flage);
                break;
            // 用户被限制
            case 1:
                flage += "用户被限制";
                show(app, flage);
                break;
            // 参数错误
            case -2:
                flage += "参数错误";
                show(app, flage);
                break;
            // 后台正在轮循购买
            case 6:
                flage += "后台正在轮循购买";
                show(app, flage);
                break;
            // 后台购买超时
            case 8:
                flage += "后台购买超时";
                show(app, flage);
                break;
            // 后台购买成功
            case 7:
                flage += "后台购买成功";
                show(app, flage);
                break;
            // 其他错误
            case 1000:
                flage += "其他错误";
                show(app, flage);
                break;
            default:
                // Unlisted codes show "fail " followed by the result's toString.
                flage += "fail ";
                flage += payResult.toString();
                show(app, flage);
                break;
        }
    }

    /**
     * Same as showToast but with a caller-supplied Context, so it works before app is set.
     */
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Price for the first comma field of paycode, e.g. "1045,x" gives 4; ids without a case return
     * 0.
     */
    public static int PayCost(String paycode) {
        int dollar = 0;

        String []payitem= paycode.split(",");
        int payCode = Integer.parseInt(payitem[0]);

        switch (payCode) {

            // 金币
            case CommandID.BUY_101:
                dollar = 4;
                break;

            case CommandID.BUY_102:
                dollar = 9;
                break;

            case CommandID.BUY_103:
                dollar = 19;
                break;
            case CommandID.BUY_104:
                dollar = 29;
                break;

            // 钻石
            case CommandID.BUY_105:
                dollar = 4;
                break;

            case CommandID.BUY_106:
                dollar = 9;
                break;

            case CommandID.BUY_107:
                dollar = 19;
                break;

            case CommandID.BUY_108:
                dollar = 29;
                break;

            case CommandID.BUY_109://豪华礼包
                dollar = 19;
                break;
            case CommandID.BUY_110:// 超值礼包
                dollar = 1;
                break;
            case CommandID.BUY_111:// 翻牌礼包
                dollar = 19;
                break;
        }

        return dollar;
    }

    /**
     * Returns the first comma field unchanged, so "1041,2" gives "1041"; it is not checked to be
     * numeric.
     */
    public static String ProductId(String paycode) {
        String []payitem= paycode.split(",");
        return payitem[0];
    }
    /**
     * Display name for the first comma field; unknown ids return an empty string.
     */
    public static String ItemName(String paycode) {
        String Item = "";

        String []payitem= paycode.split(",");
        int payCode = Integer.parseInt(payitem[0]);
        switch (payCode) {

            // 金币
            case CommandID.BUY_101:
                Item = "4000钱币";
                break;

            case CommandID.BUY_102:
                Item = "9900钱币";
                break;

            case CommandID.BUY_103:
                Item = "28500钱币";
                break;
            case CommandID.BUY_104:
                Item = "58000钱币";
                break;

            // 钻石
            case CommandID.BUY_105:
                Item = "40钻石";
                break;

            case CommandID.BUY_106:
                Item = "99钻石";
                break;

            case CommandID.BUY_107:
                Item = "285钻石";
                break;

            case CommandID.BUY_108:
                Item = "580钻石";
                break;
            case CommandID.BUY_109://豪华礼包
                Item = "豪华礼包";
                break;
            case CommandID.BUY_110:// 超值礼包
                Item = "超值礼包";
                break;
            case CommandID.BUY_111:// 翻牌礼包
                Item = "翻牌礼包";
                break;
        }

        return Item;
    }

    /**
     * type can name any MessageDigest algorithm; an unsupported one leaves the result null.
     */
    public static String stringMD5(String input, String type) {

        String md5 = null;
        try {
            //创建具有指定算法名称的信息摘要   指定为 SHA-1 MD2 MD5
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            //使用指定的字节数组更新摘要，然后完成摘要计算
            byte[] inputByteArray = input.getBytes();
            messageDigest.update(inputByteArray);
            //将得到的字节数组变成字符串返回
            byte[] resultByteArray = messageDigest.digest();
            // Lower-casing makes the hex output lowercase whatever case byteArrayToHex produces.
            md5 = CreateMd5.byteArrayToHex(resultByteArray).toLowerCase();

        } catch (NoSuchAlgorithmException e) {
        }
        return md5;
    }


    /**
     * 向指定URL发送GET方法的请求
     *
     * @param url   发送请求的URL
     * @param param 请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果，请求出现异常时为 null
     */
    public static String sendGet(String url, String param) {
        // Lines are joined with their line breaks removed; an empty body gives "", and any
        // exception makes the result null.
        String result = "";
        BufferedReader in = null;
        try {
            // param is appended after "?" as given, so values must already be URL-encoded.
            String urlNameString = url + "?" + param;
            URL realUrl = new URL(urlNameString);
            //打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            //设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            //建立实际的连接
            connection.connect();
            //定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
            result = null;
        }
        //使用finally块来关闭输入流
        finally {
            // Closing happens in finally so the stream is released on both the success and the
            // exception path; a close failure is only printed.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }


}
