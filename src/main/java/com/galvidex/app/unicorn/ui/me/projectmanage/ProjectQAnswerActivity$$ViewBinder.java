/*
 * Binds ProjectQAnswerActivity's title, three status text views and three clickable rows to its
 * fields. The three rows share one handler: each listener forwards the clicked view to
 * target.onClick(View), which tells the rows apart by view id. unbind nulls all seven references.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class ProjectQAnswerActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.me.projectmanage.ProjectQAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.txt_our_condition, "field 'txtOurCondition'");
    target.txtOurCondition = finder.castView(view, R.id.txt_our_condition, "field 'txtOurCondition'");
    // The description string names both the field and the method, so a lookup failure message
    // covers both uses of this view.
    view = finder.findRequiredView(source, R.id.our_condition_ll, "field 'ourConditionLl' and method 'onClick'");
    target.ourConditionLl = finder.castView(view, R.id.our_condition_ll, "field 'ourConditionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row view itself, so its getId() is one of the three row ids the activity's
        // switch handles.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_what_we_have, "field 'txtWhatWeHave'");
    target.txtWhatWeHave = finder.castView(view, R.id.txt_what_we_have, "field 'txtWhatWeHave'");
    view = finder.findRequiredView(source, R.id.what_we_have_ll, "field 'whatWeHaveLl' and method 'onClick'");
    target.whatWeHaveLl = finder.castView(view, R.id.what_we_have_ll, "field 'whatWeHaveLl'");
    // Each row gets its own listener instance, but every one calls the same target method, so
    // adding a fourth row only needs another id in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_team_composition, "field 'txtTeamComposition'");
    target.txtTeamComposition = finder.castView(view, R.id.txt_team_composition, "field 'txtTeamComposition'");
    view = finder.findRequiredView(source, R.id.team_composition_ll, "field 'teamCompositionLl' and method 'onClick'");
    target.teamCompositionLl = finder.castView(view, R.id.team_composition_ll, "field 'teamCompositionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view references are cleared. The activity's answer strings are left as they are.
    target.normalTitle = null;
    target.txtOurCondition = null;
    target.ourConditionLl = null;
    target.txtWhatWeHave = null;
    target.whatWeHaveLl = null;
    target.txtTeamComposition = null;
    target.teamCompositionLl = null;
  }
}
