/*
 * Long counter spread over a base value and an optional array of cells so that concurrent adders
 * contend less: add first tries a CAS on base, then on the cell picked by the thread's hash, and
 * otherwise hands off to retryUpdate. Reads such as sum add base and every cell. Serialization
 * stores only the current sum.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

@ClassMarker
@GwtCompatible(
   emulated = true
)
public final class ShardedCounter extends StripedCounterBase implements Serializable, Counter {
   private static final long serialVersionUID = 7249069246863182397L;

   /**
    * Puts the written sum into base with no cells and busy cleared, so a deserialized counter
    * starts unstriped.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      this.busy = 0;
      this.cells = null;
      this.base = in.readLong();
   }

   private void writeObject(ObjectOutputStream s) throws IOException {
      s.defaultWriteObject();
      s.writeLong(this.sum());
   }

   @Override
   public void add(long x) {
      StripedCounterBase.Cell[] as;
      if ((as = this.cells) == null) {
         long b;
         // With no cells yet, a successful CAS on base is the whole update.
         if (this.casBase(b = this.base, b + x)) {
            return;
         }
      }

      int[] hc = threadHashCode.get();
      boolean uncontended;
      if (hc != null && as != null) {
         int n;
         StripedCounterBase.Cell a;
         // The cell index is (n - 1) & hash, so n 4 and hash 13 give index 1.
         if ((n = as.length) > 0 && (a = as[n - 1 & hc[0]]) != null) {
            long v = a.value;
            // uncontended turns false only when this cell CAS fails; a missing cell, array or hash
            // still passes true to retryUpdate.
            if (uncontended = a.cas(v, v + x)) {
               return;
            }
         } else {
            uncontended = true;
         }
      } else {
         uncontended = true;
      }

      this.retryUpdate(x, hc, uncontended);
   }

   @Override
   public void increment() {
      this.add(1L);
   }

   public void decrement() {
      this.add(-1L);
   }

   @Override
   public long sum() {
      // Base and cells are read without locking, so adds racing with the sum may or may not be
      // included.
      long sum = this.base;
      StripedCounterBase.Cell[] as = this.cells;
      if (as != null) {
         StripedCounterBase.Cell[] arr = as;
         int len = as.length;

         for(int i = 0; i < len; ++i) {
            StripedCounterBase.Cell a = arr[i];
            if (a != null) {
               sum += a.value;
            }
         }
      }

      return sum;
   }

   public void reset() {
      this.internalReset(0L);
   }

   public long sumThenReset() {
      long sum = this.base;
      StripedCounterBase.Cell[] as = this.cells;
      this.base = 0L;
      if (as != null) {
         StripedCounterBase.Cell[] arr = as;
         int len = as.length;

         for(int i = 0; i < len; ++i) {
            StripedCounterBase.Cell a = arr[i];
            if (a != null) {
               sum += a.value;
               a.value = 0L;
            }
         }
      }

      return sum;
   }

   @Override
   public String toString() {
      return Long.toString(this.sum());
   }

   @Override
   public long longValue() {
      return this.sum();
   }

   @Override
   public int intValue() {
      // Narrowing keeps the low 32 bits, so a sum of 4294967301 gives 5.
      return (int)this.sum();
   }

   @Override
   public double doubleValue() {
      return (double)this.sum();
   }

   @Override
   public float floatValue() {
      return (float)this.sum();
   }

   @Override
   public final long fn(long v, long x) {
      return v + x;
   }
}
