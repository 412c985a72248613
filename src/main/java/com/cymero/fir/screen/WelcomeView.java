/*
 * Shows the welcome screen with a select-master button and, when a save exists, a start button,
 * and copies the saved values onto the activity. A touch only marks a button as pressed. The next
 * onDraw draws that button offset by 3 px and sends a handler message: 2 for start, 1 for
 * select-master.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;
import com.cymero.fir.bitmap.SaveStore;

public final class WelcomeView extends BaseView {


    Bitmap welcomeBgBitmap;
    Bitmap selectMasterBitmap;
    Bitmap startGameBitmap;
    boolean canContinue = false;
    int selectMasterPressed = 0;
    int startPressed = 0;

    public WelcomeView(Context context, GobangActivity game) {
        super(context, game);

        // 读取存档
        SaveStore.init(game);
        canContinue = SaveStore.hasSave();
        if (canContinue) {
            // The save is read in this order: master, role count, music setting, sound setting,
            // extra mode.
            int[] saved = SaveStore.load();
            // A null load keeps the activity's current values, while canContinue stays true.
            if (saved != null) {
                game.master = saved[0];
                game.roleCount = saved[1];
                game.musicSetting = saved[2];
                game.soundSetting = saved[3];
                game.extraMode = saved[4];
            }
        }

        if(1 == game.theme){
            welcomeBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_bg);
        }
        else {
            welcomeBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_bg_2);
            boardOffset = 27;
        }

        selectMasterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.select_master);

        startGameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_game);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        canvas.drawBitmap(welcomeBgBitmap, 0, 0, null);
        canvas.drawBitmap(selectMasterBitmap,  boardOffset + 600 + selectMasterPressed, 150 + selectMasterPressed, null);

        if (canContinue) {
            canvas.drawBitmap(startGameBitmap, boardOffset + 600 + startPressed, 240 + startPressed,  null);
        }

        // Start takes priority over select-master. Neither flag is reset here, so each later draw
        // sends the message again.
        if(startPressed > 0){
            activity.handler.sendEmptyMessage(2);
        }
        else if (selectMasterPressed > 0) {
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN counts. The start area is tested first and only when canContinue is
        // true, so the hidden button cannot be hit. With boardOffset 27 both buttons start at x
        // 627.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (canContinue && event.getX() > boardOffset + 600 && event.getX() < boardOffset + 600 + startGameBitmap.getWidth() && event.getY() > 240 && event.getY() < 240 + startGameBitmap.getHeight()) {
                startPressed = 3;
            }
            else if(event.getX() > boardOffset + 600 && event.getX() < boardOffset + 600 + selectMasterBitmap.getWidth() && event.getY() > 150 && event.getY() < 150 + selectMasterBitmap.getHeight()) {
                selectMasterPressed = 3;
            }
        }

        return super.onTouchEvent(event);
    }

}
