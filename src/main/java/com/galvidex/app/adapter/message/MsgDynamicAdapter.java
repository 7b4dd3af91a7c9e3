/*
 * Shows a RecyclerView list of MsgList activity entries. OnCreateViewHolder builds each row from
 * item_who_see_me, and setData fills it in three steps. It parses the entry's user_info JSON into
 * a UserInfo for the portrait, organization and job. It picks the text and icon from the entry's
 * cate. Finally it shows update_time.
 */
package com.galvidex.app.adapter.message;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.MsgList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MsgDynamicAdapter extends RecyclerArrayAdapter<MsgList> {


/**
 * The adapter's context, which the holders use to load portraits.
 */
Context mContext;
    public MsgDynamicAdapter(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(parent);
    }


    /**
     * An inner class rather than a static one, so that setData can read mContext from the
     * enclosing adapter.
     */
    protected class ViewHold extends BaseViewHolder<MsgList> {
@Bind(R.id.head_icon)
    CircleImg headIcon;
@Bind(R.id.institution_name)
    TextView institutionName;
    @Bind(R.id.position_name)
    TextView positionName;
@Bind(R.id.txt_dynamic)
    TextView txtDynamic;
@Bind(R.id.txt_time_durationt)
    TextView txtTimeDurationt;
@Bind(R.id.img_dynamic_status)
    ImageView imgDynamicStatus;


        public ViewHold(ViewGroup view) {
            super(view, R.layout.item_who_see_me);
            // Binding runs after the super call, once itemView has been built from the layout.
            ButterKnife.bind(this, itemView);


        }

        @Override
        public void setData(MsgList msgList) {
            super.setData(msgList);
           // user_info must parse into a non-null UserInfo, since its fields are read right away.
           UserInfo userInfo = JSON.parseObject(msgList.user_info,UserInfo.class);

            ImageUtils.loadDefaultHeadImg(mContext, "http://app.example"+userInfo.memberportrait, headIcon);
            institutionName.setText(userInfo.organization);
            positionName.setText(userInfo.job);
            // Only cate 2, 3 and 4 set the text and icon. For example, 2 shows "关注了你" with
            // focus_icon. Any other value clears the text and icon.
            switch (msgList.cate) {
                case 2:
                    txtDynamic.setText("关注了你");

                    imgDynamicStatus.setImageResource(R.drawable.focus_icon);
                    break;
                case 3:
                    txtDynamic.setText("查看了你");

                    imgDynamicStatus.setImageResource(R.drawable.be_scaned_icon);
                    break;
                case 4:
                    txtDynamic.setText("刚刚发布了项目");
                    imgDynamicStatus.setImageResource(R.drawable.latest_icon);
                    break;
                // The default branch matters because holders are reused: without it, a row would
                // keep an earlier row's text and icon.
                default:
                    txtDynamic.setText("");
                    imgDynamicStatus.setImageDrawable(null);
                    break;


            }

            // update_time is shown for every category, including those the switch clears.
            txtTimeDurationt.setText(msgList.update_time);

        }
    }
}
