// Stand-in for the maker's common library: the top navigation bar. The screen's layout holds its title, subtitle
// and right-hand texts; getBinding() hands them out.
package com.viterbi.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gatuo.nkprocs.R;

public class TopNavBar extends LinearLayout {
    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Binding getBinding() {
        return new Binding(this);
    }

    public static class Binding {
        public final TextView tvTitle;
        public final TextView tvSubTitle;
        public final TextView tvRightText;

        Binding(View root) {
            tvTitle = root.findViewById(R.id.tvTitle);
            tvSubTitle = root.findViewById(R.id.tvSubTitle);
            tvRightText = root.findViewById(R.id.tvRightText);
        }
    }
}
