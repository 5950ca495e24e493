package barcode.detect;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.common.BitMatrix;

/**
 * This class attempts to find the corners of a dark rectangle (such as a
 * barcode) in a black-and-white image by growing a box outwards from a start
 * region until its borders are white.
 */
public final class CornerDetector {

    /**
     * These are the bounds of the start region and never change. locateCorners grows local copies,
     * so each call starts again from this region.
     */
    public final BitMatrix image;
    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Creates an instance whose start region has size 10 and is centered in
     * the image.
     * 
     * @param image image to inspect
     * @throws NotFoundException if the start region does not fit into the image
     */
    public CornerDetector(BitMatrix image) throws NotFoundException {
        // For a 100 x 80 image the region is centred at (50, 40). Images narrower or shorter than
        // 11 pixels throw.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Creates an instance whose start region has the given {@code size} and is
     * centered at ({@code startX}, {@code startY}).
     * 
     * @param image image to inspect
     * @param size region size
     * @param startX x position
     * @param startY y position
     * @throws NotFoundException if the start region does not fit into the image
     */
    public CornerDetector(BitMatrix image, int size, int startX, int startY) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // The size is halved, so size 10 at (50, 40) gives left 45, right 55, top 35, bottom 45.
        // That is 11 pixels per side, with both ends inclusive.
        size = size / 2;
        this.left = startX - size;
        this.right = startX + size;
        this.top = startY - size;
        this.bottom = startY + size;
        // bottom and right must be strictly inside the image.
        if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // 检查第 extent 行（horizontal）或第 extent 列在 [a, b] 范围内是否有黑点
    public final boolean hasDarkRun(int a, int b, int extent, boolean horizontal) {
        // Both ends are inclusive. The caller keeps a, b and extent inside the image.
        if (horizontal) {
            for (int i = a; i <= b; i++) {
                if (image.get(i, extent)) {
                    return true;
                }
            }
        } else {
            for (int i = a; i <= b; i++) {
                if (image.get(extent, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Grows the start region outwards until all four borders are white, then
     * searches the corners of the dark area inside it.
     * 
     * @return {@link ResultPoint}[] describing the corners of the found
     *         rectangle
     * @throws NotFoundException if no potential black box is found
     */
    public final ResultPoint[] locateCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        boolean rightCorned = false;
        boolean bottomCorned = false;
        boolean leftCorned = false;
        boolean topCorned = false;
        boolean anyCorned = false;

        // Repeats while any side moved because of dark pixels. Growing one side lengthens the
        // edges the other sides scan, which can reveal new dark pixels.
        while (foundOnBorder) {
            foundOnBorder = false;

            // 右边界向右推，直到整列为白
            boolean rightDark = true;
            // Until this side has met a dark column, it also steps over white columns. After that
            // it stops at the first white one. The corned flags carry over into later passes.
            while ((rightDark || !rightCorned) && right < width) {
                rightDark = hasDarkRun(top, bottom, right, false);
                if (rightDark) {
                    right++;
                    foundOnBorder = true;
                    rightCorned = true;
                } else if (!rightCorned) {
                    right++;
                }
            }
            // Hitting the image edge on any side aborts the whole search.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // 下边界向下推
            boolean bottomDark = true;
            while ((bottomDark || !bottomCorned) && bottom < height) {
                bottomDark = hasDarkRun(left, right, bottom, true);
                if (bottomDark) {
                    bottom++;
                    foundOnBorder = true;
                    bottomCorned = true;
                } else if (!bottomCorned) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // 左边界向左推
            boolean leftDark = true;
            while ((leftDark || !leftCorned) && left >= 0) {
                leftDark = hasDarkRun(top, bottom, left, false);
                if (leftDark) {
                    left--;
                    foundOnBorder = true;
                    leftCorned = true;
                } else if (!leftCorned) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // 上边界向上推
            boolean topDark = true;
            while ((topDark || !topCorned) && top >= 0) {
                topDark = hasDarkRun(left, right, top, true);
                if (topDark) {
                    top--;
                    foundOnBorder = true;
                    topCorned = true;
                } else if (!topCorned) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            if (foundOnBorder) {
                anyCorned = true;
            }
        }

        // anyCorned stays false only if no border ever met a dark pixel, that is, the area around
        // the start region is all white.
        if (sizeExceeded || !anyCorned) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width also limits the corner scans along the vertical sides.
        int maxSize = right - left;

        ResultPoint bottomLeft = null;
        // Scans segments of growing length v next to the bottom-left corner. At v = 1 the segment
        // runs from (left, bottom-1) to (left+1, bottom); its rounded length is 1, so only the
        // start pixel is tested.
        for (int v = 1; v < maxSize; v++) {
            bottomLeft = findDarkPointOnLine(left, bottom - v, left + v, bottom);
            if (bottomLeft != null) {
                break;
            }
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Same scan from the top-left corner, then from the top-right and the bottom-right.
        ResultPoint topLeft = null;
        for (int v = 1; v < maxSize; v++) {
            topLeft = findDarkPointOnLine(left, top + v, left + v, top);
            if (topLeft != null) {
                break;
            }
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topRight = null;
        for (int v = 1; v < maxSize; v++) {
            topRight = findDarkPointOnLine(right, top + v, right - v, top);
            if (topRight != null) {
                break;
            }
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint bottomRight = null;
        for (int v = 1; v < maxSize; v++) {
            bottomRight = findDarkPointOnLine(right, bottom - v, right - v, bottom);
            if (bottomRight != null) {
                break;
            }
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float bottomLeftX = bottomLeft.getX();
        float topLeftX = topLeft.getX();
        float topRightX = topRight.getX();
        float bottomRightX = bottomRight.getX();
        float bottomLeftY = bottomLeft.getY();
        float topLeftY = topLeft.getY();
        float topRightY = topRight.getY();
        float bottomRightY = bottomRight.getY();
        // 把找到的点各向矩形内侧收 1 个像素
        if (bottomRightX < width / 2.0f) {
            return new ResultPoint[] {
                    new ResultPoint(topLeftX - 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY + 1),
                    new ResultPoint(topRightX - 1, topRightY - 1),
                    new ResultPoint(bottomRightX + 1, bottomRightY - 1) };
        } else {
            return new ResultPoint[] {
                    new ResultPoint(topLeftX + 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY - 1),
                    new ResultPoint(topRightX - 1, topRightY + 1),
                    new ResultPoint(bottomRightX - 1, bottomRightY - 1) };
        }
    }

    /**
     * Walks the segment from ({@code fromX}, {@code fromY}) to ({@code toX}, {@code toY})
     * and returns the first black pixel on it.
     * 
     * @param fromX start x
     * @param fromY start y
     * @param toX end x
     * @param toY end y
     * @return {@link ResultPoint} of the first black pixel, or null if none
     */
    public final ResultPoint findDarkPointOnLine(float fromX, float fromY, float toX, float toY) {
        // n is the rounded segment length. The end point is never tested because i < n. When n is
        // 0, the float division gives no exception and the loop is skipped, so the result is null.
        float dx = fromX - toX;
        float dy = fromY - toY;
        int n = MathUtils.round((float) Math.sqrt(dx * dx + dy * dy));
        float stepX = (toX - fromX) / n;
        float stepY = (toY - fromY) / n;

        for (int i = 0; i < n; i++) {
            int x = MathUtils.round(fromX + i * stepX);
            int y = MathUtils.round(fromY + i * stepY);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
