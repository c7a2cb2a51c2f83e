// Small replacement for the analytics SDK's game agent (not available here): it records each event
// it is given, with its values, in EVENTS and logs it.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {

    public static final List<String> EVENTS = new ArrayList<>();

    private static void record(String event) {
        EVENTS.add(event);
        Log.i("UMGameAgent", event);
    }

    public static void init(Context context) {
        record("init " + context.getPackageName());
    }

    public static void buy(String item, int number, int price) {
        record("buy " + item + "," + number + "," + price);
    }

    public static void pay(int money, String item, int number, int price, int source) {
        record("pay " + money + "," + item + "," + number + "," + price + "," + source);
    }

    public static void startLevel(String level) {
        record("startLevel " + level);
    }

    public static void failLevel(String level) {
        record("failLevel " + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel " + level);
    }
}
