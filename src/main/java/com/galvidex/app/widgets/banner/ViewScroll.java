/*
 * Builds one banner page: it inflates the banner layout, loads the poster image into the layout's
 * background ImageView through the fragment-bound image loader, and returns the view for the
 * caller to place, for example in a pager.
 */
package com.galvidex.app.widgets.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvidex.app.R;
import com.galvidex.mylibrary.utils.ImageUtils;

@SuppressLint("InflateParams")
public class ViewScroll{
	
	
	public static View getView(Fragment fragment,Context context,String posterUrl){
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null parent the root's layout attributes are not applied here, so the view only
		// gets its final size once the caller attaches it to a container.
		View view = inflater.inflate(R.layout.view_banner, null);
		ImageView banner_bg = (ImageView) view.findViewById(R.id.banner_bg);
		// The fixed host prefix has no trailing slash, so posterUrl is expected to be a
		// server-relative path that begins with its own leading slash.
		ImageUtils.loadFragmentBigImg(fragment, "http://app.example" + posterUrl, banner_bg);
		return view;
	}
	
}
