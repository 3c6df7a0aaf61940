/*
 * Stand-in for Google's native ad templates (never a published artifact). No native ad loads
 * in this build, so the template only holds its place in the layout.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.mainBackgroundColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
