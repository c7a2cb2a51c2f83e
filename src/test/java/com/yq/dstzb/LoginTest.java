/*
 * Checks login during launch and when BusinessOperation.init runs again. It covers the fields of
 * the verify request, the toast produced by each server answer and each SDK error code, and the
 * sequence of init retries. Toasts are compared by their exact text.
 */
package com.yq.dstzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.flamingo.sdk.access.GPApiFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginTest extends LaunchedApp {

    @Test
    public void launchLogsInAndVerifiesTheSignedLogin() {
        // Launch shows exactly two toasts: init first, then login.
        assertEquals(Arrays.asList("初始化成功", "登录成功"), toasts());
        Map<String, String> query = server.lastQuery;
        assertEquals(GPApiFactory.getGPApi().getLoginUin(), query.get("game_uin"));
        assertEquals(CommandID.APP_ID, query.get("appid"));
        assertEquals(GPApiFactory.getGPApi().getLoginToken(), query.get("token"));
    }

    @Test
    public void eachVerifyAnswerAndAFailedLoginToastTheirText() throws Exception {
        // The server answers -2 for a wrong appId, -1 for a sign made with the wrong key and false
        // for a token it never saw. Login error code 1 fails before any verification.
        startServer("OTHER_APP_ID", CommandID.SECRET_KEY, GPApiFactory.ISSUED_TOKENS);
        BusinessOperation.init(activity);
        assertEquals("APPID不存在", ShadowToast.getTextOfLatestToast());

        startServer(CommandID.APP_ID, "OTHER_SECRET_KEY", GPApiFactory.ISSUED_TOKENS);
        BusinessOperation.init(activity);
        assertEquals("加密串验证失败", ShadowToast.getTextOfLatestToast());

        startServer(CommandID.APP_ID, CommandID.SECRET_KEY, new HashMap<>());
        BusinessOperation.init(activity);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        startServer(CommandID.APP_ID, CommandID.SECRET_KEY, GPApiFactory.ISSUED_TOKENS);
        GPApiFactory.getGPApi().loginErrCode = 1;
        BusinessOperation.init(activity);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initAfterSuccessLogsInAgain() {
        BusinessOperation.init(activity);
        List<String> toasts = toasts();
        // The sublist starts at 2 to skip the launch toasts. Running init after a success reports
        // that init is done, then logs in again.
        assertEquals(Arrays.asList("初始化已完成", "登录成功"), toasts.subList(2, toasts.size()));
    }

    @Test
    public void initErrorsRetryThreeTimesThenGiveUp() {
        for (int code : new int[] {1, 2}) {
            // Reset so that init counts its attempts from zero. Each error code gives eight
            // toasts: the error, then a retry notice numbered 1 to 3, repeated three times, then a
            // fourth error and a final give-up toast.
            resetInit();
            GPApiFactory.getGPApi().initErrCode = code;
            int before = toasts().size();
            BusinessOperation.init(activity);
            List<String> toasts = toasts().subList(before, toasts().size());
            String error = code == 1 ? "初始化网络错误" : "初始化配置错误";
            assertEquals(Arrays.asList(error, "初始化失败，进行第1次初始化重试", error, "初始化失败，进行第2次初始化重试",
                    error, "初始化失败，进行第3次初始化重试", error, "初始化失败，请检查网络"), toasts);
        }
    }

    @Test
    public void initAskingForAnUpdateStopsThere() {
        resetInit();
        GPApiFactory.getGPApi().initErrCode = 3;
        BusinessOperation.init(activity);
        assertEquals("游戏需要更新", ShadowToast.getTextOfLatestToast());
        // With init code 3, no login toast follows the two from launch.
        assertFalse(toasts().subList(2, toasts().size()).contains("登录成功"));
    }
}
