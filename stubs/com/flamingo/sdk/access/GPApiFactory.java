// Stand-in for the game platform's SDK (billing and sign-in, not available here).
// It answers every call at once through the observer it is given: init 0, login 0 with a user id
// and a token it issues, exit 1, and every payment unpaid (4, the user cancelled). Only a test's own
// call may set other answers through the public fields.
package com.flamingo.sdk.access;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GPApiFactory {

    private static GPApiFactory API = new GPApiFactory();

    /** Tokens issued at login, by user id: what the platform's verify server checks against. */
    public static final Map<String, String> ISSUED_TOKENS = new ConcurrentHashMap<>();

    public int initErrCode = 0;
    public int loginErrCode = 0;
    public int payErrCode = 4;
    public int exitResultCode = 1;
    public GPSDKGamePayment lastPayment;

    private final String uin = "10001";

    public static GPApiFactory getGPApi() {
        return API;
    }

    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = initErrCode;
        obsv.onInitFinish(result);
    }

    public void login(Context context, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = loginErrCode;
        if (loginErrCode == 0) {
            ISSUED_TOKENS.put(uin, UUID.randomUUID().toString());
        }
        obsv.onFinish(result);
    }

    public String getLoginUin() {
        return uin;
    }

    public String getLoginToken() {
        return ISSUED_TOKENS.get(uin);
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        lastPayment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = payErrCode;
        obsv.onPayFinish(result);
    }

    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = exitResultCode;
        obsv.onExitFinish(result);
    }
}
