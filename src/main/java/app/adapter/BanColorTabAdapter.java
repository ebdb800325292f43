/*
 * Shows the colour palette from DefaultContent.getDarkPalette() as a row of tappable swatches,
 * where index 0 is a "none" tile drawn from an icon instead of a colour. The adapter keeps one
 * selected index. A tap stores that index, redraws every row so only that swatch shows its select
 * marker, and posts an EventMessage with code 7 and the tapped index on the default EventBus.
 * Receivers get the index, not the colour value.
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

import app.content.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

import app.content.DefaultContent;

/**
 * 色块Tab
 */
public class BanColorTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts at 1, so the first real colour is marked until the user taps, not the none tile.
     */
    private int selectedPosition;

    public BanColorTabAdapter(Context context) {
        this.context = context;
        selectedPosition = 1;
    }

    @Override
    public int getItemCount() {
        // Every palette entry gets a row, including index 0, which is drawn as the none tile
        // instead of its colour.
        return DefaultContent.getDarkPalette().length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BanColorTabAdapter.BanColorViewHolder myViewHolder = (BanColorTabAdapter.BanColorViewHolder) holder;
        // Index 0 shows the start view and the none icon and hides zImage; every other index
        // paints its palette colour as the background.
        if (position == 0) {
            myViewHolder.startView.setVisibility(View.VISIBLE);
            myViewHolder.zImage.setVisibility(View.GONE);
            myViewHolder.bgImage.setBackgroundResource(R.mipmap.icon_color_none);
        } else {
            myViewHolder.startView.setVisibility(View.GONE);
            myViewHolder.zImage.setVisibility(View.VISIBLE);
            myViewHolder.bgImage.setBackgroundColor(DefaultContent.getDarkPalette()[position]);
        }
        // Only the last row shows endView; with a one-entry palette, row 0 shows both the start
        // and end views.
        if (position == DefaultContent.getDarkPalette().length - 1) {
            myViewHolder.endView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.endView.setVisibility(View.GONE);
        }

        // 显示选中的图标
        if (selectedPosition == position) {
            myViewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows don't change size as
            // the selection moves.
            myViewHolder.selectView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // A full refresh is needed because the previously selected row must also be
                // rebound to hide its marker.
                notifyDataSetChanged();
                // 设置色块颜色
                EventBus.getDefault().post(new EventMessage(7, position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_men_ban, viewGroup, false);
        return new BanColorTabAdapter.BanColorViewHolder(view);
    }

    public class BanColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;
        private View selectView;
        private View startView;
        private View endView;
        private ImageView zImage;

        public BanColorViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            selectView = itemView.findViewById(R.id.v_select);
            startView = itemView.findViewById(R.id.v_start);
            endView = itemView.findViewById(R.id.v_end);
            zImage = itemView.findViewById(R.id.iv_z);
        }
    }

}
