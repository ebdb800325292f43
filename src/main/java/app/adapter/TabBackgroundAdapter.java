/*
 * Shows a row of background thumbnails from a list of strings and tracks one selected entry.
 * Entries containing "icon_user_bg" are looked up as mipmap resources in the app's package; every
 * other entry goes to Glide. Tapping a thumbnail stores it as selected, redraws all rows so only
 * it shows the marker, then reports the position to the caller's listener. setItems swaps the list
 * without touching the selection index.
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

import g.c.a.Glide;

import java.util.List;

/**
 * 背景Tab
 */
public class TabBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> items;
    private ApplicationInfo appInfo;
    /**
     * Defaults to 0, so the first entry is marked before any tap. Because it is an index, after
     * setItems it marks whatever entry now sits at that position.
     */
    private int selectedPosition;
    private TabBackgroundClickListener listener;

    public TabBackgroundAdapter(Context context, List<String> items, TabBackgroundClickListener listener) {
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
        TabBackgroundAdapter.TabBackgroundViewHolder myViewHolder = (TabBackgroundAdapter.TabBackgroundViewHolder) holder;
        // The first and last rows show their start and end views; with one item, row 0 shows both.
        if (position == 0) {
            myViewHolder.startView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.startView.setVisibility(View.GONE);
        }
        if (position == items.size() - 1) {
            myViewHolder.endView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.endView.setVisibility(View.GONE);
        }

        // Uses contains, not equals, so any name that includes this text, such as
        // "icon_user_bg_2", is looked up as a mipmap.
        if (items.get(position).contains("icon_user_bg")) {
            int resId = context.getResources().getIdentifier(items.get(position), "mipmap", appInfo.packageName);
            myViewHolder.bgImage.setImageResource(resId);
         } else {
            // Any other entry is passed unchanged as a string to Glide.with(context).load(...),
            // with bgImage as the target.
            Glide.with(context)
                    .load(items.get(position))
                    .into(myViewHolder.bgImage);
         }

        // 显示选中的图标
        if (selectedPosition == position) {
            myViewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // The full refresh rebinds the old selection too, so its marker is hidden.
                notifyDataSetChanged();

                // The listener may be null; in that case the tap only moves the selection.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_bg, viewGroup, false);
        return new TabBackgroundViewHolder(view);
    }

    public class TabBackgroundViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;
        private View selectView;
        private View startView;
        private View endView;

        public TabBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            selectView = itemView.findViewById(R.id.v_select);
            startView = itemView.findViewById(R.id.v_start);
            endView = itemView.findViewById(R.id.v_end);
        }
    }

    public interface TabBackgroundClickListener {
        void onItemClick(int pos);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
