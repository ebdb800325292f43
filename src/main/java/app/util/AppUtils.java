package app.util;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.util.List;

import app.util.a;
import app.util.b;
import app.util.e_2;
import app.util.f_2;
import app.util.g_2;
import app.util.i_2;
import app.util.j_2;
import app.util.k_2;
import app.util.m_2;
import app.util.n_2;
import app.util.o_2;
import app.util.p_2;
import app.util.q;
import app.util.s;
import app.util.t;
import app.util.v;

/**
 * Static facade: every method forwards to a helper and keeps no state of its own, so behaviour
 * changes belong in the helpers.
 */
public class AppUtils {

    /**
     * Pair with terminate, passing the same Application.
     */
    public static void init(Application application) {
        t.g_3.a(application);
    }

    public static void terminate(Application application) {
        t.g_3.b(application);
    }

    public static Application getApplication() {
        return t.g_3.f();
    }

    public static String getProcessName() {
        return k_2.a();
    }

    public static int getAppVersionCode() {
        return e_2.a();
    }

    public static m_2 getLogger() {
        // A logger tagged "Utils" is requested on every call.
        return m_2.c("Utils");
    }

    public static int getTargetSdkVersion() {
        return e_2.b();
    }

    public static Activity getTopActivity() {
        return t.g_3.g();
    }
    public static boolean isAppForeground() {
        return t.g_3.h();
    }

    /**
     * Callers must check that Build.VERSION.SDK_INT is at least 23 before calling. The annotation
     * only drives lint and does not guard at runtime.
     */
    @RequiresApi(api = 23)
    public static boolean isNotificationEnabled() {
        return j_2.a();
    }

    public static void runDefaultTasks() {
        runInBackground(b.b());
    }

    public static void addListener(s.a listener) {
        t.g_3.a(listener);
    }

    public static void removeListener(s.a listener) {
        t.g_3.b(listener);
    }

    public static List<Activity> getActivityList() {
        return t.g_3.b();
    }
    public static boolean isMainActivity(Activity activity) {
        return a.a(activity);
    }
    
    public static Bitmap getViewBitmap(View view){
        return f_2.a(view);
    }

    public static int getStatusBarHeight() {
        return n_2.a();
    }
    
    public static void hideKeyboard(Activity activity){
        g_2.a(activity);
    }

    public static Notification buildNotification(i_2.a config, s.b<NotificationCompat.Builder> disposable){
        return i_2.a(config, disposable);
    }
    
    public static int dp2px(float dpValue) {
        return o_2.a(dpValue);
    }

    public static boolean isEmpty(String str){
        return p_2.a(str);
    }
    
    public static void runOnUiThread(Runnable runnable) {
        q.a(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        q.a(runnable, delayMillis);
    }

    /**
     * Each runnable is submitted on its own, in argument order. An empty call submits nothing.
     * Whether they also run in that order depends on the executor that q.b() returns.
     */
    public static void runInBackground(Runnable... runnables) {
        for (Runnable runnable : runnables) {
            q.b().execute(runnable);
        }
    }

    public static View inflateLayout(@LayoutRes int layoutId) {
        return v.a(layoutId);
    }

}
