/*
 * Builds the home feed each time the view is made. loadContents fills contents with a "home" row
 * followed by CONTENT_COUNT generated rows. HomeContentAdapter shows them, and a tap on row pos
 * opens BrainHoleActivity with that row's content. The fragment stays an EventBus subscriber from
 * onCreate to onDestroy.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.BrainHoleActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.TodayContentActivity;
import com.vr9.cv62.tvl.bean.HomeContentData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.HomeContentAdapter;
import app.content.DefaultContent;
import app.content.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：顶部"今日内容"入口，下面是内容列表
 */
public class HomeFragment extends Fragment {

    private static final int CONTENT_COUNT = 20;

    private RecyclerView rv_home_content;
    /**
     * Shared by the adapter and the click handler, so a clicked pos indexes this same list, with
     * the header row at 0.
     */
    private List<HomeContentData> contents = new ArrayList<>();
    private HomeContentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events are still handled while the
        // view is torn down and rebuilt, until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        rv_home_content = view.findViewById(R.id.rv_home_content);
        // loadContents runs before the adapter is built, so the adapter starts with all 21 rows:
        // one header and CONTENT_COUNT content rows.
        loadContents();
        rv_home_content.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeContentAdapter(getContext(), contents, new HomeContentAdapter.HomeContentClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(getActivity(), BrainHoleActivity.class);
                intent.putExtra("content", contents.get(pos).getContent());
                startActivity(intent);
            }
        });
        rv_home_content.setAdapter(adapter);
        return view;
    }

    // 首行是"home"入口，其后是内容行；各列表按下标取模
    private void loadContents() {
        // Clearing first keeps rows from doubling when the view is recreated and this runs again.
        contents.clear();
        HomeContentData home = new HomeContentData();
        home.setBg("home");
        home.setTime("");
        home.setContent("");
        home.setHead("");
        home.setName("");
        contents.add(home);

        ArrayList<String> bgNames = DefaultContent.getUserBgIcons();
        ArrayList<String> quotes = DefaultContent.getQuotes();
        ArrayList<String> names = DefaultContent.getOtherUserNames();
        ArrayList<String> heads = DefaultContent.getOtherUserHeads();
        ArrayList<String> times = DefaultContent.generateTimestamps(CONTENT_COUNT, false);
        for (int i = 0; i < CONTENT_COUNT; i++) {
            HomeContentData data = new HomeContentData();
            // The modulo lets short lists repeat: with 8 quotes, row i = 10 takes quotes[2]. times
            // is requested with CONTENT_COUNT entries and indexed directly.
            data.setBg(bgNames.get(i % bgNames.size()));
            data.setTime(times.get(i));
            data.setBgColor(DefaultContent.getThemeColor(i, false));
            data.setContent(quotes.get(i % quotes.size()));
            data.setHead(heads.get(i % heads.size()));
            data.setName(names.get(i % names.size()));
            contents.add(data);
        }
    }

    // "home"行发出的事件10：打开今日内容
    @Subscribe
    public void onMessageEvent(EventMessage message) {
        // Other codes pass through unhandled; @Subscribe with no thread mode delivers on the
        // posting thread.
        if (message.getCode() == 10) {
            startActivity(new Intent(getActivity(), TodayContentActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
