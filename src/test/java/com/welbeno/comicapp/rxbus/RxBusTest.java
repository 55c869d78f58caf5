/*
 * Checks that RxBus passes each subscriber only events of its type, runs the handler on the main
 * thread and disposes the subscription on unregister. It runs under AppRun.Bare instead of the
 * full app.
 */
package com.welbeno.comicapp.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welbeno.comicapp.AppRun;
import android.os.Looper;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class RxBusTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each round so main-thread deliveries run; on timeout it returns quietly and the next
        // assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deliversEventsOfTheSubscribedTypeOnTheMainThreadUntilUnregistered() throws Exception {
        RxBus bus = new RxBus();
        List<String> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        Disposable d = bus.subscribe(String.class, s -> {
            got.add(s);
            threads.add(Thread.currentThread());
        }, Throwable::printStackTrace);
        bus.register(this, d);
        // Waits until the bus reports an observer, so the posts below have one to reach.
        await(bus::hasObservers);

        // The Integer event must not reach the String subscriber; only the string arrives.
        bus.post(1);
        bus.post("书架已更新");
        await(() -> !got.isEmpty());
        assertEquals(Collections.singletonList("书架已更新"), got);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));

        // Unregistering by the owner object disposes the registered subscription and leaves the
        // bus without observers.
        bus.unregister(this);
        assertTrue(d.isDisposed());
        assertFalse(bus.hasObservers());
    }
}
