/*
 * Popup that offers take-photo and pick-picture actions. Both buttons forward to the caller's
 * single click listener, so the caller tells them apart by view id and decides itself whether to
 * dismiss. Cancel dismisses the popup directly, and so does a finger lifted anywhere above the
 * content panel.
 */
package com.galvidex.app.widgets.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvidex.app.R;

public class MyPopWindow extends PopupWindow{
	View mPopWindow;
	private TextView mTakePhoto;
	private TextView mTakePic;
	private TextView mBtnCancel;
	public MyPopWindow(Activity context,View.OnClickListener itemsclick){
		LayoutInflater inflater=LayoutInflater.from(context);
		mPopWindow=inflater.inflate(R.layout.popwindow_layout, null);
		mTakePhoto = (TextView) mPopWindow.findViewById(R.id.btn_take_photo);
		mTakePic = (TextView) mPopWindow.findViewById(R.id.btn_pick_pic);
		mBtnCancel = (TextView) mPopWindow.findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mTakePhoto.setOnClickListener(itemsclick);
		mTakePic.setOnClickListener(itemsclick);
		setContentView(mPopWindow);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.mypopwindow_anim_style);
		// Focusable together with outside-touchable lets the back key and touches outside the
		// window close it. The background drawable set below also dims the full-width area around
		// the panel.
		setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);//背景颜色
		setBackgroundDrawable(dw);
		mPopWindow.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// pop_layout's top marks where the visible panel begins inside the full content
				// view. For example, with a top of 300, an ACTION_UP at y=120 falls in the dimmed
				// area and dismisses, while one at y=400 is inside the panel and keeps the popup
				// open.
				int height=mPopWindow.findViewById(R.id.pop_layout).getTop();
				int y=(int) event.getY();
				if (event.getAction()==MotionEvent.ACTION_UP) {
					if (y<height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the root, including
				// ACTION_DOWN. This is needed for the later ACTION_UP to be delivered here at all.
				return true;
			}
		});
	}
}
