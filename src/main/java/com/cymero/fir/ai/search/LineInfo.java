/*
 * One scanned line for one side: stones joined including the cell itself, that cell, the direction
 * code, and openEnds, which is cleared when the line is walled in.
 */
package com.cymero.fir.ai.search;

import android.graphics.Point;

final class LineInfo {
    final MoveSearcher owner;

    int count;
    Point start;
    int direction;
    int openEnds;

    LineInfo(MoveSearcher owner) {
        this(owner, 1, null, 0, 1);
    }

    LineInfo(MoveSearcher owner, int count, Point start, int direction, int openEnds) {
        this.owner = owner;
        this.count = count;
        this.start = start;
        this.direction = direction;
        this.openEnds = openEnds;
    }
}
