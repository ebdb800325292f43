/*
 * Wraps runtime permission requests, a dialog that leads to notification settings, and a consent
 * dialog that cannot be cancelled. requestPermission adds a headless RequestFragment to the
 * activity and asks the system through it. The fragment passes the combined answer to the callback
 * and then removes itself. Every answer arrives through a callback, never as a return value.
 */
package app.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions, the notification-settings prompt and the consent dialog.
 */
public class PermissionUtil {

    /**
     * Answers true at once when every permission is held. Otherwise shows the tip and asks the
     * system; the answer is true only when all are granted. key names the request for the caller.
     * The activity does not forward the result, so a headless fragment asks and receives it.
     */
    public static void requestPermission(Activity activity, String key, int code, String tip,
                                         String[] perms, PermissionCallback callback) {
        if (hasPermissions(activity, perms)) {
            callback.onResult(true);
            return;
        }
        // The tip is shown only when at least one permission is still missing.
        AppUtil.showToast(activity, tip);
        RequestFragment fragment = new RequestFragment();
        // Set before the fragment is added, so it is in place by the time any result can arrive.
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, key).commitNow();
        // commitNow above attaches the fragment synchronously, so it can ask right away; the cast
        // means activity must be a FragmentActivity.
        fragment.requestPermissions(perms, code);
    }

    public static boolean hasPermissions(Context context, String[] perms) {
        // Stops at the first missing permission; an empty array counts as all held.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user to turn notifications on; "去开启" opens this app's notification settings.
     */
    public static void requestNotifyPermission(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("开启通知，及时收到每日内容推送")
                .setPositiveButton("去开启", (dialog, which) -> {
                    // Opens the system page for this package's notification settings; the package
                    // extra picks the app.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The consent dialog shown on first launch and after an update. It cannot be dismissed
     * without an answer: "同意" calls onUpdate, "不同意" calls onCancel.
     */
    public static void checkVersion(Activity activity, VersionCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("感谢您使用本应用！请您仔细阅读《用户协议》与《隐私政策》，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callback.onUpdate())
                .setNegativeButton("不同意", (dialog, which) -> callback.onCancel())
                .show();
    }

    public interface PermissionCallback {
        void onResult(boolean allow);
    }

    /**
     * Asks for the permissions on requestPermission's behalf, hands the answer to the callback
     * and removes itself.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Handed over by requestPermission right after construction; the fragment holds no other
         * state.
         */
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as denied; otherwise a
            // single refusal is enough to deny.
            boolean allow = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allow = false;
                }
            }
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // was saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(allow);
        }
    }
}
