// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Where a native video ad plays.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
