package app.util.concurrent;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public class ValueExchanger<V> extends Exchanger<V> {

   private V value;

   void setValue(V value) {
      this.value = value;
   }

   @Override
   public V exchange(V x, long timeout, TimeUnit unit) {
      return exchange(value);
   }

   // Hands out the stored value once and clears it; the argument is ignored.
   @Override
   public V exchange(V x) {
      try {
         return value;
      } finally {
         value = null;
      }
   }

}
