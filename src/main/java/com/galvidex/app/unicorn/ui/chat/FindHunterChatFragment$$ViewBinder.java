/*
 * Binds the fragment's three exchange radio buttons and their radio group from the inflated chat
 * layout, and clears them again when the fragment's views go away. bind looks each view up by id
 * and casts it into the matching field, and unbind nulls the same four fields.
 */
package com.galvidex.app.unicorn.ui.chat;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class FindHunterChatFragment$$ViewBinder<T extends FindHunterChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
