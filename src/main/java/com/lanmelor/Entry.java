/*
 * Per-key record for a DiskLruCache: one length per cached value, a readable flag, the current
 * editor, a total size, and the clean and temporary file names for each value index.
 */
package com.lanmelor;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class Entry {
   public final DiskLruCache cache;
   public final String key;
   public final long[] lengths;
   public boolean readable;
   public Editor editor;
   public long size;

   public Entry(DiskLruCache cache, String key, Listener listener) {
      this.cache = cache;
      this.key = key;
      // Sized once from the cache's value count, so it always has exactly that many slots.
      this.lengths = new long[DiskLruCache.getValueCount(cache)];
   }

   /**
    * Each length is preceded by a space, so lengths {3, 10} give " 3 10" and an empty array gives
    * "".
    */
   public String getLengthsString() {
      StringBuilder result = new StringBuilder();

      for (long size : this.lengths) {
         result.append(' ').append(size);
      }

      return result.toString();
   }

   /**
    * The count must match the cache's value count exactly, and any non-numeric entry becomes an
    * IOException quoting the whole line; entries parsed before a bad one stay stored.
    */
   public final void setLengths(String[] strings) throws IOException {
      if (strings.length != DiskLruCache.getValueCount(this.cache)) {
         throw new IOException("unexpected journal line: " + Arrays.toString(strings));
      } else {
         try {
            for(int i = 0; i < strings.length; ++i) {
               this.lengths[i] = Long.parseLong(strings[i]);
            }

         } catch (NumberFormatException e) {
            throw new IOException("unexpected journal line: " + Arrays.toString(strings));
         }
      }
   }

   /**
    * Key "abc" with index 0 gives file "abc.0" in the cache directory.
    */
   public File getCleanFile(int i) {
      return new File(DiskLruCache.getDirectory(this.cache), this.key + "." + i);
   }

   /**
    * Same name as the clean file plus ".tmp", so "abc.0" pairs with "abc.0.tmp".
    */
   public File getDirtyFile(int i) {
      return new File(DiskLruCache.getDirectory(this.cache), this.key + "." + i + ".tmp");
   }
}
