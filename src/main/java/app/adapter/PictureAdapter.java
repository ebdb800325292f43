/*
 * Shows pictures named by strings, where each string is a mipmap resource name looked up in the
 * app's package. The literal "userPath" is the exception: it shows an album tile in place of a
 * picture. Any tap on a row passes its position to the caller's listener, if one was given.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.List;

/**
 * 主页图片适配器
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> items;
    private ApplicationInfo appInfo;
    private PictureClickListener listener;

    public PictureAdapter(Context context, List<String> items, PictureClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        appInfo = context.getApplicationInfo();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureAdapter.PictureViewHolder myViewHolder = (PictureAdapter.PictureViewHolder) holder;
        // The sentinel match is exact and case-sensitive. Both views use INVISIBLE, so the row
        // keeps its size whichever one is shown.
        if (items.get(position).equals("userPath")) {
            myViewHolder.bgImage.setVisibility(View.INVISIBLE);
            myViewHolder.albumLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.bgImage.setVisibility(View.VISIBLE);
            myViewHolder.albumLayout.setVisibility(View.INVISIBLE);

            // For example, an entry "bg_1" resolves to the id of the mipmap named bg_1; a name
            // with no matching mipmap yields 0.
            int imageResId = context.getResources().getIdentifier(items.get(position), "mipmap", appInfo.packageName);
            myViewHolder.bgImage.setImageResource(imageResId);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed and makes taps do nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_picture, parent, false);
        return new PictureAdapter.PictureViewHolder(view);
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout albumLayout;
        private ImageView bgImage;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            albumLayout = itemView.findViewById(R.id.cl_album);
            bgImage = itemView.findViewById(R.id.iv_bg);
        }
    }

    public interface PictureClickListener {
        void onItemClick(int pos);
    }

}
