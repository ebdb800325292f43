/*
 * Turns a JSON list of notification texts into a shared NotifyContentDataBean, then posts the
 * texts one at a time in rotation. parseNotifyJson must run before sendNotify has anything to
 * post. The rotation position is kept in preferences under "notifyIndex", so it survives restarts.
 */
package app.content;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.NotificationUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Local notifications from the configured texts ({"list":[{"title":..,"text":..,"url":..}]}).
 */
public class NotifyHelper {

    /**
     * Parses the texts into NotifyContentDataBean's instance. Text that is not such JSON is logged
     * and leaves no instance.
     */
    public static void parseNotifyJson(String json) {
        try {
            // A missing "list" or an item that is not an object throws JSONException, so one bad
            // item drops the whole list.
            JSONArray array = new JSONObject(json).getJSONArray("list");
            NotifyContentDataBean bean = new NotifyContentDataBean();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString tolerates a missing key instead of throwing.
                bean.getList().add(new NotifyContentDataBean.Item(item.optString("title"), item.optString("text"), item.optString("url")));
            }
            // Set only after every item has parsed; on failure any earlier instance stays in
            // place.
            NotifyContentDataBean.setInstance(bean);
        } catch (JSONException e) {
            Log.e("notify", "bad notifyLocalJson", e);
        }
    }

    /**
     * Posts the next text of the list, one per call, starting over after the last. A tap opens
     * SplashActivity with the text's "url" and "title". Without parsed texts nothing is posted.
     */
    public static void sendNotify(Activity activity) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        if (bean == null || bean.getList().isEmpty()) {
            return;
        }
        // Taking the stored index modulo the current size keeps a shrunk list in range: a stored 7
        // with 3 texts posts text 1 and stores 2.
        int index = PreferenceUtil.getInt("notifyIndex", 0) % bean.getList().size();
        PreferenceUtil.put("notifyIndex", index + 1);
        NotifyContentDataBean.Item item = bean.getList().get(index);
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task, replacing
        // whatever the app had open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", item.getUrl());
        intent.putExtra("title", item.getTitle());
        // Request code 0 is reused every time and UPDATE_CURRENT replaces the extras, so a tap
        // always delivers the latest url and title.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils.ChannelConfig channel = new NotificationUtils.ChannelConfig("notify",
                activity.getString(R.string.app_name), NotificationUtils.IMPORTANCE_DEFAULT);
        Notification notification = AppUtils.buildNotification(channel, builder -> builder
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(item.getTitle())
                .setContentText(item.getText())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true));
        // The fixed id 1 makes each new text replace the previous notification instead of
        // stacking.
        NotificationManagerCompat.from(activity).notify(1, notification);
    }
}
