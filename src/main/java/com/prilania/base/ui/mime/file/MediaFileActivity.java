/*
 * Lists the local images, videos or audio files of one type and hands them to FileManageFragment
 * for browsing and deletion. The type comes from the launching intent before the layout is set.
 * initView then sets the title and queries media of that type through PictureSelector. On
 * completion it keeps only paths that still exist on disk. An empty result shows the empty view;
 * otherwise the fragment fills the container. Edit mode is shared: the right-hand text toggles it
 * in the fragment, and the fragment reports every change back so the text can follow.
 */
package com.prilania.base.ui.mime.file;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.gatuo.nkprocs.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.l;
import com.prilania.base.databinding.ActivityMediaFileBinding;
import com.prilania.base.ui.mime.file.fra.FileManageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MediaFileActivity extends BaseActivity<ActivityMediaFileBinding, b_2> {
    public static final String EXTRA_FILE_TYPE = "EXTRA_FILE_TYPE";

    /**
     * Mirrors the fragment's edit mode; both the toggle and the fragment callback write it.
     */
    private boolean inEditState = false;
    private int mimeType;
    private List<String> filePathList = new ArrayList<>();
    private FileManageFragment fileManageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type before the layout is set, so mimeType is ready for the view setup.
        initData();
        setDataBindingLayout(R.layout.activity_media_file);
    }

    private void initData() {
        // Falls back to the image type when the intent carries no type.
        mimeType = getIntent().getIntExtra(EXTRA_FILE_TYPE, SelectMimeType.ofImage());
    }

    @Override
    public void bindEvent() {
        binding.topNavBar.getBinding().tvRightText.setOnClickListener(v -> {
            // Uses fileManageFragment, which exists only after a non-empty query result; the text
            // stays hidden until then.
            inEditState = !inEditState;
            fileManageFragment.setInEditState(inEditState);
        });
    }

    @Override
    public void initView() {
        binding.emptyView.setVisibility(View.GONE);

        // Sets titles for image, video and audio; any other value leaves the title unchanged.
        switch (mimeType) {
            case SelectMimeType.TYPE_IMAGE:
                binding.topNavBar.getBinding().tvTitle.setText("图片管理");
                break;
            case SelectMimeType.TYPE_VIDEO:
                binding.topNavBar.getBinding().tvTitle.setText("视频管理");
                break;
            case SelectMimeType.TYPE_AUDIO:
                binding.topNavBar.getBinding().tvTitle.setText("音频管理");
                break;
        }

        binding.topNavBar.getBinding().tvRightText.setVisibility(View.GONE);

        PictureSelector.create(mContext)
                .dataSource(mimeType)
                .obtainMediaData(new OnQueryDataSourceListener<LocalMedia>() {
                    @Override
                    public void onComplete(List<LocalMedia> mediaList) {
                        // Streams need API 24, so on older versions this callback does nothing and
                        // no fragment is added.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            // Converts each item to its real path and drops paths whose file no
                            // longer exists; for example, three results with one removed file
                            // leave two.
                            filePathList = mediaList.stream()
                                    .map(LocalMedia::getRealPath)
                                    .filter(s -> new File(s).exists())
                                    .collect(Collectors.toList());

                            if (filePathList.size() == 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                                binding.topNavBar.getBinding().tvRightText.setVisibility(View.GONE);
                                return;
                            }

                            binding.topNavBar.getBinding().tvRightText.setVisibility(View.VISIBLE);
                            // The callback keeps inEditState in step and switches the right-hand
                            // text between its cancel and manage labels.
                            fileManageFragment = new FileManageFragment(mimeType, filePathList, isInEditState -> {
                                inEditState = isInEditState;
                                binding.topNavBar.getBinding().tvRightText.setText(inEditState ? "取消管理" : "管理");
                            });
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container, fileManageFragment)
                                    .commit();
                        }
                    }
                });

        // Runs 1000 ms later and sees filePathList as onComplete has left it by then. An empty
        // result and a result not yet delivered both lead to the message.
        new Handler().postDelayed(() -> {

            if (filePathList == null || filePathList.size() == 0) {
                l.a("文件空空如也");
            }
        }, 1000);

        c_2.d().k(this);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
