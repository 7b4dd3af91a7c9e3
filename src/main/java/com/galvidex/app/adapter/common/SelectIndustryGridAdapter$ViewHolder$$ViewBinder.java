/*
 * Binds the single mCityName field of SelectIndustryGridAdapter.ViewHolder to the txt_city_name
 * view of a grid cell, and clears it again on unbind.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class SelectIndustryGridAdapter$ViewHolder$$ViewBinder<T extends SelectIndustryGridAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    public SelectIndustryGridAdapter$ViewHolder$$ViewBinder()
    {
    }

    /**
     * Throws during binding if txt_city_name is missing from the cell or is not a TextView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.txt_city_name, "field 'mCityName'");
        target.mCityName = (TextView)finder.castView(view, R.id.txt_city_name, "field 'mCityName'");
    }

    @Override
    public void unbind(T target)
    {
        target.mCityName = null;
    }
}
