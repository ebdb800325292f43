// Stand-in for the bafenyi settings SDK's SettingActivity: a plain screen built in code (a title bar
// with a back button, the app icon, the text handed in and a scrolling list of the dependencies).
// Opening it stores the configured PrivacyPolicy value as seen.
package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class SettingActivity extends AppCompatActivity {

    public static void startActivity(Activity activity, String appId, int iconRes, int colorRes, String text, String[] dependencies) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("iconRes", iconRes);
        intent.putExtra("colorRes", colorRes);
        intent.putExtra("text", text);
        intent.putExtra("dependencies", dependencies);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
        Intent intent = getIntent();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, intent.getIntExtra("colorRes", android.R.color.darker_gray)));
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(20);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("设置");
        title.setTextSize(18);
        titleBar.addView(back);
        titleBar.addView(title);
        root.addView(titleBar);

        ImageView icon = new ImageView(this);
        icon.setImageResource(intent.getIntExtra("iconRes", 0));
        icon.setPadding(pad, pad, pad, pad);
        root.addView(icon);

        TextView text = new TextView(this);
        text.setText(intent.getStringExtra("text"));
        text.setGravity(Gravity.CENTER);
        root.addView(text);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, intent.getStringArrayExtra("dependencies")));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }
}
