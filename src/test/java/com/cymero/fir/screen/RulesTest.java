/*
 * Checks the rules behind the jobs. Some tests set the activity's fields directly after launch and
 * then work the screens through TouchScreen; one builds a GameBoardView outright to see which
 * computer it picks.
 */
package com.cymero.fir.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.cymero.fir.ai.heuristic.DefenseStrategyPlayer;
import com.cymero.fir.ai.heuristic.FallbackPlayer;
import com.cymero.fir.ai.heuristic.OffenseStrategyPlayer;
import com.cymero.fir.bitmap.SaveStore;

import org.junit.Test;

/**
 * The rules that the jobs rest on: progress, the choice of computer and unlocking.
 */
public class RulesTest extends TouchScreen {

    @Test
    public void onlySwitchingFromAnEarlierMasterResetsProgress() {
        launch();
        // roleCount is preset to 4. It survives master 1 chosen while master is still 0 and chosen
        // again; only the switch to master 2 resets it and sets masterChanged.
        activity.roleCount = 4;
        chooseMaster(1);
        assertEquals("a first choice keeps progress", 4, activity.roleCount);
        chooseMaster(1);
        assertEquals(4, activity.roleCount);
        assertEquals(0, activity.masterChanged);
        chooseMaster(2);
        assertEquals(1, activity.roleCount);
        assertEquals(1, activity.masterChanged);
        // Start, then hard mode at (690, 255).
        tap(680, 270);
        tap(690, 255);
        assertTrue("hard after a change still chooses a role", screen() instanceof RoleSelectView);
    }

    @Test
    public void theComputerFollowsModeAndProgress() {
        launch();
        activity.master = 1;
        activity.gameMode = 1;
        activity.roleCount = 4;
        // The computer follows gameMode and roleCount when the board is built: easy mode with 4
        // roles gives the defence player, easy with 5 the fallback, and hard mode the offence
        // player.
        assertTrue(new GameBoardView(activity, activity).secondPlayer instanceof DefenseStrategyPlayer);
        activity.roleCount = 5;
        assertTrue(new GameBoardView(activity, activity).secondPlayer instanceof FallbackPlayer);
        activity.gameMode = 2;
        assertTrue(new GameBoardView(activity, activity).secondPlayer instanceof OffenseStrategyPlayer);
    }

    @Test
    public void aWinBelowTheHighestUnlockedRoleUnlocksNothing() {
        launch();
        chooseMaster(1);
        // Role 1 is below roleCount 3, so the win leaves roleCount at 3.
        activity.roleCount = 3;
        startGame(1, 1);
        winAgainstTheEasyComputer();
        assertEquals(3, activity.result);
        assertEquals(3, activity.roleCount);
    }

    @Test
    public void aTapDuringTheWinningFadeStillUnlocksTheNextRole() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        for (int[] move : WINNING_TAPS) {
            cell(move[0], move[1]);
        }
        // (0, 0) is tapped during the fade, with no waitFor; the unlock and its save still happen,
        // and SaveStore.load()[1] is roleCount.
        cell(0, 0);
        assertTrue(screen() instanceof GameView);
        assertEquals(3, activity.result);
        assertEquals(2, activity.roleCount);
        assertEquals(2, SaveStore.load()[1]);
    }

    @Test
    public void theLastRoleShowsInFullOnceUnlocked() {
        launch();
        chooseMaster(3);
        // All 16 roles are unlocked, and the sampled pixel lies in the last role's cell on the
        // hard-mode chooser.
        activity.roleCount = 16;
        tap(680, 270);
        tap(690, 255);
        assertNotEquals(JobsTest.LOCKED_ROLE, frame().getPixel(617, 254));
    }

    @Test
    public void aTapOffTheGridPlacesNothingAndRollbackTakesTheLastStone() {
        launch();
        chooseMaster(1);
        startGame(3, 0);
        GameBoardView board = (GameBoardView) screen();
        cell(6, 6);
        // Row 12's cell centre is at 24 + 36 * 12 = 456, so y = 477 is 21 px below it, more than
        // half a 36-px cell, and off the grid.
        tap(404, 477);
        assertTrue("below the grid", board.secondPlayer.getMoves().isEmpty());
        // In two-player mode, rollback takes back only the last stone, and the turn returns to the
        // first player.
        tap(720, 310);
        assertTrue(board.firstPlayer.getMoves().isEmpty());
        assertTrue(board.getEmptyCells().contains(new Point(6, 6)));
        cell(7, 7);
        assertEquals("the first player's turn again", new Point(7, 7), board.firstPlayer.getMoves().get(0));
    }
}
