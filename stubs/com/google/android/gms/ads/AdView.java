// Stand-in for the ads SDK's banner (no ad network here): an empty frame, as when no ad fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The network has no fill, so the banner stays empty.
    public void loadAd(AdRequest request) {
    }
}
