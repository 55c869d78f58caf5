/*
 * Lazily creates one MainThreadHandler bound to the main Looper and shares it; the volatile field
 * and the second null check under the lock stop two threads from each building one.
 */
package app.util.concurrent;

import android.os.Looper;

public final class MainHandlerHolder {

   private static volatile MainThreadHandler mainHandler;

   public static MainThreadHandler getMainHandler() {
      if (mainHandler == null) {
         synchronized (MainHandlerHolder.class) {
            if (mainHandler == null) {
               mainHandler = new MainThreadHandler(Looper.getMainLooper());
            }
         }
      }
      return mainHandler;
   }

}
