/*
 * Chooses a move from the inherited candidate queues in a fixed order and returns the first point
 * pickCandidate yields. The order starts with the player's own double-three and three queues, then
 * interleaves opponent and own queues.
 */
package com.cymero.fir.ai.heuristic;

import android.graphics.Point;

import com.cymero.fir.ai.search.MoveSearcher;

/**
 * 先斩后奏
 *
 */
public final class OffenseStrategyPlayer extends MoveSearcher {

    /**
     * Uses the same pairing as DefenseStrategyPlayer: own queues search oppCandidates and opponent
     * queues search allCandidates. A null from pickCandidate passes control to the next queue.
     */
    @Override
    protected final Point pickFromQueues() {

        // Own double threes and threes come before any opponent queue, so they take precedence
        // even over oppFours, which is tried fifth.
        Point point = pickCandidate(ownDoubleThrees, oppCandidates);
        if (point == null) {
            point = pickCandidate(ownThrees, oppCandidates);
            if (point == null) {
                point = pickCandidate(oppDoubleThrees, allCandidates);
                if (point == null) {
                    point = pickCandidate(oppThrees, allCandidates);
                    if (point == null) {
                        point = pickCandidate(oppFours, allCandidates);
                        if (point == null) {
                            // After the opponent three-level and four queues, the lower own queues
                            // come before the lower opponent queues.
                            point = pickCandidate(ownTwos, oppCandidates);
                            if (point == null) {
                                point = pickCandidate(ownOnes, oppCandidates);
                                if (point == null) {
                                    point = pickCandidate(ownDeadThrees, oppCandidates);
                                    if (point == null) {
                                        point = pickCandidate(oppTwos, allCandidates);
                                        if (point == null) {
                                            point = pickCandidate(oppOnes, allCandidates);
                                            if (point == null) {
                                                point = pickCandidate(oppDeadThrees, allCandidates);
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
        // Null only when all eleven calls returned null.
        return point;

    }


}
