/*
 * Prepares each test. It resets static state shared across tests, starts a local verify server and
 * launches the Activity the manifest marks as launcher; after the test it stops the server. The
 * steps in launch must run in order: state is reset and the server's URL is published in the
 * verify.url property before the Activity is created, because creating it runs
 * BusinessOperation.init and its login is verified against that URL.
 */
package com.yq.dstzb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.flamingo.sdk.access.GPApiFactory;
import com.umeng.analytics.game.UMGameAgent;

import engine.ShadowBusinessOperation;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import platform.VerifyServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The host's part: a fresh SDK state and verify server, then Android launches the launcher Activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

    protected VerifyServer server;
    protected Activity activity;

    @Before
    public void launch() throws Exception {
        resetInit();
        // A fresh SDK instance drops the error codes and last payment that an earlier test set.
        ReflectionHelpers.setStaticField(GPApiFactory.class, "API", new GPApiFactory());
        ShadowBusinessOperation.RECEIVED.clear();
        UMGameAgent.EVENTS.clear();
        // The server shares ISSUED_TOKENS with the SDK's login, so it sees tokens issued after it
        // started.
        startServer(CommandID.APP_ID, CommandID.SECRET_KEY, GPApiFactory.ISSUED_TOKENS);
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The class is read from the launch intent, so whichever Activity the manifest marks as
        // launcher is the one under test.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the Activity through create, start and resume, so init has already run
        // when launch returns.
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void startServer(String appId, String secretKey, Map<String, String> issuedTokens) throws Exception {
        // Stopping the previous server first lets a test swap the appId, key or tokens mid-test.
        // Overwriting verify.url sends the next verification to the new port.
        if (server != null) {
            server.stop();
        }
        server = new VerifyServer(appId, secretKey, issuedTokens);
        System.setProperty("verify.url", server.url());
    }

    /** BusinessOperation's init state, which outlives a test in the sandbox. */
    protected static void resetInit() {
        ReflectionHelpers.setStaticField(BusinessOperation.class, "mIsInitSuc", false);
        ReflectionHelpers.setStaticField(BusinessOperation.class, "mInitCount", 0);
    }

    protected static void setSim(String operator) {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator(operator);
    }

    /** Sends a command as the engine does, and lets 500 ms pass. */
    protected static void send(String command) {
        BusinessOperation.CommandBusinessFromCocos(command);
        // Runs every main-looper task that falls due within the 500 ms, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The shown text is read by reflection from each toast's shadow.
            texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        return texts;
    }
}
