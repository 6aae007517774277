/*
 * Shows file paths for selection and deletion, choosing a grid or a list adapter by file type in
 * initView. setInEditState drives edit mode: it switches the adapter, shows the footer and reports
 * the new state to the owner's callback, and onResume resets it to off. Selection changes from the
 * adapter update the count, the select-all box and the delete button. The box in turn pushes a
 * full or an empty selection into the adapter. Deleting asks for confirmation, removes the files
 * on disk, drops them from the shared path list and leaves edit mode.
 */
package com.prilania.base.ui.mime.file.fra;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.l;
import com.prilania.base.databinding.FraFileManageBinding;
import com.prilania.base.entity.GridSpacingItemDecoration;
import com.prilania.base.ui.adapter.AudioAdapter;
import com.prilania.base.ui.adapter.GridAdapter;
import com.prilania.base.ui.adapter.SelectableFileAdapter;
import com.prilania.base.utils.DimenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Shows files in a 3-column grid, or in a list for audio. In edit mode it offers select-all and
 * deletion of the chosen files.
 */
public class FileManageFragment extends SelectableFragment<FraFileManageBinding, b_2> {
    private int fileType = SelectMimeType.ofImage();
    /**
     * Holds the same list object the caller passed, so removing deleted paths here also changes
     * the caller's list.
     */
    private List<String> filePathList = new ArrayList<>();

    private SelectableFileAdapter selectableFileAdapter;
    /**
     * Because it is final, every constructor must supply it; the no-argument one passes a callback
     * that ignores its value.
     */
    private final Consumer<Boolean> onEditStateChange;

    // For the fragment manager's restore; the activity then replaces it.
    public FileManageFragment() {
        this(SelectMimeType.ofImage(), new ArrayList<>(), isInEditState -> {
        });
    }

    public FileManageFragment(int fileType, List<String> filePathList, Consumer<Boolean> onEditStateChange) {
        this.fileType = fileType;
        this.filePathList = filePathList;
        this.onEditStateChange = onEditStateChange;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_file_manage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume leaves edit mode and tells the owner, so the owner's label returns to its
        // non-edit text.
        setInEditState(false);
    }

    @Override
    public void bindEvent() {
        // The listener is registered only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectableFileAdapter.setOnSelectListChange(list -> {
                binding.tvCheckCount.setText(String.valueOf(list.size()));
                // Checked only when every path is selected and there is at least one; for example,
                // 3 of 3 checks it, while 0 of 0 does not.
                binding.checkBox.setChecked(filePathList.size() != 0 && list.size() == filePathList.size());

                binding.tvDelete.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            });
        }

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps act here. The setChecked call in the selection listener also
                // fires this listener, and without this check it would overwrite the selection.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        // Passes a copy so the selection and filePathList remain separate lists.
                        selectableFileAdapter.setSelectedList(new ArrayList<>(filePathList));
                    } else {
                        selectableFileAdapter.setSelectedList(new ArrayList<>());
                    }
                }
            }
        });

        binding.tvDelete.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .asConfirm("", "确认删除选中的内容吗?", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteSelectedFiles();
                        }
                    }).show();
        });
    }

    private void deleteSelectedFiles() {

        List<String> selectedList = selectableFileAdapter.getSelectedList();
        List<String> failedList = new ArrayList<>();
        for (String s : selectedList) {
            File file = new File(s);
            // A path whose file is already gone counts as deleted; only an existing file that
            // fails to delete is recorded as failed.
            if (file.exists() && !file.delete()) {
                failedList.add(s);
            }
        }
        // Keeps failed paths in filePathList; for example, selecting a, b and c where b fails
        // removes only a and c below.
        selectedList.removeAll(failedList);

        // A single failure is enough to show the failure message.
        l.b(failedList.isEmpty() ? "删除成功" : "删除失败");

        filePathList.removeAll(selectedList);
        // Clears the selection before reloading so no removed path stays selected, then leaves
        // edit mode.
        selectableFileAdapter.setSelectedList(new ArrayList<>());
        selectableFileAdapter.addAllAndClear(filePathList);
        setInEditState(false);
    }

    @Override
    public void initView() {
        // audio uses a list; other types use a grid
        if (fileType != SelectMimeType.TYPE_AUDIO) {
            initGridRecycle();
        } else {
            initLineRecycle();
        }

        // The count starts at zero until the adapter reports a selection.
        binding.tvCheckCount.setText(String.valueOf(0));
    }

    @Override
    public void onClickCallback(View v) {

    }

    private void initLineRecycle() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 12 dp above every row except the first.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DimenUtil.dp2px(mContext, 12);
                }
            }
        });

        selectableFileAdapter = new AudioAdapter(mContext, filePathList, R.layout.item_audio_file);
        binding.recycler.setAdapter(selectableFileAdapter);
    }

    private void initGridRecycle() {
        // Uses three columns with 12 dp spacing.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, DimenUtil.dp2px(mContext, 12), false));
        selectableFileAdapter = new GridAdapter(mContext, filePathList, R.layout.item_file);
        binding.recycler.setAdapter(selectableFileAdapter);
    }

    @Override
    public void setEditState(boolean inEditState) {
        setInEditState(inEditState);
    }

    public void setInEditState(boolean inEditState) {
        // Needs the adapter and binding from initView, so it can only run after the view is set
        // up.
        selectableFileAdapter.setInEditState(inEditState);
        binding.footer.setVisibility(inEditState ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // java.util.function.Consumer is available from API 24, so on older versions the owner
            // is not told of the change.
            onEditStateChange.accept(inEditState);
        }
    }
}
