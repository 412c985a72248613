/*
 * Player contract: reset onto a board, take moves, list them, and report a win and its five-point
 * line.
 */
package com.cymero.fir.ai.strategy;

import android.graphics.Point;

import com.cymero.fir.screen.Board;

import java.util.List;

public interface GomokuGame {
 void reset(Board board);
 void placeMove(List opponentMoves, Point move);
 List getMoves();
 boolean isWon();
 Point[] getWinLine();
}
