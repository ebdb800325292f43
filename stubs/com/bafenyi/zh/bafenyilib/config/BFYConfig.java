// Stand-in for the bafenyi SDK's BFYConfig, the remote config: serves its values from the settings
// file bfy_config.json shipped beside this class (read once through the class loader with org.json).
// File keys: "updateVersion", "tenseCity", "adServer", and "params" (the string params that
// getOtherParamsForKey serves: notifyLocalJson, isApplyInitPermission, adJson, PrivacyPolicy).
// notifyLocalJson is a JSON string of local notifications in the form
//   {"list":[{"title":"...","text":"...","url":"https://example.com/..."}, ...]}
// which app.content.NotifyHelper.parseNotifyJson reads.
package com.bafenyi.zh.bafenyilib.config;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BFYConfig {
    private static JSONObject config;

    private static JSONObject config() {
        if (config == null) {
            try (InputStream in = BFYConfig.class.getResourceAsStream("bfy_config.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                config = new JSONObject(out.toString("UTF-8"));
            } catch (Exception e) {
                throw new RuntimeException("bfy_config.json unreadable", e);
            }
        }
        return config;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return config().optJSONObject("params").optString(key, defValue);
    }

    public static String getUpdateVersion() {
        return config().optString("updateVersion", "0");
    }

    public static boolean getTenseCity() {
        return config().optBoolean("tenseCity", false);
    }

    public static String getAdServer() {
        return config().optString("adServer", "");
    }
}
