/*
 * Shows a recycler list of UserInfo entries. OnCreateViewHolder builds a ViewHold that inflates
 * the row layout and binds its views, and the list base class hands each item to setData. What the
 * last two text fields show depends on the shared Login.type.
 */
package com.galvidex.app.adapter.unicorn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.view.CircleImg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LatestJoinUnicornAdapter extends RecyclerArrayAdapter<UserInfo> {

    Context mContext;

    public LatestJoinUnicornAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHold(parent);
    }

    /**
     * This is an inner class rather than a static one, because setData reads the outer adapter's
     * mContext.
     */
    protected class ViewHold extends BaseViewHolder<UserInfo> {
        @Bind(R.id.head_icon)
        CircleImg headIcon;
        @Bind(R.id.txt_institution)
        TextView txtInstitution;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.project_num)
        TextView projectNum;
        @Bind(R.id.item_when_be_hunter)
        TextView itemWhenBeHunter;



        public ViewHold(ViewGroup parent) {
            super(parent, R.layout.item_latest_hunter);

            // itemView holds the row inflated by the super constructor, so binding has to follow
            // that call.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(UserInfo data) {
            super.setData(data);
            ImageUtils.loadDefaultHeadImg(mContext, "http://app.example"+ data.memberportrait,headIcon);
            txtInstitution.setText(data.organization);
            txtName.setText(data.realname);


            // With Login.type 1, the fields show industry_name and regist_time. With type 2, they
            // show a phrase built around project_count and format_regist_time. With any other
            // type, the recycled holder keeps its earlier text.
            if (Login.type==1) {
                projectNum.setText(data.industry_name);
                itemWhenBeHunter.setText(data.regist_time);
            }else if (Login.type==2) {
                projectNum.setText("发布了"+data.project_count + "个项目");
                itemWhenBeHunter.setText(data.format_regist_time);
            }
        }
    }

}
