package com.cymero.fir.screen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cymero.fir.GobangActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Works the app as a player does on an 800 x 480 screen: touches go through the activity's
 * window, and each frame draws the screen that shows, as the display would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = RecordingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TouchScreen {
    /** Against the easy computer as black, these taps win on the diagonal from (9,5) to (5,9). */
    static final int[][] WINNING_TAPS = {{6, 6}, {4, 5}, {7, 6}, {8, 6}, {7, 7}, {6, 8}, {9, 5}, {5, 9}};

    void winAgainstTheEasyComputer() {
        for (int[] move : WINNING_TAPS) {
            cell(move[0], move[1]);
        }
        waitFor(GameView.class);
    }

    GobangActivity activity;

    @Before
    public void silence() {
        RecordingSoundPool.looping.clear();
        RecordingSoundPool.shortSounds = 0;
    }

    GobangActivity launch() {
        activity = Robolectric.buildActivity(GobangActivity.class).setup().get();
        frame();
        return activity;
    }

    View screen() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    Bitmap frame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        screen().draw(new Canvas(bitmap));
        shadowOf(getMainLooper()).idle();
        return bitmap;
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, int x, int y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        frame();
    }

    /** Taps cell (x, y) of the board. */
    void cell(int x, int y) {
        tap(188 + 36 * x, 24 + 36 * y);
    }

    /** Taps role n (1 to 8 on the chooser's grid), low in its cell, clear of the side chooser. */
    void role(int n) {
        tap(188 + 144 * ((n - 1) % 4), 190 + 144 * ((n - 1) / 4));
    }

    /** Taps the left (black) or right (white) half of the side chooser over role n. */
    void side(int n, boolean black) {
        tap((black ? 161 : 233) + 144 * ((n - 1) % 4), 110 + 144 * ((n - 1) / 4));
    }

    /** From the welcome screen: picks master n and confirms. */
    void chooseMaster(int n) {
        tap(680, 180);
        tap(60 + 160 * n, 230);
        tap(388, 339);
    }

    /** From the welcome screen with a save: start, the mode's button, and role n as black. */
    void startGame(int mode, int role) {
        tap(680, 270);
        tap(mode == 2 ? 690 : 630, 55 + 100 * mode);
        if (mode != 3) {
            role(role);
            side(role, true);
        }
    }

    /** Draws frames until the screen is of the given class, as the fade and the computer take. */
    void waitFor(Class<? extends View> screenClass) {
        for (int i = 0; i < 60 && !screenClass.isInstance(screen()); i++) {
            frame();
        }
    }
}
