/*
 * Shows projects in a recycler list, one row per ProjectInfo. Each ViewHolder inflates its row
 * layout and binds four text views. setData writes the name, the focus and talk counts and a
 * status label.
 */
package com.galvidex.app.adapter.unicorn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.ProjectInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ProjectListAdapter extends RecyclerArrayAdapter<ProjectInfo> {

    public ProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<ProjectInfo> {
        @Bind(R.id.institution_name)
        TextView institutionName;
        @Bind(R.id.txt_scan_num)
        TextView txtScanNum;
        @Bind(R.id.talk_num)
        TextView talkNum;
        @Bind(R.id.project_status)
        TextView projectStatus;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.h_item_project_list);
            // Binding runs after super has inflated the row into itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ProjectInfo data) {
            super.setData(data);
            institutionName.setText(data.name);
            // Appending an empty string turns the counts into text for setText.
            txtScanNum.setText(data.focus_count+"");
            talkNum.setText(data.talk_count+"");

            // Status -1, 0, 2 and 3 each show a label: not passed, not reviewed, expired and
            // closed. Status 1 hides the label. Any other value runs no branch, so the label stays
            // as the reused holder had it.
            if(data.status == -1) {
                projectStatus.setVisibility(View.VISIBLE);
                projectStatus.setText("未通过");
            }

            if(data.status == 0) {
                projectStatus.setVisibility(View.VISIBLE);
                projectStatus.setText("未审核");
            }

            if(data.status == 1) {
                projectStatus.setVisibility(View.GONE);
            }

            if(data.status == 2) {
                projectStatus.setVisibility(View.VISIBLE);
                projectStatus.setText("项目过期");
            }

            if(data.status == 3) {
                projectStatus.setVisibility(View.VISIBLE);
                projectStatus.setText("已关闭");
            }

        }
    }
}
