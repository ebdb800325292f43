/*
 * Editor tab with a horizontal row of text colour swatches. The fragment only sets up the list;
 * BorderColorAdapter handles taps itself, so no listener is passed in.
 */
package com.vr9.cv62.tvl.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import app.adapter.BorderColorAdapter;

/**
 * 编辑页Tab3：文字颜色（适配器自己发出事件6）
 */
public class EditTabThreeFragment extends Fragment {

    private RecyclerView rv_text_color;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_tab_three, container, false);
        rv_text_color = view.findViewById(R.id.rv_text_color);
        // HORIZONTAL with reverseLayout false lays the swatches left to right in one scrolling
        // row.
        rv_text_color.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_text_color.setAdapter(new BorderColorAdapter(getContext()));
        return view;
    }
}
