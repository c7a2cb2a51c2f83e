package com.yq.dstzb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;

import java.util.List;

/**
 * The start: mvn -q test -Dtest=Start [-Dsim=CODE] -Dcommands='CommandID=101|CommandID=102'.
 * Robolectric hosts the app; this plays the device (SIM) and the engine (commands), and prints what
 * the engine got back ("engine got: ..."), the toasts, the Activities started and the analytics events.
 */
public class Start extends LaunchedApp {

    private int toastsShown;
    private int eventsSeen;

    @Override
    public void launch() throws Exception {
        String sim = System.getProperty("sim");
        if (sim != null) {
            setSim(sim);
        }
        super.launch();
    }

    @Test
    public void run() {
        printNews();
        String commands = System.getProperty("commands", "");
        for (String command : commands.isEmpty() ? new String[0] : commands.split("\\|")) {
            System.out.println("engine sends: " + command);
            send(command);
            printNews();
        }
        System.out.println("activity finished: " + activity.isFinishing());
    }

    private void printNews() {
        List<String> toasts = toasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("toast: " + toasts.get(toastsShown));
        }
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + started.getAction() + " " + started.getData());
        }
        for (; eventsSeen < UMGameAgent.EVENTS.size(); eventsSeen++) {
            System.out.println("analytics: " + UMGameAgent.EVENTS.get(eventsSeen));
        }
    }
}
