/*
 * Sets the four radio-group fields of FindUnicornChatFragment from a view root, and clears them
 * again. bind looks up each view by resource id and casts it to the field's declared type, using
 * the field name as the error text. unbind sets the same four fields back to null.
 */
package com.galvidex.app.hunter.ui.chat;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class FindUnicornChatFragment$$ViewBinder<T extends FindUnicornChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is the required-view lookup, so a layout without one of these ids fails
        // here rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.radio_btn_exchange_tel, "field 'radioBtnExchangeTel'");
        target.radioBtnExchangeTel = finder.castView(view, R.id.radio_btn_exchange_tel, "field 'radioBtnExchangeTel'");
        view = finder.findRequiredView(source, R.id.radio_btn_exchange_wx, "field 'radioBtnExchangeWx'");
        target.radioBtnExchangeWx = finder.castView(view, R.id.radio_btn_exchange_wx, "field 'radioBtnExchangeWx'");
        view = finder.findRequiredView(source, R.id.radio_btn_want_bp, "field 'radioBtnWantBp'");
        target.radioBtnWantBp = finder.castView(view, R.id.radio_btn_want_bp, "field 'radioBtnWantBp'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    }

    @Override
    public void unbind(T target) {
        target.radioBtnExchangeTel = null;
        target.radioBtnExchangeWx = null;
        target.radioBtnWantBp = null;
        target.radioGroup = null;
    }
}
