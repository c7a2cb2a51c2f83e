/*
 * Checks that launch alone shows the init toast first and records an analytics init event carrying
 * the app's package name.
 */
package com.yq.dstzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;

public class StartTest extends LaunchedApp {

    @Test
    public void launchInitsSdkAndAnalytics() {
        assertEquals("初始化成功", toasts().get(0));
        assertTrue(UMGameAgent.EVENTS.contains("init com.yq.dstzb"));
    }
}
