package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.prilania.base.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Rows of contacts with name, number and a check; a tap picks or unpicks the row and reports the picked list.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private final Context context;
    private final int layoutId;
    private List<ContactsInfo> dataList;
    private final ArrayList<ContactsInfo> selectedList = new ArrayList<>();
    private Consumer<List<ContactsInfo>> onSelectedUpdate;

    public ContactsAdapter(Context context, List<ContactsInfo> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactsInfo info = dataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(info.getName());
        ((TextView) holder.itemView.findViewById(R.id.tvPhone)).setText(info.getPhone());
        ((CheckBox) holder.itemView.findViewById(R.id.cbItem)).setChecked(selectedList.contains(info));
        holder.itemView.setOnClickListener(v -> {
            if (!selectedList.remove(info)) {
                selectedList.add(info);
            }
            notifyItemChanged(holder.getAdapterPosition());
            if (onSelectedUpdate != null) {
                onSelectedUpdate.accept(selectedList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnSelectedUpdate(Consumer<List<ContactsInfo>> onSelectedUpdate) {
        this.onSelectedUpdate = onSelectedUpdate;
    }

    public List<ContactsInfo> getSelectedInfo() {
        return selectedList;
    }

    public void addAllAndClear(List<ContactsInfo> list) {
        dataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
