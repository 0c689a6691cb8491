package com.lanmelor;

/**
 * 类名缩写工具
 */
public class ClassNameAbbreviator implements Abbreviator {

    public final int maxLength;

    public ClassNameAbbreviator(final int maxLength) {
        this.maxLength = maxLength;

    }

    /**
     * Stores the positions of up to 16 dots and returns their count; dots beyond the 16th are not
     * recorded. Example: "a.b.c" gives {1, 3} and returns 2.
     */
    public static int countDots(final String className, final int[] dotArray) {
        int i = 0;
        int k = 0;
        for (; (i != -1) && (k < 16);) {
          i = className.indexOf('.', i);
          if (i != -1) {
            // Note that dotArray has just 16 elements. In order to
            // store more dots we would need to enlarge the
            // dots array.
            dotArray[k] = i;
            k++;
            i++;
          }
        }

        return k;
      }

      /**
       * Prints the values comma-separated after msg, then a newline.
       */
      public static void printArray(final String msg, final int[] a) {

        System.out.print(msg);
        for (int i = 0; i < a.length; i++) {
          if (i == 0) {
            System.out.print(a[i]);
          } else {
            System.out.print(", " + a[i]);
        }
        }
        System.out.println();
    }

    /**
     * Abbreviate classname eg. org.apache.cassandra.Session -> o.a.c.Session by
     * cutting package segments down to their first letter as long as the name is too long
     */
    @Override
    public String abbreviate(final String className) {
        final StringBuilder resultBuilder = new StringBuilder(maxLength);

        if (className == null) {
          throw new IllegalArgumentException("Class name may not be null");
        }

        // Only names shorter than maxLength are returned unchanged; a name of exactly maxLength is
        // still abbreviated.
        if (className.length() < maxLength) {
            return className;
        }

        // With more than 16 dots, everything after the 16th dot counts as the last segment.
        final int[] dotArray = new int[16]; // positions of at most 16 dots
        final int[] lenArray = new int[17]; // one length per segment, the last segment included

        final int k = countDots(className, dotArray);
        if (k == 0) {
      return className;
        }

        computeSegmentLengths(className, dotArray, lenArray, k);

        for (int i = 0; i <= k; i++) {
            String element;
            if (i == 0) {
                 // The first segment is taken without its dot. Every later piece starts at its
                 // leading dot. Example: "org.apache.Session" with maxLength 10 gives "o" + ".a" +
                 // ".Session".
                 element = className.substring(0, lenArray[i] - 1);
            } else {
                 element = className.substring(dotArray[i - 1],
                         dotArray[i - 1] + lenArray[i]);
            }
            resultBuilder.append(element);
        }
        return resultBuilder.toString();
    }

    /** 计算每段的收缩长度 */
    public void computeSegmentLengths(final String className, final int[] dotArray, final int[] lenArray,
                    final int dots) {

        // len holds how many characters still have to be cut;
        // while it is positive, each segment is shortened to one character

        final int foo = className.length() - maxLength;
        // len starts as the excess over maxLength. Example: length 18, maxLength 10 gives 8.
        // Cutting "org" to "o" leaves 6, and cutting "apache" to "a" leaves 1.
        int len = foo;

        // Only the package segments before each dot are cut. The segment after the last dot keeps
        // its full length, so the result can still exceed maxLength.
        for (int i = 0; i < dots; i++) {
          int previousDotPosition = -1;
          if (i > 0) {
            previousDotPosition = dotArray[i - 1];
          }
          final int availableLen = dotArray[i] - previousDotPosition - 1;

          int attemptedLen;

          // Once enough has been cut, the remaining segments stay whole. An empty segment between
          // two dots keeps length 0.
          if (len > 0 && availableLen >= 1) {
            attemptedLen = 1;
          } else {
            attemptedLen = availableLen;
          }
          len -= availableLen - attemptedLen;

          // The +1 counts the dot that belongs with the segment.
          lenArray[i] = attemptedLen + 1;
        }

        // we cannot use dotArray.length because dotArray might be larger than
        // necessary

        lenArray[dots] = className.length() - dotArray[dots - 1];
    }

}
