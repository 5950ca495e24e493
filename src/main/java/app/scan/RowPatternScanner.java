package app.scan;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/** Scans barcode images row by row looking for start/end guard patterns */
public abstract class RowPatternScanner {

  /**
   * Slots for the start-pattern corners in the eight-point array, in the order findBoundaries
   * returns them: top-left 0, top-right 4, bottom-left 1, bottom-right 5.
   */
  public static final int[] leftRowOrder = new int[] {
      0, 4, 1, 5
  };

  /**
   * Slots for the end-pattern corners: top-left 6, top-right 2, bottom-left 7, bottom-right 3.
   */
  public static final int[] rightRowOrder = new int[] {
      6, 2, 7, 3
  };

  /**
   * Start Pattern 8 1 1 1 1 1 1 3
   * End Pattern 7 1 1 3 1 1 1 2 1
   */
  public static final int[] startPattern = {
      8, 1, 1, 1, 1, 1, 1, 3
  };

  public static final int[] guardPattern = {
      7, 1, 1, 3, 1, 1, 1, 2, 1
  };

  /** Finds Linear Barcode Candidates Corner Points in the image.  */
  public static ArrayList scanRows(BitMatrix matrix) {
    ArrayList result = new ArrayList();

    int height = matrix.getHeight();
    int width = matrix.getWidth();

    // An image with no rows yields an empty list, not a list holding an array of nulls.
    if(height <= 0)
    {
      return result;
    }

    // The corner points of our found rect.
    ResultPoint[] points = new ResultPoint[8];

    /** Scan from top. */
    ResultPoint[] topRect = findBoundaries(matrix, height, width, 0, 0, startPattern);
    for (int i = 0; i < 4; ++i) {
      points[leftRowOrder[i]] = topRect[i];
    }

    // Continue from the right edge of the first found row.
    ResultPoint middlePoint = points[4];
    int middleX;
    int middleY;
    // points[4] is the top-right end of the start pattern; when it is null the end-pattern search
    // starts again from the origin.
    if (middlePoint != null) {
      middleX = (int) middlePoint.getX();
      middleY = (int) middlePoint.getY();
    } else {
      middleX = 0;
      middleY = 0;
    }
    ResultPoint[] br = findBoundaries(matrix, height, width, middleY, middleX, guardPattern);
    for (int i = 0; i < 4; ++i) {
      points[rightRowOrder[i]] = br[i];
    }

    // findBoundaries fills either all four corners or none, so the array is added when either
    // search succeeded.
    if (points[0] != null || points[3] != null) {
      result.add(points);
    }

    return result;
  }

  /**
   * Returns {startX, endX} of the first run sequence on row y that matches pattern, or null.
   * counters must have pattern's length and is overwritten.
   */
  public static int[] findEdge(BitMatrix matrix, int x, int y, int endX, int[] pattern, int[] counters) {
    final float MAX_AVG_VARIANCE = 0.42f;

    Arrays.fill(counters, 0, counters.length, 0);

    // Let's try to move to the left until we reach the edge
    int wcounter = 0;
    // Backs up over at most three set pixels, so a bar that begins just left of x is measured
    // whole.
    while (matrix.get(x, y) && x > 0) {
      if (wcounter++ >= 3) {
        break;
      }
      --x;
    }

    // This is were we start.
    int barcodeStart = x;

    // Pixel value that ends the current run.
    boolean doorState = false;
    int position = 0;
    int patternLength = pattern.length;
    int endOffset = endX;

    while (x < endOffset) {
      // The first run counted is set pixels, then runs alternate.
      if (matrix.get(x, y) != doorState) {
        ++counters[position];
      } else {
        if (position == patternLength - 1) {
          // Check against pattern
          float errorAvg = matchError(counters, pattern);
          if (errorAvg < MAX_AVG_VARIANCE) {
            // OK!
            return new int[] { barcodeStart, x };
          } else {
            // Not the pattern we're looking for..
            barcodeStart += counters[0] + counters[1];
            // Drops the first set/unset pair, so the window slides by one bar and keeps the colour
            // order.
            System.arraycopy(counters, 2, counters, 0, position - 1);
            counters[position - 1] = 0;
            counters[position] = 0;
            --position;
          }
        } else {
          ++position;
        }

        counters[position] = 1;
        doorState ^= true; // toggle door
      }

      ++x;
    }

    // Check for match as well at the end. We might have the pattern at the
    // end, but the endOffset is too close to it to notice it in the loop.
    if (position == patternLength - 1) {
      // Check against pattern
      float errorAvg = matchError(counters, pattern);
      if (errorAvg < MAX_AVG_VARIANCE) {
        // OK!
        return new int[] { barcodeStart, x - 1 };
      }
    }

    return null;
  }

  /** Finds the linear barcode corner points. */
  public static ResultPoint[] findBoundaries(BitMatrix matrix, int height, int width, int yOffset, int xOffset, int[] guardPattern) {
    final int maxRowSearch = height;
    final int pixelSteps = 5;
    final int maxPatternError = 25;
    final int maxVariance = 5;
    final int minFoundPatterns = 10;

    ResultPoint[] result = new ResultPoint[4];
    int[] counters = new int[guardPattern.length];

    // 1) Go down the rows until we find the pattern (from xOffset, yOffset)

    // Right/left pixel
    int pixels[] = null;

    boolean foundPattern = false;

    int row = yOffset;
    // Rows are probed every five, so a pattern shorter than five rows may be stepped over.
    for (; row < maxRowSearch; row += pixelSteps) {
      pixels = findEdge(matrix, xOffset, row, width, guardPattern, counters);
      if (pixels != null) {
        foundPattern = true;

        // 1.1) Walk to the north as far as we can.
        while (row > 0) {
          int[] pPixels = findEdge(matrix, xOffset, row - 1, width, guardPattern, counters);
          if (pPixels == null) {
            break;
          }
          --row;
          pixels = pPixels;
        }


        break;
      }
    }
    int endRow = row + 1;

    // Found a pixel row for our guard-pattern.
    if (foundPattern) {
      ResultPoint leftEdge = new ResultPoint(pixels[0], row);
      result[0] = leftEdge;

      ResultPoint rightEdge = new ResultPoint(pixels[1], row);
      result[1] = rightEdge;

      int[] lastEdgePair = new int[] { pixels[0], pixels[1] };

      // Now walk south as long as the pixels are in-range (maxVariance)
      int errorCount = 0;
      // A row counts only if both edges moved by less than maxVariance pixels. Up to 26 misses in
      // a row are tolerated.
      for (; endRow < maxRowSearch; ++endRow) {
        int[] tPixels = findEdge(matrix, lastEdgePair[0], endRow, width, guardPattern, counters);
        if (tPixels != null &&
            Math.abs(lastEdgePair[0] - tPixels[0]) < maxVariance &&
            Math.abs(lastEdgePair[1] - tPixels[1]) < maxVariance) {
          lastEdgePair[0] = tPixels[0];
          lastEdgePair[1] = tPixels[1];
          errorCount = 0;
        } else if (errorCount <= maxPatternError) {
          ++errorCount;
        } else {
          break;
        }
      }

      // Steps back over the trailing misses and the loop's last step to the last accepted row. For
      // example, last hit 40, then 26 misses, break at 67, and 67 - 27 = 40.
      endRow -= errorCount + 1;
      leftEdge = new ResultPoint(lastEdgePair[0], endRow);
      result[2] = leftEdge;

      rightEdge = new ResultPoint(lastEdgePair[1], endRow);
      result[3] = rightEdge;
    }

    // With no match, endRow - row is 1, so this also clears the not-found case.
    if (endRow - row < minFoundPatterns) {
      // Did not find enough patterns, reset result
      Arrays.fill(result, null);
    }

    return result;
  }

  /**
   * Mean absolute pixel error per pixel, or infinity when any run is off by more than 0.8 modules.
   * The start pattern sums to 17 modules; 34 pixels gives 2 px per module, so a run may miss by at
   * most 1.6 px.
   */
  public static float matchError(int[] counters, int[] pattern) {
    float totalError = 0;
    float totalSize = 0;
    float unitSize = 0;

    final float MAX_BARCODE_VARIANCE = 0.8f;

    int numCounters = counters.length;
    for (int i = 0; i < numCounters; ++i) {
      totalSize += counters[i];
      unitSize += pattern[i];
    }

    // Fewer pixels than modules would mean a module narrower than one pixel.
    if (totalSize < unitSize) {
      return Float.POSITIVE_INFINITY;
    }

    // We calculate an average scale-size for the found module
    unitSize = totalSize / unitSize; // X dimension size
    final float xdMax = MAX_BARCODE_VARIANCE * unitSize;

    for (int j = 0; j < numCounters; ++j) {
      int counter = counters[j];

      float scaledUnit = pattern[j] * unitSize;
      float variance = ((float)counter > scaledUnit) ? ((float)counter - scaledUnit) : (scaledUnit - (float)counter);

      if (variance > xdMax) {
        return Float.POSITIVE_INFINITY;
      }

      totalError += variance;
    }

    return totalError / totalSize;
  }
}
