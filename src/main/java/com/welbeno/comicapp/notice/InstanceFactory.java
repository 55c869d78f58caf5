/*
 * Zero-argument function that builds a new ScreenTraceReceiver; ScreenTraceReceiver hands INSTANCE
 * to a synchronized lazy delegate, so it runs once, on first access.
 */
package com.welbeno.comicapp.notice;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<ScreenTraceReceiver> implements Function0<ScreenTraceReceiver> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    @NotNull
    public final ScreenTraceReceiver invoke() {
        return new ScreenTraceReceiver();
    }

    InstanceFactory() {
        super(0);
    }
}
