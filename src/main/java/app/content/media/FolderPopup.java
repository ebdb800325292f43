/*
 * Shows album folders in a drop-down PopupWindow below an anchor view. The constructor builds the
 * popup and its RecyclerView once over the given list. Each tap reports the row position to the
 * listener and then closes the popup. The list is read live, so it must match the rows on screen.
 */
package app.content.media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.utils.photoutil.MediaSelectorFolder;

import java.util.List;

/**
 * 相册文件夹弹窗：每行一个文件夹的名称和图片数，点击后回调并关闭
 */
public class FolderPopup {

    /**
     * Receives the tapped row view and its position in the list handed to the constructor.
     */
    public interface OnFolderClickListener {
        void onFolderClick(@NonNull View view, int position);
    }

    private Activity activity;
    /**
     * Held by reference, not copied; the adapter reads it on every bind.
     */
    private List<MediaSelectorFolder> folders;
    private PopupWindow popupWindow;
    private OnFolderClickListener listener;

    public FolderPopup(Activity activity, List<MediaSelectorFolder> folders) {
        this.activity = activity;
        this.folders = folders;
        // Inflated without a parent, so the layout root's params are not applied; the PopupWindow
        // sizes it instead.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_folder, null);
        RecyclerView rv_folder = contentView.findViewById(R.id.rv_folder);
        rv_folder.setLayoutManager(new LinearLayoutManager(activity));
        rv_folder.setAdapter(new FolderAdapter());
        // Full width and as tall as its content; focusable true gives the popup input focus while
        // it is open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * A null listener is allowed; a tap then only closes the popup.
     */
    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Opens below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Exposes the window so that callers can set further options on it.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {

        @NonNull
        @Override
        public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_folder, parent, false);
            return new FolderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FolderViewHolder holder, final int position) {
            MediaSelectorFolder folder = folders.get(position);
            holder.nameText.setText(folder.name);
            // Folder 0 starts with its cover entry, which is not a photo of its own.
            holder.countText.setText((position == 0 ? folder.files.size() - 1 : folder.files.size()) + "张");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFolderClick(v, position);
                    }
                    // Closes after the listener runs, so the listener still sees the popup
                    // showing.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The album may open the popup before any folder is found (an empty store).
            return folders == null ? 0 : folders.size();
        }
    }

    private static class FolderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row views are looked up once per holder, not on every bind.
         */
        private TextView nameText;
        private TextView countText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_folder_name);
            countText = itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
