/*
 * Shows a list of latest-hunter rows, each inflated from the item layout and filled with the
 * default head icon and fixed text. The holder binds its views in its constructor. setData then
 * writes the same values into every row without reading any field of the item.
 */
package com.galvidex.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.LatestHunter;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LatestHunterAdapter extends RecyclerArrayAdapter<LatestHunter> {

    public LatestHunterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    protected class ViewHolder extends BaseViewHolder<LatestHunter> {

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

        public ViewHolder(ViewGroup group) {
            super(group, R.layout.item_latest_hunter);
            // Binding once here, per holder, lets every later setData call reuse the views already
            // looked up.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LatestHunter data) {
            super.setData(data);
            ImageUtils.loadImg(R.drawable.default_head_icon, headIcon);
            txtInstitution.setText("人人投资");
            txtName.setText("徐经理");
            projectNum.setText("OTO TMT 教育");
            itemWhenBeHunter.setText("一个月前");
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at six, however many items were added to the adapter.
        return 6;
    }
}
