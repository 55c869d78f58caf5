/*
 * An Exchanger whose public exchange calls may only run on the thread that constructed it; any
 * other thread gets a RuntimeException before blocking. The package-private unchecked methods skip
 * that check, so package code on another thread can be the partner the creator swaps with.
 */
package app.util.concurrent;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadBoundExchanger<V> extends Exchanger<V> {

   /**
    * Captured in the constructor; the check compares thread ids, and the name only feeds the error
    * message.
    */
   private final long creatorId;

   private final String creatorName;

   public ThreadBoundExchanger() {
      super();
      this.creatorId = Thread.currentThread().getId();
      this.creatorName = Thread.currentThread().getName();
   }

   @Override
   public V exchange(V x) throws InterruptedException {
      final long currentId = Thread.currentThread().getId();
      if (currentId != creatorId) { // 不允许中间线程操作
         throw new RuntimeException("you must call exchange in the thread id:" + currentId + " thread name:" + creatorName);
      }
      return super.exchange(x);
   }

   @Override
   public V exchange(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      final long currentId = Thread.currentThread().getId();
      if (currentId != creatorId) { // 不允许中间线程操作
         throw new RuntimeException("you must call exchange in the thread id:" + currentId + " thread name:" + creatorName);
      }
      return super.exchange(x, timeout, unit);
   }

   V exchangeUnchecked(V x) throws InterruptedException {
      return super.exchange(x);
   }

   V exchangeUncheckedTimed(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return super.exchange(x, timeout, unit);
   }

}
