/*
 * Generic row holder for list adapters: it inflates a layout once, tags the row view with itself
 * and caches child views by id. An adapter's getView calls getHolder, which builds a holder for a
 * new row or takes the tagged one from a recycled row and updates its position, then fills views
 * through the chained setters and returns getConvertView. Checkbox state lives in two static
 * collections shared by every holder and keyed by row position.
 */
package com.galvidex.app.adapter.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvidex.mylibrary.utils.ImageUtils;

import java.util.ArrayList;

public class ViewHolder {
	private Context mContext;
	private SparseArray<View> mViews;// 用来存储引用的子View
	private int mPosition;// mPosition 是条目的位置
	private View mConvertView;// 是每个条目的布局view

	// 多选框
	private static SparseBooleanArray mPos;
	/**
	 * Positions checked by clicks, in click order; null until the first setCheckBox call, so
	 * getCheckedPos returns null before then.
	 */
	private static ArrayList mCheckedPos;

	private ImageUtils imageUtil = null;

	public ViewHolder(Context context, int postion, int layoutID, ViewGroup parent) {
		mViews = new SparseArray<View>();
		mPosition = postion;
		// Passing parent with attachToRoot false gives the row layout params from parent without
		// adding it, since the list adds the row itself.
		mConvertView = LayoutInflater.from(context).inflate(layoutID, parent,
				false);
		imageUtil = new ImageUtils();
		mContext = context;
		// 附加view到TAG
		mConvertView.setTag(this);
	}

	/**
	 * 返回 ConvertView
	 * 
	 * @return
	 */
	public View getConvertView() {

		return mConvertView;
	}

	/**
	 * 获取ViewHolder
	 * 
	 * @param context
	 * @param postion
	 * @param layoutID
	 * @param convertView
	 * @param parent
	 * @return
	 */
	public static ViewHolder getHolder(Context context, int postion,
			int layoutID, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(context, postion, layoutID, parent);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// The recycled holder takes the new position, so the checkbox listener, which reads
			// mPosition at click time, records the row's current item.
			holder.mPosition = postion;
		}
		return holder;
	}

	/**
	 * 通过viewID获取要显示的控件
	 * 
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			// A missing id caches null, so the lookup repeats on every call; the unchecked cast
			// fails at the caller if the view is not a T.
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * 给ImageView赋值方法
	 * 
	 * @param viewId
	 * @param drawableId
	 * @return
	 */
	public ViewHolder setImgaeResourse(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);
		return this;
	}

	public ViewHolder setTextTitle(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	// 去掉文本末尾8个字符后显示
	public ViewHolder setTextNoTime(int viewId, String text) {
		TextView view = getView(viewId);
		// Example: a 10-character text keeps its first 2 characters; text shorter than 8 throws
		// StringIndexOutOfBoundsException.
		text = text.substring(0, text.length() - 8);
		view.setText(text);
		return this;
	}

	/**
	 * 给 CheckBox设置值 （状态）
	 * 
	 * @param viewId
	 * @param isChecked
	 * @return
	 */
	public ViewHolder setChecked(int viewId, Boolean isChecked) {
		CheckBox view = getView(viewId);
		view.setChecked(isChecked);
		return this;
	}

	/**
	 * 获取ImageView
	 * 
	 * @param id
	 * @return
	 */
	public ImageView getImageViwe(int id) {
		return mConvertView.findViewById(id);
	}

	/**
	 * 给ImageView设置Drawable
	 * 
	 * @param viewId
	 * @param d
	 * @return
	 */
	public ViewHolder setDraw(int viewId, Drawable d) {
		ImageView view = getView(viewId);
		view.setImageDrawable(d);
		return this;
	}

	/**
	 * 设置ratingbar的值方法
	 * 
	 * @param viewId
	 * @param rating
	 */
	public void setRating(int viewId, String rating) {
		RatingBar ratbar = getView(viewId);
		float rt = Float.parseFloat(rating);
		ratbar.setRating(rt);
	}

	/**
	 * 设置图片
	 * 
	 * @param viewId
	 * @param imageId
	 * @return
	 */
	public ViewHolder setImage(int viewId, int imageId) {
		ImageView view = getView(viewId);
		view.setImageResource(imageId);
		return this;
	}

	/**
	 * 设置多选框
	 * 
	 * @param viewId
	 */
	public void setCheckBox(int viewId) {
		if (mPos == null) {
			mPos = new SparseBooleanArray();
			mCheckedPos = new ArrayList();
		}

		final CheckBox cb = this.getView(viewId);

		// SparseBooleanArray.get returns false for absent positions, so unchecked rows need no
		// entry.
		cb.setChecked(mPos.get(mPosition));
		cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb.isChecked()) {
					mPos.put(mPosition, cb.isChecked());
					// The box toggles before onClick runs, so isChecked already holds the new
					// state.
					mCheckedPos.add(Integer.valueOf(mPosition));
				} else {
					mPos.delete(mPosition);
					// Integer.valueOf makes this remove the element equal to the position, not the
					// element at that index.
					mCheckedPos.remove(Integer.valueOf(mPosition));
				}
			}
		});
	}

	public static ArrayList getCheckedPos() {
		return mCheckedPos;
	}

	/**
	 * 刷新进度条
	 * 
	 * @param viewId
	 * @param prg
	 */
	public void setProgress(int viewId, int prg) {
		ProgressBar pb = getView(viewId);
		pb.setProgress(prg);

	}

	public void setCheckBoxListener() {
	}
}
