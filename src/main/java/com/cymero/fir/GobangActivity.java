/*
 * Holds the game's state in public fields that each screen view reads and writes through the
 * activity passed to its constructor. The main-looper handler swaps screens by message number:
 * most numbers build a new screen, while 7 shows the board already built. While the activity is
 * resumed, a runnable that posts itself again invalidates the current screen every 40 ms. onCreate
 * sets the theme from the display width, prepares images and sound, listens for shutdown and
 * queues the welcome screen.
 */
package com.cymero.fir;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cymero.fir.bitmap.RoleImageLoader;
import com.cymero.fir.bitmap.SaveStore;
import com.cymero.fir.screen.GameBoardView;
import com.cymero.fir.screen.GameView;
import com.cymero.fir.screen.MasterSelectView;
import com.cymero.fir.screen.ModeSelectView;
import com.cymero.fir.screen.RoleSelectView;
import com.cymero.fir.screen.SetupView;
import com.cymero.fir.screen.WelcomeView;
import com.cymero.fir.service.ShutdownReceiver;

/**
 * 五子棋: holds the game's state for the screens and shows the screen that each message asks for.
 */
public class GobangActivity extends Activity
{

    /**
     * 1 for a screen 800 px wide, 2 for a wider one, where the screens shift by screenOffset.
     */
    public int theme = 1;
    public int screenOffset = 0;
    /**
     * The layout of the 13 x 13 board between the side panels of GameBoardView.
     */
    public int boardColumns = 13;
    public int boardRows = 13;
    /**
     * With these values, the tests' taps at 188 + 36 * x and 24 + 36 * y fall half a cell (18 px)
     * past boardLeft + boardPaddingX = 170 and past boardTop = 6.
     */
    public int boardLeft = 160;
    public int boardTop = 6;
    public int boardPaddingX = 10;
    public int cellSize = 36;

    /**
     * Saved: master 0 until one is chosen, roleCount roles unlocked, settings 0 for on.
     */
    public int master = 0;
    public int roleCount = 1;
    public int musicSetting = 0;
    public int soundSetting = 0;
    public int extraMode = 0;

    /**
     * RulesTest shows it becomes 1 when a different master replaces an earlier one, and stays 0 on
     * a first choice or on choosing the same one again.
     */
    public int masterChanged = 0;
    /**
     * 1 easy computer, 2 hard computer, 3 two players.
     */
    public int gameMode = 1;
    public int selectedRole = 1;
    /**
     * 1 plays black.
     */
    public int side = 1;
    /**
     * 3 win, 4 lose.
     */
    public int result = 0;
    public Bitmap[][] roleBitmaps;

    /**
     * A blank 150 x 50 view, placed at the bottom over the board each time the board is shown.
     */
    public View overlayView;
    private View screen;
    private GameBoardView boardView;
    private final ShutdownReceiver shutdownReceiver = new ShutdownReceiver();

    /**
     * Reads screen, which the welcome message queued in onCreate sets before onResume's first post
     * of this runnable runs.
     */
    private final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            screen.invalidate();
            handler.postDelayed(this, 40L);
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
                case 0:
                    show(new WelcomeView(GobangActivity.this, GobangActivity.this));
                    break;
                case 1:
                    show(new MasterSelectView(GobangActivity.this, GobangActivity.this));
                    break;
                case 2:
                case 9:
                    show(new ModeSelectView(GobangActivity.this, GobangActivity.this));
                    break;
                // In two-player mode, 3 and 8 skip the role chooser and fall through to a new
                // game.
                case 3:
                case 8:
                    if (gameMode != 3)
                    {
                        show(new RoleSelectView(GobangActivity.this, GobangActivity.this));
                        break;
                    }
                    // Two players have no role to choose: a new game at once.
                case 4:
                    // Replaces the board and so discards any game in progress; case 7 shows
                    // whichever board was built last.
                    boardView = new GameBoardView(GobangActivity.this, GobangActivity.this);
                    // A new game is shown like the one in progress.
                case 7:
                    show(boardView);
                    // setContentView in show drops every earlier view, so the overlay has to be
                    // added again after each show of the board.
                    addContentView(overlayView, new FrameLayout.LayoutParams(150, 50, Gravity.BOTTOM));
                    overlayView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    show(new GameView(GobangActivity.this, GobangActivity.this));
                    break;
                case 6:
                    show(new SetupView(GobangActivity.this, GobangActivity.this));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On a display wider than 800 px, theme 2 is used and screens shift by 27.
        if (getResources().getDisplayMetrics().widthPixels > 800)
        {
            theme = 2;
            screenOffset = 27;
        }
        RoleImageLoader.init(this);
        AppHelper.init(this);
        registerReceiver(shutdownReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));
        overlayView = new View(this);
        // Queued rather than shown at once, so the welcome screen appears after onCreate returns.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        handler.post(frame);
    }

    @Override
    protected void onPause()
    {
        // The redraw loop stops while the activity is paused and restarts in onResume.
        handler.removeCallbacks(frame);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Drops the redraw loop and any screen messages still queued, so no screen is built for a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(shutdownReceiver);
        super.onDestroy();
    }

    private void show(View view)
    {
        // Kept so that the redraw loop can invalidate it.
        screen = view;
        setContentView(view);
    }

    public void saveSettings()
    {
        SaveStore.saveSettings();
    }
}
