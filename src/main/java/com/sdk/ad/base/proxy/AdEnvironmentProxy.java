/*
 * Static holder for the host-supplied IAdEnvironment, which resolves resource contexts and starts
 * activities. setAdEnvironment must run before getContext or startActivity, since both dereference
 * the field directly.
 */
package com.sdk.ad.base.proxy;

import android.content.Context;
import android.content.Intent;

import com.sdk.ad.base.interfaces.IAdEnvironment;

public class AdEnvironmentProxy {
    private static IAdEnvironment mAdEnvironment;

    public static IAdEnvironment getAdEnvironment() {
        return mAdEnvironment;
    }

    public static Context getContext(Context context) {
        return mAdEnvironment.getResContext(context);
    }

    public static void setAdEnvironment(IAdEnvironment adEnvironment) {
        AdEnvironmentProxy.mAdEnvironment = adEnvironment;
    }

    public static void startActivity(Context ctx, Intent intent) {
        mAdEnvironment.startActivity(ctx, intent);
    }

}
