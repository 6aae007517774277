// Stand-in for the maker's common library: the base of every screen. setDataBindingLayout shows the layout,
// binds its views into the screen's binding class (first type parameter), then runs initView and bindEvent.
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB, VM extends b_2> extends AppCompatActivity implements View.OnClickListener {
    protected VB binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = bind(this, root);
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <VB> VB bind(Object owner, View root) {
        Class<VB> type = (Class<VB>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }
}
