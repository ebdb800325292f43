/*
 * Binds a list of HomeContentData posts to feed cards, each showing a name, avatar, colour strip,
 * time, main picture and text. Image fields hold mipmap resource names, which are turned into
 * resource ids by a name lookup in the app's package. An entry whose bg is "home" becomes a header
 * card: the user block is hidden and a fixed top image is shown. Tapping that image posts
 * EventMessage code 10 with no payload. Tapping the download icon on any card hands the card's
 * position to the listener supplied by the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.HomeContentData;

import app.content.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页内容
 */
public class HomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeContentData> items;
    /**
     * Cached once so that each bind can use its packageName for the name-to-id lookups.
     */
    private ApplicationInfo appInfo;
    private HomeContentClickListener listener;

    public HomeContentAdapter(Context context, List<HomeContentData> items, HomeContentClickListener listener) {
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
        HomeContentAdapter.HomeContentViewHolder myViewHolder = (HomeContentAdapter.HomeContentViewHolder) holder;
        // The "home" check compares bg by value, and the rest of the binding still runs for this
        // card, so its bg name is also resolved as a mipmap.
        if (items.get(position).getBg().equals("home")) {
            myViewHolder.userLayout.setVisibility(View.GONE);
            myViewHolder.topImage.setVisibility(View.VISIBLE);
            myViewHolder.topImage.setImageResource(R.mipmap.icon_today_content);
        } else {
            myViewHolder.userLayout.setVisibility(View.VISIBLE);
            myViewHolder.topImage.setVisibility(View.GONE);
        }

        // 名称
        myViewHolder.nameText.setText(items.get(position).getName());
        // 背景颜色
        myViewHolder.bgColorImage.setBackgroundColor(items.get(position).getBgColor());
        // getIdentifier returns 0 when no mipmap with that name exists.
        int headResId = context.getResources().getIdentifier(items.get(position).getHead(), "mipmap", appInfo.packageName);
        myViewHolder.headImage.setImageResource(headResId);
        // 时间
        myViewHolder.timeText.setText(items.get(position).getTime());
        // 主背景
        int bgResId = context.getResources().getIdentifier(items.get(position).getBg(), "mipmap", appInfo.packageName);
        myViewHolder.bgImage.setImageResource(bgResId);
        // 文字
        myViewHolder.contentText.setText(items.get(position).getContent());

        myViewHolder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps on the download icon do nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        myViewHolder.topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage(10, null));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_content, parent, false);
        return new HomeContentAdapter.HomeContentViewHolder(view);
    }

    /**
     * Looks up every child view once per created holder, so each bind reuses the references.
     */
    public class HomeContentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView bgColorImage;
        private ImageView headImage;
        private TextView timeText;
        private ImageView bgImage;
        private TextView contentText;
        private ImageView downloadImage;
        private ImageView topImage;
        private ConstraintLayout userLayout;

        public HomeContentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            bgColorImage = itemView.findViewById(R.id.iv_bg_color);
            headImage = itemView.findViewById(R.id.iv_head);
            timeText = itemView.findViewById(R.id.tv_time);
            bgImage = itemView.findViewById(R.id.iv_bg);
            contentText = itemView.findViewById(R.id.tv_content);
            downloadImage = itemView.findViewById(R.id.iv_download);
            topImage = itemView.findViewById(R.id.iv_home_top);
            userLayout = itemView.findViewById(R.id.cl_user);
        }
    }

    /**
     * Reports only the adapter position of the card whose download icon was tapped.
     */
    public interface HomeContentClickListener {
        void onItemClick(int pos);
    }

    /**
     * Replaces the whole list and redraws every card; the new list is held by reference, not
     * copied.
     */
    public void setItems(List<HomeContentData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
