/*
 * Hands out int ids shared across threads, starting at 1; the atomic increment keeps concurrent
 * callers from receiving the same value.
 */
package app.util.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

   private static final AtomicInteger counter = new AtomicInteger(1);

   public static int nextId() {
      return counter.getAndIncrement();
   }

}
