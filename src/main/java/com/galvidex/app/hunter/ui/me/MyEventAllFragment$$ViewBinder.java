/*
 * Binds MyEventAllFragment's recyclerView field to the my_event_log_recyclerView view in source,
 * throwing if that view is absent, and sets the field back to null on unbind.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MyEventAllFragment$$ViewBinder<T extends MyEventAllFragment> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_event_log_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.my_event_log_recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
