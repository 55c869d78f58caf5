/*
 * Lets a caller post a task to a Handler and block until it has run on that Handler's thread; run
 * marks done and notifies on the same monitor that postAndWait waits on. Calling postAndWait from
 * the Handler's own thread would wait for a task that thread cannot start.
 */
package app.util.concurrent;

import android.os.Handler;
import android.os.SystemClock;

public final class WaitableRunnable implements Runnable {

   private final Runnable task;
   private       boolean  done = false;

   public WaitableRunnable(Runnable task) {
      this.task = task;
   }

   // Posts this runnable and blocks until it has run; a timeout <= 0 waits without limit.
   public boolean postAndWait(Handler handler, long timeout) {
      // If posting fails the task is never queued, so it returns false without waiting.
      if (!handler.post(this)) {
         return false;
      }
      synchronized (this) {
         if (timeout > 0) {
            final long expire = SystemClock.uptimeMillis() + timeout;
            while (!done) {
               // Remaining time is recomputed after each wake-up: with timeout 100 and an early
               // wake at 40 ms, it waits about 60 more.
               long delay = expire - SystemClock.uptimeMillis();
               if (delay <= 0) {
                  return false; // timeout
               }
               try {
                  this.wait(delay);
               } catch (InterruptedException ignored) {}
            }
         } else {
            while (!done) {
               try {
                  this.wait();
               } catch (InterruptedException ignored) {}
            }
         }
      }
      return true;
   }

   @Override
   public void run() {
      try {
         task.run();
      } finally {
         // This runs in finally, so a throwing task still releases the waiter.
         synchronized (this) {
            done = true;
            this.notifyAll();
         }
      }
   }

}
