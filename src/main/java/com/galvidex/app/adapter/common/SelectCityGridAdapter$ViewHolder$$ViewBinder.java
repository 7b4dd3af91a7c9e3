/*
 * Binds the single mCityName field of SelectCityGridAdapter.ViewHolder to the txt_city_name view
 * of a grid cell, and clears it again on unbind.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class SelectCityGridAdapter$ViewHolder$$ViewBinder<T extends SelectCityGridAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    public SelectCityGridAdapter$ViewHolder$$ViewBinder()
    {
    }

    /**
     * Throws while binding if the cell has no txt_city_name view or if that view is not a
     * TextView.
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
