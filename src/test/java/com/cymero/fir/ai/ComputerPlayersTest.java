/*
 * Plays each computer player from StrategyFactory against a HumanPlayer on a 13 x 13 board stub
 * whose empty cells are the test's own list. stone puts a stone straight onto one side's move list
 * and frees nothing else, so positions are set up without taking turns. answer then asks the
 * computer for one move and checks that it took a free cell. The cases cover the factory's range,
 * opening replies, winning before blocking, blocking a four and detecting five in a row in four
 * directions.
 */
package com.cymero.fir.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.cymero.fir.ai.heuristic.HumanPlayer;
import com.cymero.fir.ai.strategy.GomokuGame;
import com.cymero.fir.screen.Board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerPlayersTest {
    /**
     * newGame fills this list and each loop pass clears it, because newGame adds all 169 cells
     * again.
     */
    private final List<Point> cells = new ArrayList<>();
    private final Board board = new Board() {
        public List getEmptyCells() {
            return cells;
        }

        public int getColumns() {
            return 13;
        }

        public int getRows() {
            return 13;
        }
    };
    private final HumanPlayer player = new HumanPlayer();

    /** A new 13 x 13 game between the player and the computer. */
    private GomokuGame newGame(int computerIndex) {
        for (int x = 0; x < 13; x++) {
            for (int y = 0; y < 13; y++) {
                cells.add(new Point(x, y));
            }
        }
        // The factory hands back one shared instance per index, so each game resets it first.
        GomokuGame computer = StrategyFactory.getStrategy(computerIndex);
        player.reset(board);
        computer.reset(board);
        return computer;
    }

    private static void stone(GomokuGame side, List<Point> cells, int x, int y) {
        side.getMoves().add(new Point(x, y));
        cells.remove(new Point(x, y));
    }

    private Point answer(GomokuGame computer) {
        // A null point leaves the choice to the computer; its move is the last one on its list and
        // must no longer be among the free cells.
        computer.placeMove(player.getMoves(), null);
        Point move = (Point) computer.getMoves().get(computer.getMoves().size() - 1);
        assertFalse("the answer takes a free cell", cells.contains(move) || player.getMoves().contains(move));
        return move;
    }

    @Test
    public void eachComputerPlayerAnswersAsACall() {
        assertSame(StrategyFactory.getStrategy(1), StrategyFactory.getStrategy(1));
        assertNull(StrategyFactory.getStrategy(0));
        assertNull(StrategyFactory.getStrategy(4));
        for (int index = 1; index <= 3; index++) {
            GomokuGame computer = newGame(index);
            player.placeMove(computer.getMoves(), new Point(6, 6));
            // The computer answers the centre stone one cell to its left.
            assertEquals("beside the first stone", new Point(5, 6), answer(computer));
            cells.clear();
        }
    }

    @Test
    public void anOpenerOnTheEdgeIsAnsweredInTheCentre() {
        GomokuGame computer = newGame(1);
        player.placeMove(computer.getMoves(), new Point(0, 3));
        // (6, 6) is the middle of columns and rows 0 to 12.
        assertEquals(new Point(6, 6), answer(computer));
    }

    @Test
    public void stonesThatMakeNoLineStillGetAnAnswer() {
        GomokuGame computer = newGame(1);
        stone(player, cells, 0, 0);
        player.placeMove(computer.getMoves(), new Point(12, 12));
        answer(computer);
    }

    @Test
    public void theComputerCompletesItsOwnFiveBeforeBlocking() {
        for (int index = 1; index <= 3; index++) {
            GomokuGame computer = newGame(index);
            // Both sides hold four in a row. The computer's four, from x = 0 to 3 on row 0, can
            // only be completed at (4, 0), so taking that cell must come before blocking the
            // player at (4, 5) or (9, 5).
            for (int x = 5; x < 9; x++) {
                stone(player, cells, x, 5);
                stone(computer, cells, x - 5, 0);
            }
            assertEquals(new Point(4, 0), answer(computer));
            assertTrue(computer.isWon());
            cells.clear();
        }
    }

    @Test
    public void theComputerBlocksAFour() {
        for (int index = 1; index <= 3; index++) {
            GomokuGame computer = newGame(index);
            // (4, 5) closes the left end of the player's four on row 5, so (9, 5) is the only
            // block; (12, 12) gives the computer a second stone far away.
            stone(computer, cells, 4, 5);
            stone(computer, cells, 12, 12);
            for (int x = 5; x < 9; x++) {
                stone(player, cells, x, 5);
            }
            assertEquals(new Point(9, 5), answer(computer));
            cells.clear();
        }
    }

    @Test
    public void fiveInARowWinsInEachDirectionAndFourDoesNot() {
        int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int[] d : directions) {
            newGame(1);
            List<Point> line = new ArrayList<>();
            // The start cell, k = 0, goes last, so the five is completed at one end of the line;
            // isWon must stay false before each stone.
            for (int k : new int[] {1, 2, 3, 4, 0}) {
                assertFalse(player.isWon());
                line.add(new Point(4 + d[0] * k, 6 + d[1] * k));
                player.placeMove(null, line.get(line.size() - 1));
            }
            assertTrue(player.isWon());
            // Compared as sets, so the order of the win line is not tested.
            assertEquals(new HashSet<>(line), new HashSet<>(Arrays.asList(player.getWinLine())));
            // Removes by index the fifth stone placed, (4, 6), leaving four in line.
            player.getMoves().remove(4);
            assertNull("four is no win line", player.getWinLine());
            cells.clear();
        }
    }
}
