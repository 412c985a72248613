/*
 * Records moves supplied from outside instead of searching, and reuses GomokuBoard's move list and
 * win checks.
 */
package com.cymero.fir.ai.heuristic;

import android.graphics.Point;

import com.cymero.fir.ai.search.GomokuBoard;
import com.cymero.fir.ai.strategy.GomokuGame;

import java.util.List;

public final class HumanPlayer extends GomokuBoard implements GomokuGame {

    /**
     * opponentMoves is ignored; the move joins moves and leaves freeCells.
     */
    @Override
    public final void placeMove(List opponentMoves, Point move) {
        getMoves().add(move);
        freeCells.remove(move);
    }

}
