/*
 * Works each player's job from launch through TouchScreen's taps and frames. Each test checks the
 * screen class shown, the activity's fields, colours at sample pixels of drawn frames and the
 * sound streams that RecordingSoundPool records. Taps and pixels sit at fixed coordinates of an
 * 800 x 480 screen, so moving a button or changing a colour on a screen breaks these tests.
 */
package com.cymero.fir.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.WindowManager;

import com.cymero.fir.ai.heuristic.DefenseStrategyPlayer;
import com.cymero.fir.ai.heuristic.HumanPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each job that ../shared/JOBS.md lists, worked from the launch as a player would.
 */
public class JobsTest extends TouchScreen {
    /**
     * Colours expected at the sampled pixels; RulesTest also uses LOCKED_ROLE.
     */
    static final int WELCOME_BG = Color.rgb(0x1E, 0x3A, 0x5F);
    static final int START_GAME = Color.rgb(0xF0, 0xD0, 0x70);
    static final int LOCKED_ROLE = Color.rgb(0x50, 0x50, 0x50);
    static final int WIN = Color.rgb(0xF0, 0xC0, 0x30);
    static final int LOSE = Color.rgb(0x60, 0x70, 0x90);
    @Test
    public void launchShowsTheWelcomeScreenFullScreenInLandscape() throws Exception {
        launch();
        assertTrue(screen() instanceof WelcomeView);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        Bitmap welcome = frame();
        // (680, 155) samples a welcome button; (680, 245) shows the plain background until a
        // master is saved.
        assertEquals(Color.rgb(0xE0, 0xB0, 0x40), welcome.getPixel(680, 155));
        assertEquals("no save, no start game", WELCOME_BG, welcome.getPixel(680, 245));
        // frame idles the looper for 40 ms, which is long enough for the activity's redraw
        // runnable to invalidate the screen again.
        shadowOf(screen()).clearWasInvalidated();
        frame();
        assertTrue("redrawn frame after frame", shadowOf(screen()).wasInvalidated());
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/welcome.png")) {
            welcome.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void chooseAMaster() {
        launch();
        // Tapping confirm at (388, 339) before choosing a portrait leaves the master chooser
        // showing.
        tap(680, 180);
        tap(388, 339);
        assertTrue("confirm waits for a choice", screen() instanceof MasterSelectView);
        // x = 380 is 60 + 160 * 2, the second portrait as chooseMaster computes it.
        tap(380, 230);
        assertEquals("frame on the second portrait", Color.rgb(0xFF, 0xD7, 0x00), frame().getPixel(317, 225));
        // (60, 455) is the back button.
        tap(60, 455);
        assertTrue(screen() instanceof WelcomeView);
        assertEquals("back chooses nothing", 0, activity.master);
        chooseMaster(2);
        assertTrue(screen() instanceof WelcomeView);
        assertEquals(2, activity.master);
        // Once a master is saved, the welcome screen draws its start-game button at this point.
        assertEquals(START_GAME, frame().getPixel(680, 245));
    }

    @Test
    public void chooseAMode() {
        launch();
        chooseMaster(1);
        // Start, then (630, 155), which startGame gives for mode 1 (55 + 100 * 1).
        tap(680, 270);
        tap(630, 155);
        assertEquals(1, activity.gameMode);
        assertTrue(screen() instanceof RoleSelectView);
        tap(60, 455);
        tap(690, 255);
        assertEquals(2, activity.gameMode);
        assertTrue(screen() instanceof RoleSelectView);
        // Two backs lead from the role chooser to the mode chooser and then to the welcome screen.
        tap(60, 455);
        tap(60, 455);
        assertTrue(screen() instanceof WelcomeView);
    }

    @Test
    public void chooseAnOpponentAndASide() {
        launch();
        chooseMaster(1);
        tap(680, 270);
        tap(630, 155);
        Bitmap roles = frame();
        // With roleCount 1, role 1's cell at x = 185 is drawn, and role 2's cell, one 144-px
        // column further on at 329, is greyed.
        assertNotEquals(LOCKED_ROLE, roles.getPixel(185, 110));
        assertEquals(LOCKED_ROLE, roles.getPixel(329, 110));
        role(2);
        side(2, true);
        assertTrue("a locked role does nothing", screen() instanceof RoleSelectView);
        role(1);
        assertEquals("black half of the side chooser", Color.rgb(0x11, 0x11, 0x11), frame().getPixel(161, 110));
        // The white half sets side to 2 and starts the game.
        side(1, false);
        assertTrue(screen() instanceof GameBoardView);
        assertEquals(1, activity.selectedRole);
        assertEquals(2, activity.side);
        assertTrue(((GameBoardView) screen()).firstPlayer.getMoves().isEmpty());
    }

    @Test
    public void playTheComputer() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        GameBoardView board = (GameBoardView) screen();
        // Easy mode with one role unlocked gets the DefenseStrategyPlayer.
        assertTrue(board.secondPlayer instanceof DefenseStrategyPlayer);
        cell(6, 6);
        assertEquals(new Point(6, 6), board.firstPlayer.getMoves().get(0));
        // The answer comes within the frames of the tap itself, with no waitFor.
        assertEquals("the computer answers", 1, board.secondPlayer.getMoves().size());
        Point answer = (Point) board.secondPlayer.getMoves().get(0);
        cell(answer.x, answer.y);
        assertEquals("a taken cell does nothing", 1, board.firstPlayer.getMoves().size());
        // Starts at 1 because (6, 6) was already tapped.
        for (int i = 1; i < WINNING_TAPS.length; i++) {
            cell(WINNING_TAPS[i][0], WINNING_TAPS[i][1]);
        }
        // Eight stones were placed; the five of the winning line leave the list, and 8 - 5 = 3.
        assertEquals("the winning five come off to fade in", 3, board.firstPlayer.getMoves().size());
        waitFor(GameView.class);
        assertEquals(3, activity.result);
        assertEquals(WIN, frame().getPixel(400, 150));
    }

    @Test
    public void twoPlayersTakeTurnsAndEitherCanWin() {
        launch();
        chooseMaster(1);
        startGame(3, 0);
        assertTrue(((GameBoardView) screen()).secondPlayer instanceof HumanPlayer);
        // The first player fills row 0 from x = 0 to 4 and wins at (4, 0) before the second player
        // can place a fifth stone on row 1.
        for (int x = 0; x < 5; x++) {
            cell(x, 0);
            if (x < 4) {
                cell(x, 1);
            }
        }
        waitFor(GameView.class);
        assertEquals(3, activity.result);
        // (420, 315) starts a new game on a new board.
        tap(420, 315);
        assertTrue(screen() instanceof GameBoardView);
        for (int x = 0; x < 5; x++) {
            // This time the first player's fifth stone goes to (12, 0), so the second player's (4,
            // 1) completes row 1 and the result is 4.
            cell(x == 4 ? 12 : x, 0);
            cell(x, 1);
        }
        waitFor(GameView.class);
        assertEquals(4, activity.result);
        assertEquals(LOSE, frame().getPixel(400, 150));
    }

    @Test
    public void rollbackGiveUpAndBack() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        GameBoardView board = (GameBoardView) screen();
        cell(6, 6);
        Point answer = (Point) board.secondPlayer.getMoves().get(0);
        // Rollback at (720, 310) takes back both the player's stone and the computer's answer and
        // frees their cells.
        tap(720, 310);
        assertTrue(board.firstPlayer.getMoves().isEmpty());
        assertTrue(board.secondPlayer.getMoves().isEmpty());
        assertTrue(board.getEmptyCells().contains(new Point(6, 6)));
        assertTrue(board.getEmptyCells().contains(answer));
        // Giving up at (720, 385) counts as a loss.
        tap(720, 385);
        assertTrue(screen() instanceof GameView);
        assertEquals(4, activity.result);
        // Playing again starts the looping music anew.
        tap(420, 315);
        assertFalse(RecordingSoundPool.looping.isEmpty());
        // (85, 385) on the board leads to the mode chooser.
        tap(85, 385);
        assertTrue(screen() instanceof ModeSelectView);
        assertTrue("back stops the music", RecordingSoundPool.looping.isEmpty());
    }

    @Test
    public void setupAppliesAndReturnsToTheGame() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        GameBoardView board = (GameBoardView) screen();
        cell(6, 6);
        // Setup is at (85, 310); (575, 275) turns the music off, (575, 195) turns the sound off
        // and (400, 350) applies.
        tap(85, 310);
        assertTrue(screen() instanceof SetupView);
        tap(575, 275);
        tap(575, 195);
        tap(400, 350);
        // Applying returns to the same board object with its stones kept, one for each side.
        assertSame(board, screen());
        assertEquals(2, board.firstPlayer.getMoves().size() + board.secondPlayer.getMoves().size());
        assertEquals(1, activity.musicSetting);
        assertEquals(1, activity.soundSetting);
        assertTrue("music off stops it", RecordingSoundPool.looping.isEmpty());
        tap(85, 310);
        // (435, 275) turns the music back on.
        tap(435, 275);
        tap(400, 350);
        assertEquals(0, activity.musicSetting);
        assertFalse("music on starts it", RecordingSoundPool.looping.isEmpty());
    }

    @Test
    public void resultScreenLeadsOn() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        winAgainstTheEasyComputer();
        assertEquals("the win unlocks role 2", 2, activity.roleCount);
        // (535, 315) plays the next role on a new board.
        tap(535, 315);
        assertTrue(screen() instanceof GameBoardView);
        assertEquals("play next", 2, activity.selectedRole);
        tap(720, 385);
        assertTrue(screen() instanceof GameView);
        tap(420, 315);
        assertTrue(screen() instanceof GameBoardView);
        assertEquals("play again", 2, activity.selectedRole);
        tap(720, 385);
        // (290, 315) returns to the role chooser.
        tap(290, 315);
        assertTrue(screen() instanceof RoleSelectView);
    }

    @Test
    public void progressAndSettingsOutliveARelaunch() {
        launch();
        chooseMaster(3);
        startGame(1, 1);
        tap(85, 310);
        tap(575, 275);
        tap(400, 350);
        winAgainstTheEasyComputer();
        // The relaunched activity has to bring master, roleCount and the settings back from the
        // saved preferences.
        activity.finish();
        launch();
        assertEquals(START_GAME, frame().getPixel(680, 245));
        assertEquals(3, activity.master);
        assertEquals(2, activity.roleCount);
        assertEquals(1, activity.musicSetting);
    }

    @Test
    public void musicLoopsAndStonesSound() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        // One looping stream, the music, is playing once the game starts.
        assertEquals(1, RecordingSoundPool.looping.size());
        cell(6, 6);
        assertEquals("the player's stone and the computer's", 2, RecordingSoundPool.shortSounds);
        tap(85, 310);
        // Only the sound is turned off; the next two stones add no short sound.
        tap(575, 195);
        tap(400, 350);
        cell(8, 8);
        assertEquals("sound off", 2, RecordingSoundPool.shortSounds);
    }

    @Test
    public void shutdownStopsTheMusic() {
        launch();
        chooseMaster(1);
        startGame(1, 1);
        activity.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        // A frame lets the broadcast reach the receiver; the toast text and the stopped music are
        // the effects it leaves.
        frame();
        assertEquals("power button clicked", ShadowToast.getTextOfLatestToast());
        assertTrue(RecordingSoundPool.looping.isEmpty());
    }
}
