/*
 * Editor tab that lists background choices in a horizontal row; a tap hands the tapped name to
 * EditActivity.setBgSource. The backgrounds field is the single list that both the adapter and the
 * click handler read, whenever setBackgrounds supplies it.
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

import com.vr9.cv62.tvl.EditActivity;
import com.vr9.cv62.tvl.R;

import app.adapter.TabBackgroundAdapter;

import java.util.ArrayList;

/**
 * 编辑页Tab1：背景
 */
public class EditTabOneFragment extends Fragment {

    private RecyclerView rv_bg;
    private ArrayList<String> backgrounds = new ArrayList<>();
    private TabBackgroundAdapter adapter;

    /**
     * May come before the view exists: the list is kept and handed to the adapter once it is made.
     */
    public void setBackgrounds(ArrayList<String> backgrounds) {
        // Replacing the field also changes what the click handler reads, so pos keeps indexing the
        // list the adapter shows after setItems.
        this.backgrounds = backgrounds;
        if (adapter != null) {
            adapter.setItems(backgrounds);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_tab_one, container, false);
        rv_bg = view.findViewById(R.id.rv_bg);
        rv_bg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The click handler casts the host to EditActivity, so this fragment must be placed inside
        // EditActivity or a tap throws ClassCastException.
        adapter = new TabBackgroundAdapter(getContext(), backgrounds, new TabBackgroundAdapter.TabBackgroundClickListener() {
            @Override
            public void onItemClick(int pos) {
                ((EditActivity) getActivity()).setBgSource(backgrounds.get(pos));
            }
        });
        rv_bg.setAdapter(adapter);
        return view;
    }
}
