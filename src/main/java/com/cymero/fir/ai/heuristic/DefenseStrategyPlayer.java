/*
 * Chooses a move by trying the inherited candidate queues in a fixed order and returning the first
 * point pickCandidate yields. The opponent queues come first and the player's own queues come
 * last.
 */
package com.cymero.fir.ai.heuristic;

import android.graphics.Point;

import com.cymero.fir.ai.search.MoveSearcher;

/**
 * 后发制人
 *
 */
public final class DefenseStrategyPlayer extends MoveSearcher {

    /**
     * Opponent queues are paired with allCandidates and own queues with oppCandidates. A null from
     * pickCandidate means that queue gave nothing, so the next one is tried.
     */
    @Override
    protected final Point pickFromQueues() {
        // oppFours is checked before every other queue, so any point it gives wins over all the
        // rest.
        Point point = pickCandidate(oppFours, allCandidates);
        if (point == null) {
            point = pickCandidate(oppTwos, allCandidates);
            if (point == null) {
                point = pickCandidate(oppOnes, allCandidates);
                if (point == null) {
                    point = pickCandidate(oppDeadThrees, allCandidates);
                    if (point == null) {
                        point = pickCandidate(oppDoubleThrees, allCandidates);
                        if (point == null) {
                            point = pickCandidate(oppThrees, allCandidates);
                            if (point == null) {
                                // Own queues are consulted only after all six opponent queues
                                // returned null.
                                point = pickCandidate(ownTwos, oppCandidates);
                                if (point == null) {
                                    point = pickCandidate(ownOnes, oppCandidates);
                                    if (point == null) {
                                        point = pickCandidate(ownDeadThrees, oppCandidates);
                                        if (point == null) {
                                            point = pickCandidate(ownDoubleThrees, oppCandidates);
                                            if (point == null) {
                                                point = pickCandidate(ownThrees, oppCandidates);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null only when every one of the eleven calls returned null.
        return point;

    }

}
