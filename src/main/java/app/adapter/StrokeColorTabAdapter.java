/*
 * Shows DefaultContent.getDarkPalette() as a row of stroke-colour swatches, with index 0 drawn
 * from the stroke-none icon rather than a colour. The adapter keeps a single selected index.
 * Tapping a swatch stores that index, redraws all rows so only that swatch shows its marker, and
 * posts EventMessage code 8 with the index on the default EventBus.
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
 * 描边颜色
 */
public class StrokeColorTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Never assigned in the constructor, so it starts at Java's default 0 and the none swatch is
     * marked first.
     */
    private int selectedPosition;

    public StrokeColorTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return DefaultContent.getDarkPalette().length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StrokeColorTabAdapter.StrokeColorViewHolder myViewHolder = (StrokeColorTabAdapter.StrokeColorViewHolder) holder;
        // Index 0 shows the start view and the icon and hides zImage; other indices fill the
        // background with their palette colour.
        if (position == 0) {
            myViewHolder.startView.setVisibility(View.VISIBLE);
            myViewHolder.zImage.setVisibility(View.GONE);
            myViewHolder.bgImage.setBackgroundResource(R.mipmap.icon_stroke_none);
        } else {
            myViewHolder.startView.setVisibility(View.GONE);
            myViewHolder.zImage.setVisibility(View.VISIBLE);
            myViewHolder.bgImage.setBackgroundColor(DefaultContent.getDarkPalette()[position]);
        }
        // Only the last index shows endView; a one-colour palette would show both the start and
        // end views on row 0.
        if (position == DefaultContent.getDarkPalette().length - 1) {
            myViewHolder.endView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.endView.setVisibility(View.GONE);
        }

        // 显示选中的图标
        if (selectedPosition == position) {
            myViewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so row sizes stay fixed as the selection moves.
            myViewHolder.selectView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // Every row is rebound because the old selection also has to drop its marker.
                notifyDataSetChanged();
                // 设置描边颜色
                EventBus.getDefault().post(new EventMessage(8, position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_stroke, viewGroup, false);
        return new StrokeColorTabAdapter.StrokeColorViewHolder(view);
    }

    public class StrokeColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;
        private View selectView;
        private View startView;
        private View endView;
        private ImageView zImage;

        public StrokeColorViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            selectView = itemView.findViewById(R.id.v_select);
            startView = itemView.findViewById(R.id.v_start);
            endView = itemView.findViewById(R.id.v_end);
            zImage = itemView.findViewById(R.id.iv_z);
        }
    }

}
