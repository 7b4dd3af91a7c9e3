/*
 * List adapter for Spot items that shows txtSpot in one of two layouts picked by the constructor's
 * type: 1 uses item_spot with item_grid_spot, and 2 uses item_show_invest_case with txt_case_name.
 */
package com.galvidex.app.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.Spot;

public class SpotAdapter extends CommonAdapter<Spot> {
	int type=0;
	
	
	
	public SpotAdapter(int type) {
		super();
		this.type = type;
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if(type==1)
				
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot, null);
			else if(type==2)
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_invest_case, null);
		}
		// type never changes after construction, so a recycled view always has the layout this
		// type inflated and therefore the TextView id looked up here.
		if(type==1)
			((TextView) convertView.findViewById(R.id.item_grid_spot)).setText(getItem(position).txtSpot);
		else if(type==2){
			((TextView) convertView.findViewById(R.id.txt_case_name)).setText(getItem(position).txtSpot);
		}
		return convertView;
	}
}
