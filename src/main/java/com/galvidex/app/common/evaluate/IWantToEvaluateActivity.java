/*
 * Entry screen with two icons: one opens EvaluateCalculatorActivity and the other
 * FinancialSearchActivity, chosen in onClick by the id of the clicked view.
 */
package com.galvidex.app.common.evaluate;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

public class IWantToEvaluateActivity extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.img_financial_icon)
    ImageView imgFinancialIcon;
    @Bind(R.id.img_evaluate_icon)
    ImageView imgEvaluateIcon;

    @Override
    public void init() {
        setContentView(R.layout.activity_i_want_to_evaluate);
        normalTitle.setText("我要估值");
    }

    @OnClick({R.id.img_evaluate_icon, R.id.img_financial_icon})
    @Override
    public void onClick(View view) {
        // Each icon starts its screen on top of this one without finishing it, so going back
        // returns here; any other id does nothing.
        switch (view.getId()){
            case R.id.img_evaluate_icon:
                startActivity(new Intent(this, EvaluateCalculatorActivity.class));
                break;
            case R.id.img_financial_icon:
                startActivity(new Intent(this, FinancialSearchActivity.class));
                break;
        }
    }
}
