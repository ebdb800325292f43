/*
 * Middle tab showing a three-column grid, first an album cell and then every background from
 * DefaultContent. Tapping the album cell opens AlbumActivity. Any other cell opens EditActivity
 * with empty text and that background's name as bgSrc.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.AlbumActivity;
import com.vr9.cv62.tvl.EditActivity;
import com.vr9.cv62.tvl.R;

import app.adapter.PictureAdapter;
import app.content.DefaultContent;

import java.util.ArrayList;

/**
 * 中间Tab：相册入口和背景图网格
 */
public class TabTwoFragment extends Fragment {

    private RecyclerView rv_picture;
    /**
     * A field so the click handler indexes the same list the adapter shows; it is cleared before
     * filling so a recreated view does not duplicate cells.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_two, container, false);
        rv_picture = view.findViewById(R.id.rv_picture);
        // "userPath" is the album cell; the rest are background names.
        pictures.clear();
        pictures.add("userPath");
        pictures.addAll(DefaultContent.getUserBgIcons());
        rv_picture.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_picture.setAdapter(new PictureAdapter(getContext(), pictures, new PictureAdapter.PictureClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pictures.get(pos).equals("userPath")) {
                    startActivity(new Intent(getActivity(), AlbumActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), EditActivity.class);
                    intent.putExtra("text", "");
                    // Passes the name as it stands in the list, not a resource id.
                    intent.putExtra("bgSrc", pictures.get(pos));
                    startActivity(intent);
                }
            }
        }));
        return view;
    }
}
