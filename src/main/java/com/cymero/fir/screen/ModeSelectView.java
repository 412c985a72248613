/*
 * Lets the player pick a game mode before the game screen opens. A touch on a button stores
 * gameMode on the activity and sets that button's press offset. The next onDraw draws the button
 * shifted by that offset and sends a message to the activity's handler. The hard button sends
 * message 8 instead of 3 when masterChanged is nonzero, and the back button sends message 0. A
 * theme other than 1 swaps the background and moves the three mode buttons 27 px to the right.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;

public final class ModeSelectView extends BaseView
{

    /**
     * Each is 0 or 3; a tap sets 3, which draws the button 3 px lower-right and makes onDraw act.
     */
    int humanPressOffset;
    int computerHardPressOffset;
    int computerEasyPressOffset;
    int backPressOffset;
    Bitmap menuBackground;
    Bitmap hardComputerButton;
    Bitmap easyComputerButton;
    Bitmap humanButton;
    Bitmap backButton;

    public ModeSelectView(Context context, GobangActivity gobangactivity)
    {
        super(context, gobangactivity);
        humanPressOffset = 0;
        computerHardPressOffset = 0;
        computerEasyPressOffset = 0;
        backPressOffset = 0;
        if(activity.theme == 1)
            menuBackground = BitmapFactory.decodeResource(getResources(), R.drawable.menu_bg);
        else
        {
            menuBackground = BitmapFactory.decodeResource(getResources(), R.drawable.menu_bg_2);
            boardOffset = 27;
        }
        hardComputerButton = BitmapFactory.decodeResource(getResources(), R.drawable.hardcomputer);
        easyComputerButton = BitmapFactory.decodeResource(getResources(), R.drawable.easycomputer);
        humanButton = BitmapFactory.decodeResource(getResources(), R.drawable.humanhuman);
        backButton = BitmapFactory.decodeResource(getResources(), R.drawable.menu_back);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawBitmap(menuBackground, 0.0F, 0.0F, null);
        canvas.drawBitmap(backButton, 10F, 480 - backButton.getHeight(), null);
        // Easy sits at y 120, hard at y 220 and 60 px further right, and human at y 320; each gets
        // the same offset in onTouchEvent's hit tests.
        canvas.drawBitmap(humanButton, 540 + boardOffset + humanPressOffset, 320 + humanPressOffset, null);
        canvas.drawBitmap(hardComputerButton, 600 + boardOffset + computerHardPressOffset, 220 + computerHardPressOffset, null);
        canvas.drawBitmap(easyComputerButton, 540 + boardOffset + computerEasyPressOffset, 120 + computerEasyPressOffset, null);
        // Easy and human always send message 3; the hard button sends 3 or 8 depending on
        // activity.masterChanged.
        if(humanPressOffset > 0 || computerHardPressOffset > 0 || computerEasyPressOffset > 0)
        {
            if(computerHardPressOffset > 0)
            {
                computerHardPressOffset = 0;
                if(activity.masterChanged == 0)
                    activity.handler.sendEmptyMessage(3);
                else
                    activity.handler.sendEmptyMessage(8);
            } else
            {
                activity.handler.sendEmptyMessage(3);
                return;
            }
        } else
        if(backPressOffset > 0)
        {
            activity.handler.sendEmptyMessage(0);
            return;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        // Every touch event is tested, whatever its action, and the first button that matches
        // wins; gameMode is stored on the activity before onDraw sends any message.
        if(motionevent.getX() > (540 + boardOffset) && motionevent.getX() < (540 + boardOffset + humanButton.getWidth()) && motionevent.getY() > 320F && motionevent.getY() < (320 + humanButton.getHeight()))
        {
            // gameMode 3 makes GameBoardView use humanPlayer as the second player, and both panels
            // show the master's image.
            activity.gameMode = 3;
            humanPressOffset = 3;
        } else
        if(motionevent.getX() > (600 + boardOffset) && motionevent.getX() < (600 + boardOffset + hardComputerButton.getWidth()) && motionevent.getY() > 220F && motionevent.getY() < (220 + hardComputerButton.getHeight()))
        {
            // gameMode 2 makes GameBoardView use mediumComputer.
            activity.gameMode = 2;
            computerHardPressOffset = 3;
        } else
        if(motionevent.getX() > (540 + boardOffset) && motionevent.getX() < (540 + boardOffset + easyComputerButton.getWidth()) && motionevent.getY() > 120F && motionevent.getY() < (120 + easyComputerButton.getHeight()))
        {
            // gameMode 1 makes GameBoardView use easyComputer, or hardComputer once roleCount
            // exceeds 4.
            activity.gameMode = 1;
            computerEasyPressOffset = 3;
        } else
        if(motionevent.getX() > 10F && motionevent.getX() < (10 + backButton.getWidth()) && motionevent.getY() > 480 - backButton.getHeight() && motionevent.getY() < 480F)
            backPressOffset = 3;
        return super.onTouchEvent(motionevent);
    }
}
