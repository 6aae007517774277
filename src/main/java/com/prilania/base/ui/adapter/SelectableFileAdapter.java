package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Items of file paths. In edit mode each item shows its check and a tap picks or unpicks it; leaving edit mode
 * clears the picks. Every change of the picked list is reported.
 */
public abstract class SelectableFileAdapter extends RecyclerView.Adapter<SelectableFileAdapter.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    private List<String> dataList;
    private List<String> selectedList = new ArrayList<>();
    private boolean inEditState;
    private Consumer<List<String>> onSelectListChange;

    public SelectableFileAdapter(Context context, List<String> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    /**
     * Shows the file at path in the item's views.
     */
    protected abstract void bindFile(View itemView, String path);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = dataList.get(position);
        bindFile(holder.itemView, path);
        CheckBox checkBox = holder.itemView.findViewById(R.id.cbItem);
        checkBox.setVisibility(inEditState ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selectedList.contains(path));
        holder.itemView.setOnClickListener(v -> {
            if (inEditState) {
                if (!selectedList.remove(path)) {
                    selectedList.add(path);
                }
                setSelectedList(selectedList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnSelectListChange(Consumer<List<String>> onSelectListChange) {
        this.onSelectListChange = onSelectListChange;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
        if (onSelectListChange != null) {
            onSelectListChange.accept(selectedList);
        }
    }

    public void setInEditState(boolean inEditState) {
        this.inEditState = inEditState;
        if (inEditState) {
            notifyDataSetChanged();
        } else {
            setSelectedList(new ArrayList<>());
        }
    }

    public void addAllAndClear(List<String> list) {
        dataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
