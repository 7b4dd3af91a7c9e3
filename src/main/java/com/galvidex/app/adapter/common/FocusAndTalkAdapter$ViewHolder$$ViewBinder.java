/*
 * Connects the thirteen view fields of FocusAndTalkAdapter.ViewHolder to the views inside an
 * inflated row, and clears them again. bind looks up each id in the given source through the
 * ButterKnife Finder and casts the view to the field's declared type. unbind sets the same
 * thirteen fields back to null. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's class name plus the $$ViewBinder suffix, so renaming either class breaks
 * the link.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

/**
 * The type bound lets one binder serve the holder or any subclass of it, because it touches only
 * fields declared on FocusAndTalkAdapter.ViewHolder.
 */
public class FocusAndTalkAdapter$ViewHolder$$ViewBinder<T extends FocusAndTalkAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    public FocusAndTalkAdapter$ViewHolder$$ViewBinder()
    {
    }

    /**
     * Every lookup is required. If the layout lacks one of these ids, findRequiredView throws, and
     * if a view has the wrong class, castView throws. Both errors carry the quoted field
     * description, so a layout mismatch shows up when the holder is built and not later in
     * getView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The view variable is reused for every lookup; it only carries the found view from
        // findRequiredView to castView for the field just named.
        View view = (View)finder.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName'");
        target.txtProjectName = (TextView)finder.castView(view, R.id.txt_project_name, "field 'txtProjectName'");
        view = (View)finder.findRequiredView(source, R.id.img_select_icon, "field 'mImgSelectIcon'");
        target.mImgSelectIcon = (ImageView)finder.castView(view, R.id.img_select_icon, "field 'mImgSelectIcon'");
        view = (View)finder.findRequiredView(source, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
        // The head icon must be a CircleImg in the row layout, not a plain ImageView, or this cast
        // fails.
        target.hunterHeadIcon = (CircleImg)finder.castView(view, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
        view = (View)finder.findRequiredView(source, R.id.txt_hunter_name, "field 'txtHunterName'");
        target.txtHunterName = (TextView)finder.castView(view, R.id.txt_hunter_name, "field 'txtHunterName'");
        view = (View)finder.findRequiredView(source, R.id.txt_hunter_institution, "field 'txtHunterInstitution'");
        target.txtHunterInstitution = (TextView)finder.castView(view, R.id.txt_hunter_institution, "field 'txtHunterInstitution'");
        view = (View)finder.findRequiredView(source, R.id.txt_hunter_position, "field 'txtHunterPosition'");
        target.txtHunterPosition = (TextView)finder.castView(view, R.id.txt_hunter_position, "field 'txtHunterPosition'");
        view = (View)finder.findRequiredView(source, R.id.txt_hunter_sell_stock, "field 'txtHunterSellStock'");
        target.txtHunterSellStock = (TextView)finder.castView(view, R.id.txt_hunter_sell_stock, "field 'txtHunterSellStock'");
        view = (View)finder.findRequiredView(source, R.id.txt_hunter_wish_finance, "field 'txtHunterWishFinance'");
        target.txtHunterWishFinance = (TextView)finder.castView(view, R.id.txt_hunter_wish_finance, "field 'txtHunterWishFinance'");
        view = (View)finder.findRequiredView(source, R.id.txt_focus_num, "field 'txtFocusNum'");
        target.txtFocusNum = (TextView)finder.castView(view, R.id.txt_focus_num, "field 'txtFocusNum'");
        view = (View)finder.findRequiredView(source, R.id.txt_talk_num, "field 'txtTalkNum'");
        target.txtTalkNum = (TextView)finder.castView(view, R.id.txt_talk_num, "field 'txtTalkNum'");
        view = (View)finder.findRequiredView(source, R.id.img_talk_status, "field 'imgTalkStatus'");
        target.imgTalkStatus = (ImageView)finder.castView(view, R.id.img_talk_status, "field 'imgTalkStatus'");
        view = (View)finder.findRequiredView(source, R.id.txt_one_word, "field 'txtOneWorld'");
        target.txtOneWorld = (TextView)finder.castView(view, R.id.txt_one_word, "field 'txtOneWorld'");
        view = (View)finder.findRequiredView(source, R.id.txt_financial_stage, "field 'txtFinancialStage'");
        target.txtFinancialStage = (TextView)finder.castView(view, R.id.txt_financial_stage, "field 'txtFinancialStage'");
    }

    /**
     * Reverses bind field by field so that the holder drops its references to the row's views.
     */
    @Override
    public void unbind(T target)
    {
        target.txtProjectName = null;
        target.mImgSelectIcon = null;
        target.hunterHeadIcon = null;
        target.txtHunterName = null;
        target.txtHunterInstitution = null;
        target.txtHunterPosition = null;
        target.txtHunterSellStock = null;
        target.txtHunterWishFinance = null;
        target.txtFocusNum = null;
        target.txtTalkNum = null;
        target.imgTalkStatus = null;
        target.txtOneWorld = null;
        target.txtFinancialStage = null;
    }
}
