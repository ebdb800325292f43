package app.util;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Logger;

/**
 * Static facade: every method forwards to utilcodex (com.blankj.utilcode.util) and keeps no state
 * of its own, so behaviour changes belong there.
 */
public class AppUtils {

    /**
     * Pair with terminate, passing the same Application.
     */
    public static void init(Application application) {
        Utils.init(application);
    }

    /**
     * Undoes init: utilcodex keeps that step package-private (UtilsBridge.unInit), so it is reached
     * by name.
     */
    public static void terminate(Application application) {
        try {
            Method unInit = Class.forName("com.blankj.utilcode.util.UtilsBridge").getDeclaredMethod("unInit", Application.class);
            unInit.setAccessible(true);
            unInit.invoke(null, application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static Logger getLogger() {
        // A logger tagged "Utils" is requested on every call.
        return Logger.getLogger("Utils");
    }

    public static int getTargetSdkVersion() {
        return Utils.getApp().getApplicationInfo().targetSdkVersion;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
    public static boolean isAppForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /**
     * Callers must check that Build.VERSION.SDK_INT is at least 23 before calling. The annotation
     * only drives lint and does not guard at runtime.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isNotificationEnabled() {
        return NotificationUtils.areNotificationsEnabled();
    }

    /**
     * utilcodex runs its default (preload) tasks itself in Utils.init and keeps them private, so
     * there is nothing more to submit here.
     */
    public static void runDefaultTasks() {
        runInBackground();
    }

    public static void addListener(Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void removeListener(Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(listener);
    }

    public static List<Activity> getActivityList() {
        return ActivityUtils.getActivityList();
    }
    /**
     * True when the activity is the app's launcher activity.
     */
    public static boolean isMainActivity(Activity activity) {
        return activity.getClass().getName().equals(ActivityUtils.getLauncherActivity());
    }
    
    public static Bitmap getViewBitmap(View view){
        return ImageUtils.view2Bitmap(view);
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
    
    public static void hideKeyboard(Activity activity){
        KeyboardUtils.hideSoftInput(activity);
    }

    public static Notification buildNotification(NotificationUtils.ChannelConfig config, Utils.Consumer<NotificationCompat.Builder> builderConsumer){
        return NotificationUtils.getNotification(config, builderConsumer);
    }
    
    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static boolean isEmpty(String str){
        return StringUtils.isEmpty(str);
    }
    
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    /**
     * Each runnable is submitted on its own, in argument order. An empty call submits nothing.
     * Whether they also run in that order depends on ThreadUtils.getCachedPool(), which starts
     * threads as needed, so they may run side by side.
     */
    public static void runInBackground(Runnable... runnables) {
        for (Runnable runnable : runnables) {
            ThreadUtils.getCachedPool().execute(runnable);
        }
    }

    public static View inflateLayout(@LayoutRes int layoutId) {
        return ViewUtils.layoutId2View(layoutId);
    }

}
