// Stand-in for EaseUI's EaseVoiceRecorderView: a plain view, as the app records no voice.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EaseVoiceRecorderView extends View {
    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
