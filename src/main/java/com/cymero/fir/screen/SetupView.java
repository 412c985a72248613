package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cymero.fir.AppHelper;
import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;

public final class SetupView extends BaseView {

    Bitmap setupBgBitmap;
    Bitmap setupFrameBitmap;
    Bitmap confirmBitmap;
    Bitmap blackIconBitmap;
    Bitmap blackIconAltBitmap;

    /**
     * These are local copies that touches edit. The game fields change only after confirm is
     * pressed.
     */
    private int firstSetting = 0;
    private int firstOptionX = 0;
    private int secondSetting = 0;
    private int secondOptionX = 0;

    int pieceX = -600;
    int pieceY = -600;
    int confirmState = 0;

    public SetupView(Context context, GobangActivity game) {
        super(context, game);

        firstSetting = game.firstSetting;
        secondSetting = game.secondSetting;

        if(1 == game.theme) {
            setupBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg);
        }
        else {
            setupBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg_2);
            boardOffset = 18;
        }

        setupFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup_bg);

        confirmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.confirm);

        blackIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black);
        blackIconAltBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black);

        // Each marker starts in the column for the stored value: 410 for 0, otherwise 550.
        if(0 == firstSetting) {
            firstOptionX = 410;
        }
        else {
            firstOptionX = 550;
        }

        if(0 == secondSetting) {
            secondOptionX = 410;
        }
        else {
            secondOptionX = 550;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(setupBgBitmap, 0, 0, null);
        canvas.drawBitmap(setupFrameBitmap, boardOffset + 135, 90, null);
        // confirmState also serves as a 3 px pressed offset for the confirm button.
        canvas.drawBitmap(confirmBitmap, boardOffset + 320 + confirmState, 325+ confirmState, null);
        canvas.drawBitmap(blackIconAltBitmap, boardOffset + secondOptionX, 170, null);
        canvas.drawBitmap(blackIconBitmap, boardOffset + firstOptionX, 250, null);

        // The commit runs inside onDraw, on the first draw after the confirm touch. It runs again
        // on every draw while confirmState stays positive.
        if(confirmState > 0){
            // The music is stopped or started only when the first setting changed. An unchanged
            // value writes nothing here.
            if(activity.firstSetting == 0 && firstSetting == 1){
                AppHelper.stop(0);
                activity.firstSetting = 1;
            }
            else if(activity.firstSetting == 1 && firstSetting == 0){
                AppHelper.play(0, 0, true);
                activity.firstSetting = 0;
            }

            if(activity.secondSetting == 0 &&SetupView.this.secondSetting == 1){
                activity.secondSetting = 1;
            }
            else if(activity.secondSetting == 1 && SetupView.this.secondSetting == 0){
                activity.secondSetting = 0;
            }

            // Settings are saved before message 7 is sent.
            activity.saveSettings();

            activity.handler.sendEmptyMessage(7);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Each target is a 50 px square shifted by boardOffset. The second setting sits on the row
        // at y 170 and the first on the row at y 250. The else-if chain lets one touch change at
        // most one value.
        if(event.getX() > boardOffset + 410 && event.getX() < boardOffset + 410+50 && event.getY() > 170 && event.getY() < 220){
            secondOptionX = 410;
            secondSetting = 0;
        }
        else if(event.getX() > boardOffset + 550 && event.getX() < boardOffset + 550 +50 && event.getY() > 170 && event.getY() < 220){
            secondOptionX = 550;
            secondSetting = 1;
        }
        else if(event.getX() > boardOffset + 410 && event.getX() < boardOffset + 410+50 && event.getY() > 250 && event.getY() < 300){
            firstOptionX = 410;
            firstSetting = 0;
        }
        else if(event.getX() > boardOffset + 550 && event.getX() < boardOffset + 550 +50 && event.getY() > 250 && event.getY() < 300){
            firstOptionX = 550;
            firstSetting = 1;
        }
        else if(event.getX() > boardOffset + 320 && event.getX() < boardOffset + 320 + confirmBitmap.getWidth() && event.getY() > 325 && event.getY() < 325 + confirmBitmap.getHeight()){
            confirmState = 3;
        }

        return super.onTouchEvent(event);
    }
}
