/*
 * Shows the library's splash ad and turns its onSkip callback into the caller's skipNextPager.
 */
package app.content;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallback;

/**
 * Shows the splash ad in container; the listener hears when it is over.
 */
public class AdHelper {

    public static void show(Activity activity, ViewGroup container, boolean show, SkipListener listener) {
        BFYAdMethod.showSplashAd(activity, container, show, new SplashAdCallback() {
            @Override
            public void onSkip() {
                // The listener must be non-null; it is only called from onSkip.
                listener.skipNextPager();
            }
        });
    }
}
