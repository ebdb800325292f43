/*
 * Shows a fixed strip of 30 color swatches, each filled with DefaultContent.getColorByIndex for
 * its position, and keeps one selected index. A tap on another swatch stores its position in
 * selectedIndex, posts an EventMessage on the default EventBus, then rebinds every item so the
 * marker moves. Size and margins are set on each bind because item views are recycled.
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

import app.content.DefaultContent;
import app.content.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;

public class BorderColorAdapter extends RecyclerView.Adapter<BorderColorAdapter.ColorViewHolder> {
    public Context context;
    /**
     * Starts at 4, so the fifth swatch shows its marker before any tap; a value outside 0 to 29
     * would mark no swatch.
     */
    public int selectedIndex = 4;

    public BorderColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, final int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = AppUtils.dp2px(15);
        layoutParams.height = AppUtils.dp2px(68);
        // Both margins are cleared first; without this a recycled view once bound at position 0,
        // 29 or a fifth position would keep that margin at its new position.
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        // Example: index 0 gets a start margin of 20. Indexes 4, 9, 14, 19 and 24 get an end
        // margin of 10, leaving a gap after every fifth item. Index 29 gets 20 at the end instead.
        // All values go through AppUtils.dp2px.
        if (position == 0) {
            layoutParams.setMarginStart(AppUtils.dp2px(20));
        } else if (position == 29) {
            layoutParams.setMarginEnd(AppUtils.dp2px(20));
        } else{
            if(position%5==4){
                layoutParams.setMarginEnd(AppUtils.dp2px(10));
            }
        }
        holder.colorView.setBackgroundColor(DefaultContent.getColorByIndex(position));
        holder.selectView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // A tap on the swatch already selected posts nothing and skips the rebind.
            if (selectedIndex == position) return;
            selectedIndex = position;
            // event code 6 carries the newly selected border color index
            EventBus.getDefault().post(new EventMessage(6, selectedIndex));
            notifyDataSetChanged();
        });
    }
    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cut_pic_border_color, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fixed at 30; the margin rules above treat 29 as the last index.
        return 30;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public ImageView selectView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.iv_color);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }

}
