/*
 * Scores one free cell for the move search. The line counters set its rank, while equality and
 * hashing depend on the cell alone.
 */
package com.cymero.fir.ai.search;

import android.graphics.Point;

final class Candidate implements Comparable<Candidate> {
    final MoveSearcher owner;

    int level;
    int threes;
    int fours;
    int blocks;
    int twos;

    Point move;

    Candidate(MoveSearcher owner, Point move) {
        this.owner = owner;
        level = 0;
        threes = 0;
        fours = 0;
        blocks = 0;
        twos = 0;
        this.move = move;
    }

    /**
     * Stronger cells come first: higher level, then fours, threes, twos and finally blocks.
     * Returning -1 when this one is larger makes Collections.sort put the best cell first.
     */
    public final int compareTo(Candidate m) {
        return level > m.level ? -1 : (level < m.level ? 1 : (
                fours > m.fours ? -1 : (fours < m.fours ? 1 : (
                threes > m.threes ? -1 : (threes < m.threes ? 1 : (
                twos > m.twos ? -1 : (twos < m.twos ? 1 : (
                blocks > m.blocks ? -1 : (blocks < m.blocks ? 1 : 0)
        ))))))));
    }

    /**
     * Compares only move, so a list can find a cell through any Candidate built for it.
     */
    public final boolean equals(Object obj) {
        Candidate m = (Candidate) obj;
        if (move == null) {
            if (m.move != null) {
                return false;
            }
        } else if (!move.equals(m.move)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 31 + (move == null ? 0 : move.hashCode());
    }
}
