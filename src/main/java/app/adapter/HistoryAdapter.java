/*
 * Renders saved history entries, one HistoryData per row: name, background color, avatar, time,
 * background picture and content text. Avatar names and bundled background names are resolved as
 * mipmaps in the app package, while other background strings are handed to Glide. Download and
 * delete taps go back to HistoryListener as a position; the adapter never edits the list itself,
 * and the owner replaces it through setHistoryList.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.HistoryData;

import g.c.a.Glide;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both callbacks get the position captured when the row was bound, which indexes the
     * historyList in use at that time.
     */
    public interface HistoryListener {
        void onDelete(int position);

        void onDownload(int position);
    }


    public Context context;
    public List<HistoryData> historyList;
    public ApplicationInfo applicationInfo;
    /**
     * May be null; both click handlers check it, so a null listener just ignores taps.
     */
    public HistoryListener listener;

    public HistoryAdapter(Context context, List<HistoryData> historyList, HistoryListener listener) {
        this.context = context;
        this.historyList = historyList;
        this.listener = listener;
        applicationInfo = context.getApplicationInfo();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.nameView.setText(historyList.get(position).getName());
        historyViewHolder.bgColorView.setBackgroundColor(historyList.get(position).getBgColor());

        // getHead must hold a mipmap name; getIdentifier returns 0 if none matches.
        int headResource = context.getResources().getIdentifier(historyList.get(position).getHead(), "mipmap", applicationInfo.packageName);
        historyViewHolder.headView.setImageResource(headResource);

        historyViewHolder.timeView.setText(historyList.get(position).getTime());
        // A background string containing "icon_user_bg", such as "icon_user_bg_2", is taken as a
        // bundled mipmap name; any other string, for example a file path, is loaded by Glide
        // instead.
        if (historyList.get(position).getBg().contains("icon_user_bg")) {
            int bgResource = context.getResources().getIdentifier(historyList.get(position).getBg(), "mipmap", applicationInfo.packageName);
            historyViewHolder.bgView.setImageResource(bgResource);
        } else {
            Glide.with(context).load(historyList.get(position).getBg()).into(historyViewHolder.bgView);
        }
        historyViewHolder.contentView.setText(historyList.get(position).getContent());

        // Listeners are set again on every bind, replacing those left from the row's earlier
        // position.
        historyViewHolder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownload(position);
                }
            }
        });

        historyViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView bgColorView;
        public ImageView headView;
        public TextView timeView;
        public ImageView bgView;
        public TextView contentView;
        public ImageView downloadView;
        public ImageView deleteView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            bgColorView = itemView.findViewById(R.id.iv_bg_color);
            headView = itemView.findViewById(R.id.iv_head);
            timeView = itemView.findViewById(R.id.tv_time);
            bgView = itemView.findViewById(R.id.iv_bg);
            contentView = itemView.findViewById(R.id.tv_content);
            downloadView = itemView.findViewById(R.id.iv_download);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Swaps the list reference and rebinds every row, so counts, contents and click positions all
     * refer to the new list.
     */
    public void setHistoryList(List<HistoryData> dataList) {
        this.historyList = dataList;
        notifyDataSetChanged();
    }
}
