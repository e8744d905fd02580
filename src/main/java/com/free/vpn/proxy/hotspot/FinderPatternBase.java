/*
 * Shared helpers for a linear barcode reader: fixed-size buffers for run counts and float
 * estimates, plus static routines that nudge a count array, test a four-run ratio and pick the
 * first matching pattern. The odd and even buffers each hold half of the eight scan counts.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;

public abstract class FinderPatternBase extends LinearBarcodeReader {
   public final int[] stateCounts = new int[4];
   public final int[] scanCounts = new int[8];
   public final float[] centers = new float[4];
   public final float[] estimates = new float[4];
   public final int[] oddCounts = new int[this.scanCounts.length / 2];
   public final int[] evenCounts = new int[this.scanCounts.length / 2];

   /**
    * Decrements the count whose coordinate is smallest, scanning as many positions as indices has;
    * ties keep the lowest index. Example: coordinates {0.4, 0.1, 0.3} with indices {2, 3, 1}
    * lowers indices[1] to 2.
    */
   public static void decrementMinIndex(float[] coordinates, int[] indices) {
      float min = coordinates[0];
      int minIndex = 0;

      for(int i = 1; i < indices.length; ++i) {
         if (coordinates[i] < min) {
            min = coordinates[i];
            minIndex = i;
         }
      }

      --indices[minIndex];
   }

   /**
    * Mirror of decrementMinIndex: increments the count at the first largest coordinate.
    */
   public static void incrementMaxIndex(float[] coordinates, int[] indices) {
      float max = coordinates[0];
      int maxIndex = 0;

      for(int i = 1; i < indices.length; ++i) {
         if (coordinates[i] > max) {
            max = coordinates[i];
            maxIndex = i;
         }
      }

      ++indices[maxIndex];
   }

   /**
    * Accepts four runs when the first two make up a share of the total within the bounds below and
    * the largest run is under ten times the smallest. Example: {4, 4, 1, 1} gives 8/10 = 0.8,
    * which is in range, and 4 < 10, so true.
    */
   public static boolean isPatternRatio(int[] scanCounts) {
      int firstElement = scanCounts[0] + scanCounts[1];
      float finalVal = (float)firstElement / (float)(firstElement + scanCounts[2] + scanCounts[3]);
      if (!(finalVal >= 0.7916667F) || !(finalVal <= 0.89285713F)) {
         return false;
      } else {
         int maxValue = Integer.MIN_VALUE;
         int minValue = Integer.MAX_VALUE;
         int[] bitArr = scanCounts;

         for(int i : bitArr) {
            if (i > maxValue) {
               maxValue = i;
            }

            if (i < minValue) {
               minValue = i;
            }
         }

         return maxValue < 10 * minValue;
      }
   }

   /**
    * Returns the first pattern index scoring under 0.2, so a better match later in the array is
    * never considered; throws NotFoundException when none qualifies or patterns is empty.
    */
   public static int findBestMatchIndex(int[] sequence, int[][] patterns) throws NotFoundException {
      for(int i = 0; i < patterns.length; ++i) {
         float diff = LinearBarcodeReader.patternMatchVariance(sequence, patterns[i], 0.45F);
         if (diff < 0.2F) {
            return i;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }
}
