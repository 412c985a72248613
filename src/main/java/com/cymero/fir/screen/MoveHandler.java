/*
 * Plays the computer's reply after a human move. handleMessage has secondPlayer place a move with
 * a null point, then gives the turn back or records the loss and the winning line on the board.
 */
package com.cymero.fir.screen;

import android.os.Handler;
import android.os.Message;

final class MoveHandler extends Handler
{

    final GameBoardView board;

    MoveHandler(GameBoardView gameboardview)
    {
        super();
        board = gameboardview;
    }

    public final void scheduleAiMove()
    {
        // Dropping any pending reply first keeps at most one queued; the 10 ms delay runs the
        // reply after the touch handler that scheduled it returns.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), 10L);
    }

    @Override
    public final void handleMessage(Message message)
    {
        board.secondPlayer.placeMove(board.firstPlayer.getMoves(), null);
        if(board.activity.soundSetting == 0)
            GameBoardView.playSound();
        if(!board.secondPlayer.isWon())
        {
            board.turnState = 1;
            return;
        } else
        {
            // 4 is GameBoardView.stateLost.
            board.gameState = 4;
            board.winningLine = board.secondPlayer.getWinLine();
            board.removeWinningStones(2, board.winningLine);
            return;
        }
    }
}
