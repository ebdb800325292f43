/*
 * Shows one string per row, inflating layout_guide_name and putting names.get(position) into its
 * tv_name TextView. The constructor keeps the caller's list itself, so the row count and texts
 * follow that list, and changes to it appear once the owner notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;

public class GuideNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> names;

    public GuideNameAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_guide_name, parent, false);
        return new NameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever returns NameViewHolder.
        nameViewHolder.nameView.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Declared as an inner class, so every holder keeps a reference to its enclosing adapter.
     */
    public class NameViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
