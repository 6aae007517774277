/*
 * Lets the user pick contacts from the device and returns the picks to the caller as an activity
 * result. Each time the activity resumes, it passes the READ_CONTACTS permission to r.k, and a
 * true result reloads all contacts into the adapter built in initView. The subtitle shows selected
 * over total. It is updated on each reload and whenever the adapter reports a selection change.
 * Tapping the right-hand text ends the activity with the current selection.
 */
package com.prilania.base.ui.mime.contacts;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.r;
import com.prilania.base.databinding.ActivityChooseContactsBinding;
import com.prilania.base.entity.ContactsInfo;
import com.prilania.base.ui.adapter.ContactsAdapter;
import com.prilania.base.utils.ContactsUtil;
import com.prilania.base.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactsActivity extends BaseActivity<ActivityChooseContactsBinding, b_2> {

    public static final String EXTRA_CONTACTS_LIST = "EXTRA_CONTACTS_LIST";

    private ContactsAdapter contactsAdapter;
    /**
     * Starts empty so the adapter can be built in initView before any contacts are read;
     * refreshData later replaces the list.
     */
    private List<ContactsInfo> contactsInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_choose_contacts);
    }

    @Override
    protected void onResume() {
        super.onResume();

        r.k(this, false, true, new r.g() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    refreshData();
                }
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    private void refreshData() {
        // Relies on contactsAdapter from initView, and loads a fresh list on every resume where
        // the callback receives true.
        contactsInfoList = ContactsUtil.getAllContacts(mContext);

        // Hides the right-hand action when there are no contacts, so there is nothing to confirm.
        binding.topNavBar.getBinding().tvRightText.setVisibility(contactsInfoList.size() == 0 ? View.GONE : View.VISIBLE);

        contactsAdapter.addAllAndClear(contactsInfoList);

        // Shows selected over total; for example, 2 picked from 15 contacts gives "2/15".
        binding.topNavBar.getBinding().tvSubTitle.setText(contactsAdapter.getSelectedInfo().size() + "/" + contactsInfoList.size());
    }

    @Override
    public void bindEvent() {
        // Reads contactsInfoList when it fires, so the total follows the latest reload.
        contactsAdapter.setOnSelectedUpdate(contactsInfos ->
                binding.topNavBar.getBinding().tvSubTitle.setText(contactsInfos.size() + "/" + contactsInfoList.size()));

        binding.topNavBar.getBinding().tvRightText.setOnClickListener(v->{
            Intent intent = new Intent();
            // Selected contacts go back under EXTRA_CONTACTS_LIST with RESULT_OK as a parcelable
            // list.
            intent.putParcelableArrayListExtra(EXTRA_CONTACTS_LIST, (ArrayList<? extends Parcelable>) contactsAdapter.getSelectedInfo());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 12 dp above every row except the first, which spaces the rows without a gap
                // at the top.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DimenUtil.dp2px(mContext, 12);
                }
            }
        });

        contactsAdapter = new ContactsAdapter(mContext, contactsInfoList, R.layout.item_contacts);
        binding.recycler.setAdapter(contactsAdapter);

    }

    @Override
    public void onClickCallback(View view) {

    }
}
