/*
 * Base activity that runs the subclass's init() from onCreate, binds views on every
 * setContentView, and unbinds them on destroy. Empty click and text-watcher methods let subclasses
 * pass this as a listener and override only what they use.
 */
package com.galvidex.mylibrary.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：onCreate 调用 init()，setContentView 之后立即绑定 ButterKnife。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public abstract void init();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means fields are ready right after a subclass calls setContentView inside
        // init().
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
