/*
 * Sends command strings to BusinessOperation.CommandBusinessFromCocos as the engine would, on an
 * app that LaunchedApp has already launched and logged in. It then checks what each command
 * produced: answers to the engine in ShadowBusinessOperation.RECEIVED, toasts, started activities,
 * the payment handed to the SDK, analytics events and log lines. Each send idles the main looper
 * for 500 ms, so posted work runs before the assertions.
 */
package com.yq.dstzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.umeng.analytics.game.UMGameAgent;

import engine.ShadowBusinessOperation;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class CommandsTest extends LaunchedApp {

    /**
     * This is the same list object as RECEIVED, and launch clears it before every test, so it
     * holds only this test's answers.
     */
    private static final List<String> ENGINE = ShadowBusinessOperation.RECEIVED;

    @Test
    public void malformedCommandsAndMoreGamesReachNothing() {
        // The count is taken first because launch has already shown the init and login toasts.
        int toasts = toasts().size();
        // These are an empty string, a key with no CommandID, a CommandID followed by a part
        // without "=", and ID 500; none of them may answer, toast or start an activity.
        for (String command : new String[] {"", "PayCode=1041", "CommandID=101;Broken", "CommandID=500"}) {
            send(command);
        }
        assertTrue(ENGINE.isEmpty());
        assertEquals(toasts, toasts().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void musicQueryAnswersOn() {
        send("CommandID=101");
        assertEquals(Arrays.asList("101;1"), ENGINE);
    }

    @Test
    public void platformQueryFollowsTheSimOperator() {
        // Operators 46000, 46001 and 46003 map to 1, 2 and 3, and an unknown operator such as
        // 31026 maps to 0.
        for (String sim : new String[] {"46000", "46001", "46003", "31026"}) {
            setSim(sim);
            send("CommandID=102");
        }
        assertEquals(Arrays.asList("102;1", "102;2", "102;3", "102;0"), ENGINE);
    }

    @Test
    public void buyPaysForTheItemAndReportsOnlyWhenPaid() {
        setSim("46001");
        // PayCode carries the item id and the count. The SDK's default pay code of 4 (cancelled)
        // gives a toast and no engine answer.
        send("CommandID=100;PayCode=1043,1");
        GPSDKGamePayment payment = GPApiFactory.getGPApi().lastPayment;
        assertEquals("28500钱币", payment.mItemName);
        assertEquals(19f, payment.mItemPrice, 0f);
        assertEquals(1, payment.mItemCount);
        assertEquals("1043", payment.mItemId);
        assertTrue(payment.mSerialNumber.matches("\\d+-1043"));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertTrue(ENGINE.isEmpty());

        // Pay code 0 means paid: the engine gets "1043;" and analytics records the price 19, the
        // item 1043, count 1, 28500 and 6.
        GPApiFactory.getGPApi().payErrCode = 0;
        send("CommandID=100;PayCode=1043,1");
        assertEquals(Arrays.asList("1043;"), ENGINE);
        assertTrue(UMGameAgent.EVENTS.contains("pay 19,1043,1,28500,6"));

        // Pay code 9 ends in one toast followed by the login-success toast, which shows that a
        // fresh login ran.
        GPApiFactory.getGPApi().payErrCode = 9;
        send("CommandID=100;PayCode=1043,1");
        List<String> toasts = toasts();
        assertEquals(Arrays.asList("登录态失效", "登录成功"), toasts.subList(toasts.size() - 2, toasts.size()));
    }

    @Test
    public void exitFinishesOnlyWhenConfirmed() {
        // Exit codes 6 and 7 each toast and leave the activity running; only code 1 finishes it.
        GPApiFactory.getGPApi().exitResultCode = 6;
        send("CommandID=99");
        assertEquals("调用退出失败", ShadowToast.getTextOfLatestToast());
        GPApiFactory.getGPApi().exitResultCode = 7;
        send("CommandID=99");
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        GPApiFactory.getGPApi().exitResultCode = 1;
        send("CommandID=99");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callPhoneOpensTheDialer() {
        send("CommandID=400;CallPhnoe=10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://10086", dial.getDataString());
        BusinessOperation.CallPhone("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helmetAndLevelsGoToAnalytics() {
        send("CommandID=250;Helmet=helmet,2,50");
        for (int state = 0; state <= 2; state++) {
            send("CommandID=300;Level=3," + state);
        }
        // The sublist starts at 1 to skip the init event recorded at launch. Level states 0, 1 and
        // 2 map to start, fail and finish.
        assertEquals(Arrays.asList("buy helmet,2,50", "startLevel 3", "failLevel 3", "finishLevel 3"),
                UMGameAgent.EVENTS.subList(1, UMGameAgent.EVENTS.size()));
    }

    @Test
    public void myLogLogsByLevelAndSimStateIsReady() {
        // Levels 1 to 3 log at INFO, WARN and ERROR, and level 4 logs at INFO again, all under the
        // tag "Coocos2dx".
        for (int level = 1; level <= 4; level++) {
            BusinessOperation.MyLog(level, "line " + level);
        }
        int[] types = new int[4];
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Coocos2dx");
        for (int i = 0; i < 4; i++) {
            types[i] = logs.get(i).type;
        }
        assertTrue(Arrays.equals(new int[] {Log.INFO, Log.WARN, Log.ERROR, Log.INFO}, types));
        assertEquals(1, BusinessOperation.getSimState());
    }
}
