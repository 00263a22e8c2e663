package com.ldoublem.loadingviewlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the loading-view library's LVEatBeans: an indeterminate progress bar. */
public class LVEatBeans extends ProgressBar {
    public LVEatBeans(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
