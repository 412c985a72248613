/*
 * Lets the player choose one of three masters and save the choice. A touch on a portrait sets
 * selectedMaster to 1, 2 or 3, and onDraw outlines that portrait. A touch on confirm sets
 * confirmOffset, and the next onDraw stores the master on the activity, saves settings and sends
 * message 0 to the activity's handler. The back button sends message 0 straight from the touch
 * handler. A theme other than 1 swaps the background and shifts the panel, portraits and confirm
 * button 27 px to the right.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;

public final class MasterSelectView extends BaseView
{

    /**
     * confirmOffset is 0 or 3; 3 both shifts the confirm button and starts the save in onDraw.
     */
    int confirmOffset;
    /**
     * 0 until a portrait is tapped, then 1 to 3 for the portraits from left to right.
     */
    int selectedMaster;
    Bitmap welcomeBackground;
    Bitmap menuBackButton;
    Bitmap masterBackground;
    Bitmap masterFrame;
    Bitmap confirmButton;
    Bitmap liubeiPortrait;
    Bitmap caocaoPortrait;
    Bitmap sunquanPortrait;

    public MasterSelectView(Context context, GobangActivity gobangactivity)
    {
        super(context, gobangactivity);
        confirmOffset = 0;
        selectedMaster = 0;
        // The back button ignores boardOffset, so it stays at the left edge in both themes.
        if(activity.theme == 1)
            welcomeBackground = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_bg);
        else
        {
            welcomeBackground = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_bg_2);
            boardOffset = 27;
        }
        menuBackButton = BitmapFactory.decodeResource(getResources(), R.drawable.menu_back);
        masterBackground = BitmapFactory.decodeResource(getResources(), R.drawable.master_bg);
        masterFrame = BitmapFactory.decodeResource(getResources(), R.drawable.master_frame);
        confirmButton = BitmapFactory.decodeResource(getResources(), R.drawable.confirm);
        liubeiPortrait = BitmapFactory.decodeResource(getResources(), R.drawable.master_liubei);
        caocaoPortrait = BitmapFactory.decodeResource(getResources(), R.drawable.master_caocao);
        sunquanPortrait = BitmapFactory.decodeResource(getResources(), R.drawable.master_sunquan);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        canvas.drawBitmap(welcomeBackground, 0.0F, 0.0F, null);
        // The back button sits on the bottom edge of a 480 px tall layout: its y is 480 minus its
        // height.
        canvas.drawBitmap(menuBackButton, 10F, 480 - menuBackButton.getHeight(), null);
        canvas.drawBitmap(masterBackground, 120 + boardOffset, 70F, null);
        canvas.drawBitmap(liubeiPortrait, 160 + boardOffset, 170F, null);
        canvas.drawBitmap(caocaoPortrait, 320 + boardOffset, 170F, null);
        canvas.drawBitmap(sunquanPortrait, 480 + boardOffset, 170F, null);
        canvas.drawBitmap(confirmButton, 308 + boardOffset + confirmOffset, 314 + confirmOffset, null);
        // The frame is drawn 5 px left of and above its portrait (155,165 against 160,170), so it
        // surrounds the chosen one.
        if(selectedMaster == 1)
            canvas.drawBitmap(masterFrame, 155 + boardOffset, 165F, null);
        else
        if(selectedMaster == 2)
            canvas.drawBitmap(masterFrame, 315 + boardOffset, 165F, null);
        else
        if(selectedMaster == 3)
            canvas.drawBitmap(masterFrame, 475 + boardOffset, 165F, null);
        // Confirm takes effect on the next frame and only once a master is chosen. Switching from
        // an earlier master sets masterChanged and resets roleCount to 1; a first choice
        // (master 0) keeps progress.
        if(confirmOffset > 0 && selectedMaster != 0)
        {
            if(activity.master != 0 && selectedMaster != activity.master)
            {
                activity.masterChanged = 1;
                activity.roleCount = 1;
            }
            activity.master = selectedMaster;
            // Settings are saved before message 0 is sent, so they already hold the new master
            // when the handler acts on the message.
            activity.saveSettings();
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        // Only ACTION_DOWN is handled. Confirm is ignored until a master has been picked.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Portraits are tested before confirm and back, using open intervals that match where
            // onDraw draws each bitmap.
            if(motionevent.getX() > (160 + boardOffset) && motionevent.getX() < (160 + boardOffset + liubeiPortrait.getWidth()) && motionevent.getY() > 170F && motionevent.getY() < (170 + liubeiPortrait.getHeight()))
            {
                selectedMaster = 1;
            } else
            if(motionevent.getX() > (320 + boardOffset) && motionevent.getX() < (320 + boardOffset + caocaoPortrait.getWidth()) && motionevent.getY() > 170F && motionevent.getY() < (170 + caocaoPortrait.getHeight()))
            {
                selectedMaster = 2;
            } else
            if(motionevent.getX() > (480 + boardOffset) && motionevent.getX() < (480 + boardOffset + sunquanPortrait.getWidth()) && motionevent.getY() > 170F && motionevent.getY() < (170 + sunquanPortrait.getHeight()))
            {
                selectedMaster = 3;
            } else
            if(motionevent.getX() > (308 + boardOffset) && motionevent.getX() < (308 + boardOffset + confirmButton.getWidth()) && motionevent.getY() > 314F && motionevent.getY() < (314 + confirmButton.getHeight()))
            {
                if(selectedMaster != 0)
                    confirmOffset = 3;
            } else
            if(motionevent.getX() > 10F && motionevent.getX() < (10 + menuBackButton.getWidth()) && motionevent.getY() > 480 - menuBackButton.getHeight() && motionevent.getY() < 480F)
                activity.handler.sendEmptyMessage(0);
        }
        return super.onTouchEvent(motionevent);
    }
}
