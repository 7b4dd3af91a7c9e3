/*
 * Connects the three view fields of a new-sign-up row holder to views in its layout, and nulls
 * them on unbind so the holder drops those references. Each lookup uses findRequiredView, which
 * fails with a message naming the quoted field if the id is absent. castView then converts the
 * view to the field's type.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class NewSignUpAdapter$ViewHolder$$ViewBinder<T extends NewSignUpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_sign_up_head, "field 'imgSignUpHead'");
    target.imgSignUpHead = finder.castView(view, R.id.img_sign_up_head, "field 'imgSignUpHead'");
    view = finder.findRequiredView(source, R.id.txt_sign_up_corporation, "field 'txtSignUpCorporation'");
    target.txtSignUpCorporation = finder.castView(view, R.id.txt_sign_up_corporation, "field 'txtSignUpCorporation'");
    view = finder.findRequiredView(source, R.id.txt_sign_up_name, "field 'txtSignUpName'");
    target.txtSignUpName = finder.castView(view, R.id.txt_sign_up_name, "field 'txtSignUpName'");
  }

  @Override public void unbind(T target) {
    target.imgSignUpHead = null;
    target.txtSignUpCorporation = null;
    target.txtSignUpName = null;
  }
}
