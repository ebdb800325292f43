/*
 * Profile tab that shows the saved avatar and nickname and sends five rows to other screens
 * through one shared click listener. The avatar and name are read from preferences again on every
 * resume. onRowClicked builds each intent from the clicked view's id. For the picture of the day,
 * it takes the background and quote from DefaultContent by the day of the year.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.HistoryActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;

import app.content.DefaultContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 我的：头像、昵称和功能入口
 */
public class TabThreeFragment extends Fragment {

    private ImageView iv_head;
    private TextView tv_name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_three, container, false);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(v);
            }
        };
        view.findViewById(R.id.ll_history).setOnClickListener(listener);
        view.findViewById(R.id.ll_every_day_image).setOnClickListener(listener);
        view.findViewById(R.id.ll_every_day_long).setOnClickListener(listener);
        view.findViewById(R.id.ll_precautions).setOnClickListener(listener);
        view.findViewById(R.id.ll_contact_us).setOnClickListener(listener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 头像和昵称可能已在引导页更改
        int headResId = getResources().getIdentifier(PreferenceUtil.getString("userHead", ""), "mipmap", getContext().getPackageName());
        iv_head.setImageResource(headResId);
        tv_name.setText(PreferenceUtil.getString("userName", ""));
    }

    private void onRowClicked(View v) {
        // Switching on R.id values works because this is app-module code, where resource ids are
        // compile-time constants.
        switch (v.getId()) {
            case R.id.ll_history:
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case R.id.ll_every_day_image:
                // 按当天的日期选背景和句子，同一天不变
                int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                ArrayList<String> bgNames = DefaultContent.getUserBgIcons();
                ArrayList<String> quotes = DefaultContent.getQuotes();
                Intent intent = new Intent(getActivity(), EveryDayImageContentActivity.class);
                // This extra is the resolved int resource id, not a name as TabTwoFragment passes
                // to EditActivity.
                intent.putExtra("src", getResources().getIdentifier(bgNames.get(day % bgNames.size()), "mipmap", getContext().getPackageName()));
                // Today's date as year.month.day, formatted with the device's default locale.
                intent.putExtra("title", new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
                intent.putExtra("text", quotes.get(day % quotes.size()));
                startActivity(intent);
                break;
            case R.id.ll_every_day_long:
                Intent longIntent = new Intent(getActivity(), EveryDayLongActivity.class);
                // The 75 and 600 are passed as given; their unit and use are up to
                // EveryDayLongActivity.
                longIntent.putExtra("src", R.mipmap.icon_long_image);
                longIntent.putExtra("width", 75);
                longIntent.putExtra("height", 600);
                startActivity(longIntent);
                break;
            case R.id.ll_precautions:
                startActivity(new Intent(getActivity(), PrecautionsActivity.class));
                break;
            case R.id.ll_contact_us:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
        }
    }
}
