/*
 * Shows one image per row, where each string in imageNames is the name of a mipmap resource in the
 * app's own package. The package name comes from applicationInfo, read once in the constructor,
 * and each bind looks the name up and sets the resulting id on the row's ImageView.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;

public class GuideSrcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> imageNames;
    public ApplicationInfo applicationInfo;

    public GuideSrcAdapter(Context context, ArrayList<String> imageNames) {
        this.context = context;
        this.imageNames = imageNames;
        applicationInfo = context.getApplicationInfo();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_guide_src, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Names must be bare resource names, for example "guide_1" for mipmap/guide_1, with no
        // extension or folder; getIdentifier returns 0 when no such mipmap exists.
        int id = context.getResources().getIdentifier(imageNames.get(position), "mipmap", applicationInfo.packageName);
        imageViewHolder.imageView.setImageResource(id);
    }

    @Override
    public int getItemCount() {
        return imageNames.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_ad_home);
        }
    }
}
