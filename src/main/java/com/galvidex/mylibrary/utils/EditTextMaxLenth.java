/*
 * TextWatcher meant to be added to the same EditText it is given. After each change it trims text
 * past the limit and updates the counter.
 */
package com.galvidex.mylibrary.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 限制输入框的字数，并在 counter 中显示已输入的字数。
 */
public class EditTextMaxLenth implements TextWatcher {

    private final int maxLength;
    private final EditText editText;
    private final TextView counter;

    public EditTextMaxLenth(int maxLength, EditText editText, TextView counter) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting inside afterTextChanged fires the watcher again; that second pass finds the
            // length within the limit and only updates the counter. The cursor moves to the end of
            // the kept text.
            s.delete(maxLength, s.length());
            editText.setSelection(maxLength);
        }
        counter.setText(String.valueOf(s.length()));
    }
}
