/*
 * Exit-confirmation dialog built on the shared BaseDialog. onCreateView creates the content (a
 * white panel with 5dp rounded corners, width scale 0.85 and a Swing entrance) and keeps
 * references to its two buttons. setUiBeforShow then wires them: cancel only dismisses, while exit
 * dismisses and also finishes the activity passed to the constructor.
 */
package com.galvidex.app.widgets.exitAppDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvidex.app.R;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    /**
     * These are set only in onCreateView and dereferenced in setUiBeforShow, so that method relies
     * on onCreateView having already run.
     */
    private TextView tv_cancel, tv_exit;
    private Activity activity;

    public CustomBaseDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(context, R.layout.dialog_custom_base, null);
        tv_cancel = ViewFindUtils.find(inflate, R.id.tv_cancel);
        tv_exit = ViewFindUtils.find(inflate, R.id.tv_exit);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // overridePendingTransition has to follow finish directly so that the slide-right
                // pair replaces the default exit transition for this activity.
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

}
