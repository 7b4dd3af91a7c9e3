/*
 * Fills the fields of the member popup's holder from its inflated layout. bind resolves eleven
 * views by id inside source, which is the popup's own view rather than the fragment's. It casts
 * each view to its field type and stores it, and unbind sets the same eleven fields back to null.
 * The fragment reads these fields when a member marker is tapped and when it attaches the close,
 * follow and talk listeners, so bind must already have run.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class MapNearByUnicornFragment$ViewHolder$$ViewBinder<T extends MapNearByUnicornFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if an id is missing, so the popup layout
   * must contain all eleven ids. A view of the wrong type fails later, at castView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName'");
    target.txtProjectName = finder.<TextView>castView(view, R.id.txt_project_name, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'txtInvestStage'");
    target.txtInvestStage = finder.<TextView>castView(view, R.id.txt_invest_stage, "field 'txtInvestStage'");
    // The head icon is cast to the library's CircleImg, so this id must be that view type in the
    // layout; a plain ImageView would fail the cast.
    view = finder.findRequiredView(source, R.id.unicorn_head_icon, "field 'unicornHeadIcon'");
    target.unicornHeadIcon = finder.<CircleImg>castView(view, R.id.unicorn_head_icon, "field 'unicornHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    target.txtUnicornName = finder.<TextView>castView(view, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    target.txtUnicornInstitution = finder.<TextView>castView(view, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_position, "field 'txtUnicornPosition'");
    target.txtUnicornPosition = finder.<TextView>castView(view, R.id.txt_unicorn_position, "field 'txtUnicornPosition'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornSellStockPercent'");
    target.txtUnicornSellStockPercent = finder.<TextView>castView(view, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornSellStockPercent'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
    target.txtUnicornWishFinance = finder.<TextView>castView(view, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'BtnFocus'");
    target.BtnFocus = finder.<Button>castView(view, R.id.btn_focus, "field 'BtnFocus'");
    view = finder.findRequiredView(source, R.id.btn_talk, "field 'BtnTalk'");
    target.BtnTalk = finder.<Button>castView(view, R.id.btn_talk, "field 'BtnTalk'");
    // The event popup's holder binds the same close id. Each holder searches only its own inflated
    // popup view, so the two lookups do not clash.
    view = finder.findRequiredView(source, R.id.close_popWindow, "field 'closePopWindow'");
    target.closePopWindow = finder.<ImageView>castView(view, R.id.close_popWindow, "field 'closePopWindow'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder stops referencing the
   * popup's views.
   */
  @Override public void unbind(T target) {
    target.txtProjectName = null;
    target.txtInvestStage = null;
    target.unicornHeadIcon = null;
    target.txtUnicornName = null;
    target.txtUnicornInstitution = null;
    target.txtUnicornPosition = null;
    target.txtUnicornSellStockPercent = null;
    target.txtUnicornWishFinance = null;
    target.BtnFocus = null;
    target.BtnTalk = null;
    target.closePopWindow = null;
  }
}
