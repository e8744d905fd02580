/*
 * Locates a black shape in a bit matrix and returns four corner points for it. The constructor
 * fixes a small square window around a centre point and rejects any window that leaves the image.
 * findCorners grows that window one side at a time, using containsBlack to test each border line,
 * until no side meets more black. It then probes each corner of the grown rectangle along short
 * diagonals with findBlackPointAlongLine. If the shape reaches the image edge or a corner probe
 * finds nothing, the search ends in NotFoundException.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;

public final class AlignmentLocator {

    /**
     * Uses a 10-pixel allowance centred on the image: for a 100x80 image the centre is (50,40),
     * giving left 45, right 55, top 35 and bottom 45.
     */
    public AlignmentLocator(BitMatrix bitMatrix) throws NotFoundException {
        this(bitMatrix, 10, bitMatrix.width / 2, bitMatrix.height / 2);
    }

    /**
     * Scans an inclusive range and stops at the first set pixel: along row fixed from x=start to
     * x=end when horizontal, otherwise down column fixed from y=start to y=end.
     */
    public final boolean containsBlack(int start, int end, int fixed, boolean horizontal) {
        final BitMatrix image = this.image;
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works on local copies of the window bounds, so every call starts again from the
     * constructor's window and the fields never change.
     */
    public final Point2D[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        final int width = this.width;
        final int height = this.height;
        boolean sizeExceeded = false;
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;
        boolean boundariesFilled = true;
        // Each pass pushes right, bottom, left and top outward in that order. The pass repeats
        // while any side moved because its border line held black, since growth on one side can
        // expose new black for the others.
        while (boundariesFilled) {
            boundariesFilled = false;

            // Check right column
            boolean blackOnRight = true;
            // A side keeps stepping outward over white lines until it has met black once. After
            // that, the first all-white line stops it, and this also holds on later passes because
            // the flags persist. Reaching width means the shape touches the image edge.
            while ((blackOnRight || !atLeastOneBlackPointFoundOnRight) && right < width) {
                blackOnRight = containsBlack(top, bottom, right, false);
                if (blackOnRight) {
                    right++;
                    atLeastOneBlackPointFoundOnRight = true;
                    boundariesFilled = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }
            // Touching any image edge aborts the whole search; the flag turns into
            // NotFoundException below.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Check bottom row
            boolean blackOnBottom = true;
            while ((blackOnBottom || !atLeastOneBlackPointFoundOnBottom) && bottom < height) {
                blackOnBottom = containsBlack(left, right, bottom, true);
                if (blackOnBottom) {
                    bottom++;
                    atLeastOneBlackPointFoundOnBottom = true;
                    boundariesFilled = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // Check left column
            boolean blackOnLeft = true;
            while ((blackOnLeft || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                blackOnLeft = containsBlack(top, bottom, left, false);
                if (blackOnLeft) {
                    left--;
                    atLeastOneBlackPointFoundOnLeft = true;
                    boundariesFilled = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Check top row
            boolean blackOnTop = true;
            while ((blackOnTop || !atLeastOneBlackPointFoundOnTop) && top >= 0) {
                blackOnTop = containsBlack(left, right, top, true);
                if (blackOnTop) {
                    top--;
                    atLeastOneBlackPointFoundOnTop = true;
                    boundariesFilled = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // maxSize is the width of the grown rectangle and bounds how far each corner probe may
        // reach inward.
        int maxSize = right - left;

        Point2D firstPoint = null;

        //Compute the start point.
        for (int d = 1; firstPoint == null && d < maxSize; d++) {
            // Probes diagonals that cut off the bottom-left corner d pixels along each edge,
            // growing d until a set pixel appears; d=1 tests from (left, bottom-1) toward (left+1,
            // bottom).
            firstPoint = this.findBlackPointAlongLine(
                    left, bottom - d, left + d, bottom);
        }

        if (firstPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point2D lastPoint = null;
        //Compute the end point.

        for (int d = 1; lastPoint == null && d < maxSize; d++) {
            // Same probe from the top-left corner.
            lastPoint = this.findBlackPointAlongLine(
                    left, top + d, left + d, top);
        }

        if (lastPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point2D sideRightEndPoint = null;

        for (int d = 1; sideRightEndPoint == null && d < maxSize; d++) {
            // Same probe from the top-right corner.
            sideRightEndPoint = this.findBlackPointAlongLine(
                    right, top + d, right - d, top);
        }

        if (sideRightEndPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        Point2D sideLeftEndPoint = null;

        for (int d = 1; sideLeftEndPoint == null && d < maxSize; d++) {
            // Same probe from the bottom-right corner.
            sideLeftEndPoint = this.findBlackPointAlongLine(
                    right, bottom - d, right - d, bottom);
        }

        if (sideLeftEndPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // firstX/firstY hold the bottom-right hit, lastX/lastY the bottom-left hit, sideLeftEnd
        // the top-left hit and sideRightEnd the top-right hit.
        float firstX = sideLeftEndPoint.x;
        float lastX = firstPoint.x;
        float sideLeftEndX = lastPoint.x;
        float sideRightEndX = sideRightEndPoint.x;
        float firstY = sideLeftEndPoint.y;
        float lastY = firstPoint.y;
        float sideLeftEndY = lastPoint.y;
        float sideRightEndY = sideRightEndPoint.y;

        Point2D[] res = null;

        // Results are ordered top-left, bottom-left, top-right, bottom-right, and each is moved by
        // one pixel. The direction of each move depends on whether the bottom-right hit lies left
        // of the image's horizontal midpoint.
        if (firstX < (float) width / 2.0f) {
            res = new Point2D[]{
                    new Point2D(sideLeftEndX - 1, sideLeftEndY + 1),
                    new Point2D(lastX + 1, lastY + 1),
                    new Point2D(sideRightEndX - 1, sideRightEndY - 1),
                    new Point2D(firstX + 1, firstY - 1)
            };
        } else {
            res = new Point2D[]{
                    new Point2D(sideLeftEndX + 1, sideLeftEndY + 1),
                    new Point2D(lastX + 1, lastY - 1),
                    new Point2D(sideRightEndX - 1, sideRightEndY + 1),
                    new Point2D(firstX - 1, firstY - 1)
            };
        }

        return res;
    }

    /**
     * Splits the line into distance equal steps, where distance is the Euclidean length rounded by
     * ContextUtils.round. It rounds each sample to a pixel, returns the first set one and never
     * samples the end point itself. From (45,42) to (48,45) the length is about 4.24; with 4
     * steps, each step advances 0.75 in x and y. A null result makes findCorners try a longer
     * diagonal.
     */
    public final Point2D findBlackPointAlongLine(
            float startX,
            float startY,
            float endX,
            float endY) {
        final double dX = startX - endX;
        final double dY = startY - endY;
        int distance = ContextUtils.round((float) Math.sqrt(dY * dY + dX * dX));
        final float xStep = (endX - startX) / distance;
        final float yStep = (endY - startY) / distance;
        final BitMatrix image = this.image;
		for (int i = 0; i < distance; i++) {
            int x = ContextUtils.round(startX + i * xStep);
            int y = ContextUtils.round(startY + i * yStep);
            if (image.get(x, y)) {
                return new Point2D(x, y);
            }
        }
        return null;
    }

    /**
     * Matrix searched by every method; set pixels are what the search follows.
     */
    public final BitMatrix image;

    public final int height;
    public final int width;
    /**
     * Initial window bounds, inclusive, fixed by the constructor and only read afterwards.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    // Opens a square search window of the given size around the center point.
    public AlignmentLocator(BitMatrix image, int allowance, int centerX, int centerY) throws NotFoundException {
        this.image = image;

        height = image.height;
        width = image.width;

        // Integer division truncates, so allowances 10 and 11 both put the bounds 5 pixels either
        // side of the centre.
        int halfAllowance = allowance / 2;
        left = centerX - halfAllowance;
        right = centerX + halfAllowance;
        top = centerY - halfAllowance;
        bottom = centerY + halfAllowance;

        // The window must lie fully inside the image; bottom equal to height or right equal to
        // width already fails.
        if (top < 0 || 
			left < 0 || 
			bottom >= height || 
			right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

}
