/*
 * Shows photos from a list of PhotoInfo, loading each getPath() with Glide into an item_album row,
 * and reports the tapped photo's path to OnPhotoClickListener. The adapter uses the raw
 * RecyclerView.Adapter type, so onBindViewHolder casts to PhotoViewHolder, which holds because
 * onCreateViewHolder only returns that type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.PhotoInfo;

import g.c.a.Glide;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    public interface OnPhotoClickListener {
        void onPhotoClick(String path);
    }

    public Context context;
    public ArrayList<PhotoInfo> photos;
    public OnPhotoClickListener listener;

    public PhotoAdapter(Context context, ArrayList<PhotoInfo> photos, OnPhotoClickListener listener) {
        this.context = context;
        this.photos = photos;
        // The click handler calls this without a null check, so callers pass a non-null listener.
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Glide.with(context).load(photos.get(position).getPath()).into(photoViewHolder.photoImage);
        photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read from photos at tap time, using the position captured at bind.
                listener.onPhotoClick(photos.get(position).getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a photo that moves to another position gets a different
        // id.
        return position;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_item_photo);
        }
    }
}
