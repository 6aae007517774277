package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.gatuo.nkprocs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Items of file paths. In edit mode each item shows its check and a tap picks or unpicks it; leaving edit mode
 * clears the picks. Every change of the picked list is reported.
 */
public abstract class SelectableFileAdapter extends BaseRecyclerAdapter<String> {
    private List<String> selectedList = new ArrayList<>();
    private boolean inEditState;
    private Consumer<List<String>> onSelectListChange;

    public SelectableFileAdapter(Context context, List<String> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    /**
     * Shows the file at path in the item's views.
     */
    protected abstract void bindFile(View itemView, String path);

    @Override
    protected void onBindItem(View itemView, String path) {
        bindFile(itemView, path);
        CheckBox checkBox = itemView.findViewById(R.id.cbItem);
        checkBox.setVisibility(inEditState ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selectedList.contains(path));
        itemView.setOnClickListener(v -> {
            if (inEditState) {
                if (!selectedList.remove(path)) {
                    selectedList.add(path);
                }
                setSelectedList(selectedList);
            }
        });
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
}
