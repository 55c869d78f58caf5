// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads;

import android.app.Activity;

/**
 * The SDK's own page (landing pages, videos).
 */
public class ADActivity extends Activity {
}
