package com.prilania.base.ui.mime.file.fra;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.b_2;

/**
 * A fragment whose items can be picked in an edit mode that its host switches.
 */
public abstract class SelectableFragment<VB, VM extends b_2> extends BaseFragment<VB, VM> {
    public abstract void setEditState(boolean inEditState);
}
