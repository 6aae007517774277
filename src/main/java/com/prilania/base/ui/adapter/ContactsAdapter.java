/*
 * Lists contacts with a check on each. A tap on a row toggles it in a picked list that is kept in
 * pick order.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gatuo.nkprocs.R;
import com.prilania.base.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Rows of contacts with name, number and a check; a tap picks or unpicks the row and reports the picked list.
 */
public class ContactsAdapter extends BaseRecyclerAdapter<ContactsInfo> {
    /**
     * Lookups here go through ContactsInfo.equals, so a contact read again after a reload still
     * shows as checked.
     */
    private final ArrayList<ContactsInfo> selectedList = new ArrayList<>();
    private Consumer<List<ContactsInfo>> onSelectedUpdate;

    public ContactsAdapter(Context context, List<ContactsInfo> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void onBindItem(View itemView, ContactsInfo info) {
        ((TextView) itemView.findViewById(R.id.tvName)).setText(info.getName());
        ((TextView) itemView.findViewById(R.id.tvPhone)).setText(info.getPhone());
        ((CheckBox) itemView.findViewById(R.id.cbItem)).setChecked(selectedList.contains(info));
        // The listener is set again on every bind so that it captures the contact now bound to the
        // reused row.
        itemView.setOnClickListener(v -> {
            // If remove finds nothing, the contact was not picked, so it is added. A second tap
            // undoes the first.
            if (!selectedList.remove(info)) {
                selectedList.add(info);
            }
            // Rebinds all rows so that each check box matches the list again.
            notifyDataSetChanged();
            if (onSelectedUpdate != null) {
                // The listener gets the live list, not a copy.
                onSelectedUpdate.accept(selectedList);
            }
        });
    }

    public void setOnSelectedUpdate(Consumer<List<ContactsInfo>> onSelectedUpdate) {
        this.onSelectedUpdate = onSelectedUpdate;
    }

    /**
     * Returns the live list itself, in the order the contacts were picked.
     */
    public List<ContactsInfo> getSelectedInfo() {
        return selectedList;
    }
}
