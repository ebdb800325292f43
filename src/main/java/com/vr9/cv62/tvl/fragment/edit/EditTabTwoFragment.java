/*
 * Editor tab for the text outline, with a horizontal swatch row whose adapter posts the colour
 * itself and a seek bar that posts event 9 with the new width. Both go out on the default
 * EventBus, so any subscriber gets them without a reference to this fragment.
 */
package com.vr9.cv62.tvl.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import org.greenrobot.eventbus.EventBus;

import app.adapter.StrokeColorTabAdapter;
import app.content.event.EventMessage;

/**
 * 编辑页Tab2：描边颜色和粗细
 */
public class EditTabTwoFragment extends Fragment {

    private RecyclerView rv_stroke_color;
    private SeekBar sb_stroke_width;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_tab_two, container, false);
        rv_stroke_color = view.findViewById(R.id.rv_stroke_color);
        sb_stroke_width = view.findViewById(R.id.sb_stroke_width);
        rv_stroke_color.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter posts event 8 itself.
        rv_stroke_color.setAdapter(new StrokeColorTabAdapter(getContext()));
        sb_stroke_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 设置描边粗细
                EventBus.getDefault().post(new EventMessage(9, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}
