package com.cymero.fir.ai.search;

/**
 * Bounding rectangle around all placed moves, used to limit the region
 * scanned for lines.  All values are in board coordinates (not pixels).
 */
final class Bounds {
    final MoveSearcher owner;

    /**
     * The limits are inclusive: placeMove scans cells with minX ≤ x ≤ maxX and minY ≤ y ≤ maxY.
     */
    int minX;
    int minY;

    int maxX;
    int maxY;

    Bounds(MoveSearcher owner) {
        this.owner = owner;
        minX = 0;
        minY = 0;
        maxX = 0;
        maxY = 0;
    }
}
