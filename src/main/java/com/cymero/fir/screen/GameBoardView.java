/*
 * Runs one game of five-in-a-row on a grid as an Android view. The constructor loads bitmaps by
 * theme and side, picks secondPlayer from the activity's gameMode, fills emptyCells with every
 * column-row point and resets both players. onTouchEvent hit-tests the side buttons and hands
 * board taps to handleBoardTouch, which turns pixels into a cell, places the move for whichever
 * player's turn it is, then passes the turn or schedules the computer's reply through MoveHandler.
 * onDraw paints the board and pieces and carries out the actions that touches only flagged through
 * press offsets. After a game ends it fades in the winning line, and finishGame then reports to
 * the activity. gameState, turnState and winningLine are shared with MoveHandler, which writes
 * them when it handles its message.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.cymero.fir.AppHelper;
import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;
import com.cymero.fir.ai.StrategyFactory;
import com.cymero.fir.ai.heuristic.HumanPlayer;
import com.cymero.fir.ai.strategy.GomokuGame;
import com.cymero.fir.bitmap.RoleImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class GameBoardView extends BaseView
    implements Board
{

    /**
     * Only statePlaying lets onTouchEvent take moves; with stateWin or stateLost a touch calls
     * finishGame instead.
     */
    private final int stateIdle;
    private final int statePlaying;
    private final int stateWin;
    private final int stateLost;
    private final int stateRollback;
    /**
     * Holds one of the state values 1 to 5. MoveHandler writes 4 (stateLost) directly, so those
     * numbers must not change.
     */
    int gameState;
    /**
     * cellSize starts at 36 and boardLeft at 160, but the constructor replaces both with the
     * activity's values; for a theme other than 1, boardLeft then grows by 27.
     */
    private int cellSize;
    private int boardLeft;
    private final Paint paint;
    /**
     * Counts how often the win/loss fade has dropped back from its peak; the third drop calls
     * finishGame.
     */
    private int animFrames;
    /**
     * These are indices 0 to 3 into pieceBitmaps, not colours: onDraw draws the first player's
     * moves with pieceNone and pieceBlack and the second player's with pieceWhite and
     * pieceNewWhite.
     */
    private final int pieceNone;
    private final int pieceBlack;
    private final int pieceWhite;
    private final int pieceNewWhite;
    /**
     * Index 0 is the player's own piece, 1 their latest piece, 2 the opponent's piece, 3 the
     * opponent's latest. The colours behind each index depend on side.
     */
    private Bitmap pieceBitmaps[];
    /**
     * Each is 0 or 3. A tap sets 3, which draws that button 3 px right and down and tells the next
     * onDraw to act on it.
     */
    int setupPressOffset;
    int backPressOffset;
    int rollbackPressOffset;
    int giveUpPressOffset;
    /**
     * firstPlayer is constructed as a HumanPlayer and moves by touch. handleBoardTouch compares
     * secondPlayer by reference with the three computer instances to decide whether a reply is
     * scheduled.
     */
    GomokuGame firstPlayer;
    private final GomokuGame easyComputer;
    private final GomokuGame hardComputer;
    private final GomokuGame mediumComputer;
    private final GomokuGame humanPlayer;
    /**
     * getEmptyCells hands out this list itself. It starts with every cell, and a rollback adds
     * cells back.
     */
    private final List emptyCells;
    /**
     * Holds the five points from the winner's getWinLine. Until a game is won or lost it holds
     * nulls, so onDraw reads it only in stateWin or stateLost and only when giveUpPressOffset is
     * 0.
     */
    Point winningLine[];
    private MoveHandler aiHandler;
    /**
     * 1 when the first player may move, 2 when a human second player may, -1 while a move is
     * placed or the computer's reply is pending; onTouchEvent ignores taps at -1.
     */
    int turnState;
    private int columns;
    private int rows;
    private int boardTop;
    private int gridPaddingX;
    Bitmap boardBackground;
    private Bitmap selfAvatarName;
    private Bitmap enemyAvatarName;
    Bitmap selfAvatar;
    Bitmap enemyAvatar;
    Bitmap backButton;
    Bitmap rollbackButton;
    Bitmap giveUpButton;
    Bitmap setupButton;
    Bitmap selfCup;
    Bitmap enemyCup;
    /**
     * Paint and alpha for fading in the winning stones; overlayAlpha starts at 0.
     */
    private Paint overlayPaint;
    private int overlayAlpha;
    GomokuGame secondPlayer;

    public GameBoardView(Context context, GobangActivity gobangactivity)
    {
        super(context, gobangactivity);
        stateIdle = 1;
        statePlaying = 2;
        stateWin = 3;
        stateLost = 4;
        stateRollback = 5;
        gameState = stateIdle;
        cellSize = 36;
        boardLeft = 160;
        paint = new Paint();
        animFrames = 0;
        pieceNone = 0;
        pieceBlack = 1;
        pieceWhite = 2;
        pieceNewWhite = 3;
        pieceBitmaps = new Bitmap[4];
        setupPressOffset = 0;
        backPressOffset = 0;
        rollbackPressOffset = 0;
        giveUpPressOffset = 0;
        firstPlayer = new HumanPlayer();
        easyComputer = StrategyFactory.getStrategy(1);
        hardComputer = StrategyFactory.getStrategy(2);
        mediumComputer = StrategyFactory.getStrategy(3);
        humanPlayer = new HumanPlayer();
        emptyCells = new ArrayList();
        winningLine = new Point[5];
        // A Handler built with no arguments binds to the Looper of the thread constructing this
        // view, so computer replies run on that thread.
        aiHandler = new MoveHandler(this);
        turnState = 1;
        setFocusable(true);
        // init runs before the loadMaster and loadRole calls below, which go through
        // RoleImageLoader.instance.
        RoleImageLoader.init(gobangactivity);
        columns = gobangactivity.boardColumns;
        rows = gobangactivity.boardRows;
        boardTop = gobangactivity.boardTop;
        gridPaddingX = gobangactivity.boardPaddingX;
        // cellSize is taken from the activity before renderPieceBitmap runs, so the piece bitmaps
        // match the grid spacing.
        cellSize = gobangactivity.cellSize;
        boardLeft = gobangactivity.boardLeft;
        Resources resources = getContext().getResources();
        // Theme 1 keeps the activity's offsets. Any other theme moves the side panels by 27
        // through boardOffset and moves the grid by 27 through boardLeft.
        if(gobangactivity.theme == 1)
            boardBackground = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg);
        else
        {
            boardBackground = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg_2);
            boardOffset = 27;
            boardLeft += 27;
        }
        selfAvatarName = RoleImageLoader.instance.loadMaster(gobangactivity.master);
        // Against a computer, the enemy name image comes from the selected role; in mode 3 both
        // panels show the master's image.
        if(gobangactivity.gameMode != 3)
            enemyAvatarName = RoleImageLoader.instance.loadRole(gobangactivity.master, gobangactivity.selectedRole);
        else
            enemyAvatarName = RoleImageLoader.instance.loadMaster(gobangactivity.master);
        selfAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.self);
        enemyAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.enemy);
        backButton = BitmapFactory.decodeResource(getResources(), R.drawable.back);
        rollbackButton = BitmapFactory.decodeResource(getResources(), R.drawable.rollback);
        giveUpButton = BitmapFactory.decodeResource(getResources(), R.drawable.giveup);
        setupButton = BitmapFactory.decodeResource(getResources(), R.drawable.setup);
        // side 1 gives the player black pieces and cup; any other value gives white.
        if(gobangactivity.side == 1)
        {
            selfCup = BitmapFactory.decodeResource(getResources(), R.drawable.black_cup);
            enemyCup = BitmapFactory.decodeResource(getResources(), R.drawable.white_cup);
            renderPieceBitmap(0, resources.getDrawable(R.drawable.black));
            renderPieceBitmap(1, resources.getDrawable(R.drawable.new_black));
            renderPieceBitmap(2, resources.getDrawable(R.drawable.white));
            renderPieceBitmap(3, resources.getDrawable(R.drawable.new_white));
        } else
        {
            selfCup = BitmapFactory.decodeResource(getResources(), R.drawable.white_cup);
            enemyCup = BitmapFactory.decodeResource(getResources(), R.drawable.black_cup);
            renderPieceBitmap(0, resources.getDrawable(R.drawable.white));
            renderPieceBitmap(1, resources.getDrawable(R.drawable.new_white));
            renderPieceBitmap(2, resources.getDrawable(R.drawable.black));
            renderPieceBitmap(3, resources.getDrawable(R.drawable.new_black));
        }
        overlayPaint = new Paint();
        overlayPaint.setColor(Color.BLACK);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayAlpha = 0;
        // Only gameMode 1, 2 and 3 assign secondPlayer, and reset below needs it set. Easy mode
        // switches to hardComputer once roleCount exceeds 4.
        if(gobangactivity.gameMode == 1)
        {
            secondPlayer = easyComputer;
            if(gobangactivity.roleCount > 4)
                secondPlayer = hardComputer;
        } else
        if(gobangactivity.gameMode == 2)
            secondPlayer = mediumComputer;
        else
        if(gobangactivity.gameMode == 3)
            secondPlayer = humanPlayer;
        // A musicSetting of 0 starts playback through AppHelper; finishGame and the back and
        // give-up buttons stop it with AppHelper.stop(0).
        if(gobangactivity.musicSetting == 0)
            AppHelper.play(0, 0, true);
        // The cell list is filled before the reset(this) calls, so each player is handed a Board
        // whose getEmptyCells already lists every cell.
        buildEmptyCells();
        firstPlayer.reset(this);
        secondPlayer.reset(this);
        turnState = 1;
        // statePlaying is the state in which isPlaying accepts moves.
        gameState = statePlaying;
    }

    /**
     * Maps a pixel to a cell using half-open bands. With cellSize 36, boardLeft 160 and
     * gridPaddingX 10, x = 250 gives (250-170)/36 = 2.2, so column 2. A coordinate outside the
     * grid leaves that axis at -1, which names no cell.
     */
    private Point cellAt(float x, float y)
    {
        Point point = new Point(-1, -1);
        // The bands do not overlap, so at most one index matches on each axis.
        for(int i = 0; i < columns; i++)
            if(i * cellSize + gridPaddingX + boardLeft <= x && x < (i + 1) * cellSize + gridPaddingX + boardLeft)
                point.x = i;

        for(int j = 0; j < rows; j++)
            if(j * cellSize + boardTop <= y && y < (j + 1) * cellSize + boardTop)
                point.y = j;

        return point;
    }

    /**
     * Draws the drawable scaled into a new cellSize-square ARGB bitmap and stores it at index i,
     * so onDraw can draw pieces without rescaling them.
     */
    private void renderPieceBitmap(int i, Drawable drawable)
    {
        Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, cellSize, cellSize);
        drawable.draw(canvas);
        pieceBitmaps[i] = bitmap;
    }

    // Takes the five winning pieces off the player's move list; the fade overlay draws them instead.
    void removeWinningStones(int i, Point points[])
    {
        if(1 == i)
        {
            // Point equality compares x and y, so the win-line points match the stored moves with
            // the same coordinates.
            for(int j = 0; j < 5; j++)
                if(firstPlayer.getMoves().contains(points[j]))
                    firstPlayer.getMoves().remove(points[j]);

            return;
        }
        if(2 == i)
        {
            for(int k = 0; k < 5; k++)
                if(secondPlayer.getMoves().contains(points[k]))
                    secondPlayer.getMoves().remove(points[k]);

        }
    }

    /**
     * Placement is the inverse of cellAt. With cellSize 36, gridPaddingX 10 and boardLeft 160,
     * column 2 lands at x = 242, the left edge of the band that cellAt maps to column 2.
     */
    private void drawPiece(Canvas canvas, Point point, int i)
    {
        canvas.drawBitmap(pieceBitmaps[i], point.x * cellSize + gridPaddingX + boardLeft, point.y * cellSize + boardTop, paint);
    }

    /**
     * Same placement with a caller-supplied paint; the fade uses it to apply overlayPaint's alpha.
     */
    private void drawPieceWithPaint(Canvas canvas, Point point, int i, Paint paint)
    {
        canvas.drawBitmap(pieceBitmaps[i], point.x * cellSize + gridPaddingX + boardLeft, point.y * cellSize + boardTop, paint);
    }

    /**
     * Synchronized on the view. turnState goes to -1 before a move is placed, so later taps are
     * dropped until the turn is handed on.
     */
    private synchronized void handleBoardTouch(MotionEvent motionevent)
    {
        if(isHumanTurn())
        {
            Point point = cellAt(motionevent.getX(), motionevent.getY());
            // When no empty cell remains, the game ends with the stateLost result.
            if(emptyCells.size() > 0)
            {
                // A tap off the grid has a -1 coordinate and is never in emptyCells, so it changes
                // nothing and the turn stays.
                if(emptyCells.contains(point))
                {
                    turnState = -1;
                    firstPlayer.placeMove(secondPlayer.getMoves(), point);
                    if(activity.soundSetting == 0)
                        AppHelper.play(1, 1, false);
                    if(!firstPlayer.isWon())
                    {
                        // Only the three computer instances get a scheduled reply. humanPlayer
                        // gets turnState 2, so the next tap moves for the second player.
                        if(secondPlayer != easyComputer && secondPlayer != hardComputer && secondPlayer != mediumComputer)
                            turnState = 2;
                        else
                            aiHandler.scheduleAiMove();
                    } else
                    {
                        // turnState stays -1, so no further moves are taken. The winning stones
                        // leave the move list so that onDraw can fade them back in.
                        gameState = stateWin;
                        winningLine = firstPlayer.getWinLine();
                        removeWinningStones(1, winningLine);
                    }
                }
            } else
            {
                gameState = stateLost;
                finishGame();
            }
        } else
        if(turnState == 2)
        {
            // Reached only in human-versus-human games, because only a non-computer secondPlayer
            // sets turnState to 2.
            Point point = cellAt(motionevent.getX(), motionevent.getY());
            if(emptyCells.size() > 0)
            {
                if(emptyCells.contains(point))
                {
                    turnState = -1;
                    secondPlayer.placeMove(firstPlayer.getMoves(), point);
                    if(activity.soundSetting == 0)
                        AppHelper.play(1, 1, false);
                    if(!secondPlayer.isWon())
                    {
                        turnState = 1;
                    } else
                    {
                        // A win by the second player is reported with the stateLost result, the
                        // same as a computer win in MoveHandler.
                        gameState = stateLost;
                        winningLine = secondPlayer.getWinLine();
                        removeWinningStones(2, winningLine);
                    }
                }
            } else
            {
                gameState = stateLost;
                finishGame();
            }
        }
    }

    /**
     * Reports the result to the activity and hides overlayView.
     */
    private void finishGame()
    {
        if(gameState == stateWin)
        {
            AppHelper.stop(0);
            activity.result = gameState;
            // roleCount grows only when the beaten role is the highest one reached, so winning
            // again with an earlier role leaves it as it is.
            if(activity.selectedRole == activity.roleCount)
                activity.roleCount++;
            activity.saveSettings();
            activity.handler.sendEmptyMessage(5);
            activity.overlayView.setVisibility(GONE);
        } else
        if(gameState != statePlaying && gameState != stateIdle && gameState == stateLost)
        {
            AppHelper.stop(0);
            activity.result = gameState;
            activity.handler.sendEmptyMessage(5);
            activity.overlayView.setVisibility(GONE);
            return;
        }
    }

    private boolean isPlaying()
    {
        return gameState == statePlaying;
    }

    private boolean isHumanTurn()
    {
        return turnState == 1;
    }

    /**
     * Fills column by column; for a 2 by 2 grid the order is (0,0), (0,1), (1,0), (1,1). Clearing
     * first keeps repeated calls from adding duplicate cells.
     */
    private void buildEmptyCells()
    {
        emptyCells.clear();
        for(int i = 0; i < columns; i++)
        {
            for(int j = 0; j < rows; j++)
                emptyCells.add(new Point(i, j));

        }

    }

    @Override
    public final List getEmptyCells()
    {
        return emptyCells;
    }

    @Override
    public final int getColumns()
    {
        return columns;
    }

    @Override
    public final int getRows()
    {
        return rows;
    }

    /**
     * Draws back to front: background, the enemy panel on the left, the self panel on the right,
     * then pieces and the fade, so later bitmaps cover earlier ones.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        canvas.drawBitmap(boardBackground, 0.0F, 0.0F, null);
        // The left panel shifts by boardOffset/2 and the right by boardOffset*3/2; with
        // boardOffset 27, integer division gives 13 and 40 px.
        canvas.drawBitmap(enemyAvatar, 40 + boardOffset / 2, 35F, null);
        canvas.drawBitmap(enemyAvatarName, 20 + boardOffset / 2, 90F, null);
        canvas.drawBitmap(enemyCup, 100 + boardOffset / 2, 210F, null);
        canvas.drawBitmap(setupButton, 20 + boardOffset / 2 + setupPressOffset, 280 + setupPressOffset, null);
        canvas.drawBitmap(backButton, 20 + boardOffset / 2 + backPressOffset, 355 + backPressOffset, null);
        canvas.drawBitmap(selfAvatar, 695 + boardOffset * 3 / 2, 35F, null);
        canvas.drawBitmap(selfAvatarName, 655 + boardOffset * 3 / 2, 90F, null);
        canvas.drawBitmap(selfCup, 640 + boardOffset * 3 / 2, 210F, null);
        canvas.drawBitmap(rollbackButton, 655 + boardOffset * 3 / 2 + rollbackPressOffset, 280 + rollbackPressOffset, null);
        canvas.drawBitmap(giveUpButton, 655 + boardOffset * 3 / 2 + giveUpPressOffset, 355 + giveUpPressOffset, null);
        // Each player's moves except the last use the plain piece bitmap, and the last uses the
        // latest-piece bitmap. With no moves the index is -1 and nothing is drawn.
        int i = -1 + firstPlayer.getMoves().size();
        if(i >= 0)
        {
            for(int j = 0; j < i; j++)
                drawPiece(canvas, (Point)firstPlayer.getMoves().get(j), pieceNone);

            drawPiece(canvas, (Point)firstPlayer.getMoves().get(i), pieceBlack);
        }
        if(secondPlayer != null)
        {
            int k = -1 + secondPlayer.getMoves().size();
            if(k >= 0)
            {
                for(int l = 0; l < k; l++)
                    drawPiece(canvas, (Point)secondPlayer.getMoves().get(l), pieceWhite);

                drawPiece(canvas, (Point)secondPlayer.getMoves().get(k), pieceNewWhite);
            }
        }
        // stateRollback is set by a rollback tap and lasts one frame before play resumes.
        if(gameState == stateRollback)
            gameState = statePlaying;
        if((gameState == stateWin || gameState == stateLost) && giveUpPressOffset == 0)
        {
            overlayPaint.setAlpha(overlayAlpha);
            // Won stones use index 0, the player's piece, and lost ones use index 2, the
            // opponent's piece; both are drawn with the fading overlayPaint.
            drawPieceWithPaint(canvas, winningLine[0], gameState != stateWin ? pieceWhite : pieceNone, overlayPaint);
            drawPieceWithPaint(canvas, winningLine[1], gameState != stateWin ? pieceWhite : pieceNone, overlayPaint);
            drawPieceWithPaint(canvas, winningLine[2], gameState != stateWin ? pieceWhite : pieceNone, overlayPaint);
            drawPieceWithPaint(canvas, winningLine[3], gameState != stateWin ? pieceWhite : pieceNone, overlayPaint);
            drawPieceWithPaint(canvas, winningLine[4], gameState != stateWin ? pieceWhite : pieceNone, overlayPaint);
            // overlayAlpha climbs 0, 20, ..., 240 over 13 frames, then bounces between 240 and
            // 220, counting each drop from 240. The third drop, on the 17th frame, calls
            // finishGame, and the == test limits the call to that frame.
            if(overlayAlpha < 235)
                overlayAlpha = 20 + overlayAlpha;
            else
            {
                overlayAlpha = overlayAlpha - 20;
                animFrames = 1 + animFrames;
            }
            if(animFrames == 3)
                finishGame();
        }
        // Button actions run here, a frame after the tap, so the pressed offset is drawn once
        // before the action.
        if(setupPressOffset > 0)
        {
            setupPressOffset = 0;
            activity.handler.sendEmptyMessage(6);
            activity.overlayView.setVisibility(GONE);
            return;
        }
        if(backPressOffset > 0)
        {
            activity.handler.sendEmptyMessage(2);
            activity.overlayView.setVisibility(GONE);
            return;
        }
        // A rollback only needs its offset cleared here; onTouchEvent has already undone the
        // moves.
        if(rollbackPressOffset > 0)
        {
            rollbackPressOffset = 0;
            return;
        }
        // activity.result receives stateLost, which the give-up tap set.
        if(giveUpPressOffset > 0)
        {
            activity.result = gameState;
            activity.handler.sendEmptyMessage(5);
            activity.overlayView.setVisibility(GONE);
        }
    }

    /**
     * While playing, only ACTION_UP is handled, and not while turnState is -1. Buttons are
     * tested before the board. Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        if(isPlaying())
        {
            if(isPlaying() && motionevent.getAction() == MotionEvent.ACTION_UP && turnState != -1)
            {
                // Button boxes are open intervals at the same origins onDraw uses; for boardOffset
                // 27, the setup button's left edge is at 20 + 13 = 33 px.
                if(motionevent.getX() > (20 + boardOffset / 2) && motionevent.getX() < (20 + boardOffset / 2 + setupButton.getWidth()) && motionevent.getY() > 280F && motionevent.getY() < (280 + setupButton.getHeight()))
                {
                    setupPressOffset = 3;
                } else
                if(motionevent.getX() > (20 + boardOffset / 2) && motionevent.getX() < (20 + boardOffset / 2 + backButton.getWidth()) && motionevent.getY() > 355F && motionevent.getY() < (355 + backButton.getHeight()))
                {
                    backPressOffset = 3;
                    AppHelper.stop(0);
                } else
                if(motionevent.getX() > (655 + boardOffset * 3 / 2) && motionevent.getX() < (655 + boardOffset * 3 / 2 + rollbackButton.getWidth()) && motionevent.getY() > 280F && motionevent.getY() < (280 + rollbackButton.getHeight()))
                {
                    // On the human's turn, this undoes the last move of both players; on the
                    // second player's turn, the first player's last move, whose turn it is again.
                    // The freed cells go back into emptyCells.
                    gameState = stateRollback;
                    rollbackPressOffset = 3;
                    if(isHumanTurn())
                    {
                        int lastFirst = -1 + firstPlayer.getMoves().size();
                        if(lastFirst >= 0)
                        {
                            emptyCells.add((Point)firstPlayer.getMoves().get(lastFirst));
                            firstPlayer.getMoves().remove(lastFirst);
                        }
                        int lastSecond = -1 + secondPlayer.getMoves().size();
                        if(lastSecond >= 0)
                        {
                            emptyCells.add((Point)secondPlayer.getMoves().get(lastSecond));
                            secondPlayer.getMoves().remove(lastSecond);
                        }
                    } else
                    {
                        int lastFirst = -1 + firstPlayer.getMoves().size();
                        if(lastFirst >= 0)
                        {
                            emptyCells.add((Point)firstPlayer.getMoves().get(lastFirst));
                            firstPlayer.getMoves().remove(lastFirst);
                            turnState = 1;
                        }
                    }
                } else
                if(motionevent.getX() > (655 + boardOffset * 3 / 2) && motionevent.getX() < (655 + boardOffset * 3 / 2 + giveUpButton.getWidth()) && motionevent.getY() > 355F && motionevent.getY() < (355 + giveUpButton.getHeight()))
                {
                    // stateLost plus a nonzero giveUpPressOffset makes onDraw skip the fade and
                    // report at once.
                    gameState = stateLost;
                    giveUpPressOffset = 3;
                    AppHelper.stop(0);
                } else
                if(motionevent.getX() >= boardLeft && motionevent.getX() <= (boardLeft + cellSize * (columns - 1) + gridPaddingX * 3))
                {
                    handleBoardTouch(motionevent);
                }
            }
        } else
        if(gameState == stateLost || gameState == stateWin)
        {
            finishGame();
        }
        return true;
    }
}
