/*
 * Holds a player's moves and the board size, and detects whether the latest move completes five in
 * a row. reset binds a Board, takes its empty cells and dimensions and clears moves, so it has to
 * run before the win checks. isWon and getWinLine scan outward from the last move along the
 * horizontal, vertical and both diagonal axes, counting only points contained in moves. placeMove
 * is left to subclasses.
 */
package com.cymero.fir.ai.search;

import android.graphics.Point;

import com.cymero.fir.ai.strategy.GomokuGame;
import com.cymero.fir.screen.Board;

import java.util.ArrayList;
import java.util.List;

public abstract class GomokuBoard implements GomokuGame {
    protected int width;
    protected int height;
    /**
     * Raw list of Point; contains relies on Point equality by x and y, which is how every scan
     * below tests a cell.
     */
    protected List moves = new ArrayList(200);
    /**
     * Taken from board.getEmptyCells() in reset; HumanPlayer removes each placed move from it.
     */
    protected List freeCells;
    protected Board board;
    /**
     * Scratch point reused by isWon for every probe; each call overwrites it.
     */
    private final Point cursor = new Point(0, 0);

    @Override
    public final void reset(Board board) {
        this.board = board;
        this.freeCells = board.getEmptyCells();
        this.width = board.getColumns();
        this.height = board.getRows();
        // Clearing moves means the win checks see only moves placed since this reset.
        this.moves.clear();
    }

    @Override
    public final List getMoves() {
        return this.moves;
    }

    @Override
    public final boolean isWon() {
        // Fewer than five moves can never form five, so the scans are skipped.
        if (this.moves.size() >= 5) {
            int i1 = 0;
            Point point1 = (Point) this.moves.get(this.moves.size() - 1);

            // 横向查找
            int row = point1.x;
            // x is bounded by width and y by height in the loops below, despite the names row and
            // column.
            int column = point1.y;
            cursor.x = row;
            cursor.y = column;

            // Counts the last move as 1 and walks left while the cell is in moves. For example,
            // with the last move at (7,7), (6,7) and (5,7) present and (4,7) absent, i1 ends at 3.
            for (i1 = 1, cursor.x--; moves.contains(cursor) && cursor.x >= 0 && i1 < 5; i1++, cursor.x--) {
                ;
            }

            if (i1 >= 5) {
                // 大于五都算
                return true;
            }
            // The rightward walk restarts the cursor at the last move but keeps i1, so both halves
            // add up. Continuing the example, (8,7) and (9,7) bring i1 to 5 and the method returns
            // true.
            for (cursor.x = row, cursor.y = column, cursor.x++; moves.contains(cursor) && cursor.x < width
                    && i1 < 5; i1++, cursor.x++) {
                ;
            }
            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            // 纵向查找
            cursor.x = row;
            cursor.y = column;
            // Each new axis resets i1 to 1, so the count from the previous axis never carries
            // over.
            for (i1 = 1, cursor.y--; moves.contains(cursor) && cursor.y >= 0; i1++, cursor.y--) {
                ;
            }

            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            for (cursor.x = row, cursor.y = column, cursor.y++; moves.contains(cursor) && cursor.y < height
                    && i1 < 5; i1++, cursor.y++) {
                ;
            }

            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            // 一条斜线的查找
            cursor.x = row;
            cursor.y = column;
            // This diagonal steps x-1,y+1 first and x+1,y-1 on the way back.
            for (i1 = 1, cursor.x--, cursor.y++; moves.contains(cursor) && cursor.x >= 0 && cursor.y < height; i1++, cursor.x--, cursor.y++) {
                ;
            }

            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            for (cursor.x = row, cursor.y = column, cursor.x++, cursor.y--; moves.contains(cursor) && cursor.x < width && cursor.y >= 0
                    && i1 < 5; i1++, cursor.x++, cursor.y--) {
                ;
            }

            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            // 另一条斜线的查找
            cursor.x = row;
            cursor.y = column;
            for (i1 = 1, cursor.x--, cursor.y--; moves.contains(cursor) && cursor.x >= 0 && cursor.y >= 0; i1++, cursor.x--, cursor.y--) {
                ;
            }

            if (i1 >= 5){
                // 大于五都算
                return true;
            }

            for (cursor.x = row, cursor.y = column, cursor.x++, cursor.y++; moves.contains(cursor) && cursor.x < width && cursor.y < height
                    && i1 < 5; i1++, cursor.x++, cursor.y++) {
                ;
            }

            return i1 >= 5;
        }
        return false;
    }

    @Override
    public final Point[] getWinLine() {
        // Requires at least one move, since it reads the last element. point[0] is always that
        // move, and the scans fill the rest in the same axis order as isWon.
        Point point1 = (Point) this.moves.get(this.moves.size() - 1);
        Point[] point = new Point[5];
        // A local cursor shadows the field, so this method leaves the shared cursor untouched.
        Point cursor = new Point(point1.x, point1.y);
        point[0] = new Point(cursor.x, cursor.y);

        int i = 1;

        // 横向查找
        int row = point1.x;
        int column = point1.y;
        // i indexes the next free slot, so leftward points go to point[1] onward and rightward
        // points follow them.
        for (i = 1, cursor.x--; moves.contains(cursor) && cursor.x >= 0 && i < 5; i++, cursor.x--) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        for (cursor.x = row, cursor.y = column, cursor.x++; moves.contains(cursor) && cursor.x < width && i < 5; i++, cursor.x++) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        // A fresh array per axis keeps points from a failed axis out of the returned line.
        point = new Point[5];
        cursor.x = row;
        cursor.y = column;
        point[0] = new Point(cursor.x, cursor.y);

        // 纵向查找
        for (i = 1, cursor.y--; moves.contains(cursor) && cursor.y >= 0; i++, cursor.y--) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        for (cursor.x = row, cursor.y = column, cursor.y++; moves.contains(cursor) && cursor.y < height && i < 5; i++, cursor.y++) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        point = new Point[5];
        cursor.x = row;
        cursor.y = column;
        point[0] = new Point(cursor.x, cursor.y);

        // 一条斜线的查找
        for (i = 1, cursor.x--, cursor.y++; moves.contains(cursor) && cursor.x >= 0 && cursor.y < height; i++, cursor.x--, cursor.y++) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        for (cursor.x = row, cursor.y = column, cursor.x++, cursor.y--; moves.contains(cursor) && cursor.x < width && cursor.y >= 0
                && i < 5; i++, cursor.x++, cursor.y--) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        point = new Point[5];
        cursor.x = row;
        cursor.y = column;
        point[0] = new Point(cursor.x, cursor.y);
        // 另一条斜线的查找
        for (i = 1, cursor.x--, cursor.y--; moves.contains(cursor) && cursor.x >= 0 && cursor.y >= 0; i++, cursor.x--, cursor.y--) {
            point[i] = new Point(cursor.x, cursor.y);
        }

        if (i >= 5)
            return point;

        for (cursor.x = row, cursor.y = column, cursor.x++, cursor.y++; moves.contains(cursor) && cursor.x < width && cursor.y < height
                && i < 5; i++, cursor.x++, cursor.y++) {
            point[i] = new Point(cursor.x, cursor.y);
        }
        if (i >= 5)
            return point;

        // Null when no axis holds five in moves.
        return null;
    }

}
