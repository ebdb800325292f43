// Stand-in for the bfy ad library's BFYAdMethod: the ad service with no ads. initAd marks it
// initialised; a full-screen ad request fails at once, a splash ad is skipped at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallback;

public class BFYAdMethod {
    private static boolean initialised;

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean showLog) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", -1);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, boolean hide, SplashAdCallback callback) {
        callback.onSkip();
    }
}
