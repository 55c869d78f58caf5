package app.util.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the main looper, shared through MainHandlerHolder.
 */
public final class MainThreadHandler extends Handler {

   /**
    * Messages run on the thread of the given looper, which callers set to the main looper.
    */
   public MainThreadHandler(Looper looper) {
      super(looper);
   }

}
