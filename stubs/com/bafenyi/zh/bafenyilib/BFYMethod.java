// Stand-in for the bafenyi SDK's BFYMethod: the tense-city lookup answers at once (not tense);
// setPhoneState and report only record what they are given.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;

public class BFYMethod {
    public static boolean phoneState;
    public static String lastReport;

    public static void getTenseCity(String appId, String secret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        callback.onShowResult(true, false, "", "0");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String content) {
        lastReport = content;
    }
}
