package com.welbeno.comicapp.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.utils.PrefsManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016\u00a8\u0006\n",
        d2 = {"Lcom/welbeno/comicapp/notice/ScreenTraceReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "Companion", "app_QQRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class ScreenTraceReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenTraceReceiver";
    private static final String KEY_ACTIVE_WINDOW = "ACTIVE_WINDOW";
    @NotNull
    public static final ScreenTraceReceiver.Companion Companion = new ScreenTraceReceiver.Companion((DefaultConstructorMarker)null);
    private static final Lazy sInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public static final Lazy access$getSInstance$cp() {
        return sInstance$delegate;
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (TextUtils.equals(intent != null ? intent.getAction() : null, "android.intent.action.USER_PRESENT") && PrefsManager.getInstance().getBoolean("ACTIVE_WINDOW", true) && NEWSApplication.isIdle()) {
            try {
                PrefsManager.getInstance().putBoolean("ACTIVE_WINDOW", false);
                if (context != null) {
                    Intent splashIntent = new Intent(context, NoticeActivity.class);
                    splashIntent.addFlags(0x10000);
                    splashIntent.addFlags(0x10000000);
                    context.startActivity(splashIntent);
                }
            } catch (Exception e) {
            }

        }
    }

    @JvmStatic
    public static final void registerReceiver(@NotNull Context context) {
        Companion.registerReceiver(context);
    }

    @JvmStatic
    public static final void clearActiveWindow() {
        Companion.clearActiveWindow();
    }

    @JvmStatic
    public static final void unregisterReceiver(@NotNull Context context) {
        Companion.unregisterReceiver(context);
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenTraceReceiver.Companion.class), "sInstance", "getSInstance()Lcom/welbeno/comicapp/notice/ScreenTraceReceiver;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void registerReceiver(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.registerReceiver(this.getReceiver(), new IntentFilter("android.intent.action.USER_PRESENT"));
        }

        @JvmStatic
        public final void unregisterReceiver(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.unregisterReceiver(this.getReceiver());
        }

        @JvmStatic
        public final void clearActiveWindow() {
            PrefsManager.getInstance().remove("ACTIVE_WINDOW");
        }

        private final ScreenTraceReceiver getReceiver() {
            Lazy delegate = ScreenTraceReceiver.access$getSInstance$cp();
            KProperty property = $$delegatedProperties[0];
            return (ScreenTraceReceiver)delegate.getValue();
        }
    }
}
