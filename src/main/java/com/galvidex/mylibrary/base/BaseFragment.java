package com.galvidex.mylibrary.base;

import android.support.v4.app.Fragment;

/**
 * 所有页签片段的基类。
 */
public class BaseFragment extends Fragment {
}
