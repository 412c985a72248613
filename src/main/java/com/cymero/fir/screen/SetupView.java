/*
 * Lets the player switch sound and music between two values with markers and commit them with a
 * confirm button. Touches change only this view's copies of the two settings. The copies reach the
 * activity during the first onDraw after confirmState is set, which then saves the settings and
 * sends handler message 7. Draw positions and touch targets share the same coordinates shifted by
 * boardOffset.
 */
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
    /**
     * Same resource as blackIconBitmap, decoded separately as the marker for the sound row.
     */
    Bitmap blackIconAltBitmap;

    private int musicSetting = 0;
    private int musicOptionX = 0;
    private int soundSetting = 0;
    private int soundOptionX = 0;

    int pieceX = -600;
    int pieceY = -600;
    int confirmState = 0;

    public SetupView(Context context, GobangActivity game) {
        super(context, game);

        // Local copies, so taps do not change the activity until confirm.
        musicSetting = game.musicSetting;
        soundSetting = game.soundSetting;

        if(1 == game.theme) {
            setupBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg);
        }
        else {
            setupBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg_2);
            // This view uses 18 for the second theme, where the other views use 27.
            boardOffset = 18;
        }

        setupFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup_bg);

        confirmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.confirm);

        blackIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black);
        blackIconAltBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black);

        // Each marker starts in the column for the stored value: 410 for 0, otherwise 550.
        if(0 == musicSetting) {
            musicOptionX = 410;
        }
        else {
            musicOptionX = 550;
        }

        if(0 == soundSetting) {
            soundOptionX = 410;
        }
        else {
            soundOptionX = 550;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(setupBgBitmap, 0, 0, null);
        canvas.drawBitmap(setupFrameBitmap, boardOffset + 135, 90, null);
        // confirmState is 0 or 3. The value 3 shifts the confirm button 3 px right and down as
        // pressed feedback and also triggers the commit below.
        canvas.drawBitmap(confirmBitmap, boardOffset + 320 + confirmState, 325+ confirmState, null);
        canvas.drawBitmap(blackIconAltBitmap, boardOffset + soundOptionX, 170, null);
        canvas.drawBitmap(blackIconBitmap, boardOffset + musicOptionX, 250, null);

        // Nothing in this class resets confirmState, so once it is set, each later draw repeats
        // the save and sends message 7 again.
        if(confirmState > 0){
            // The music is stopped or started only when the music setting changed. An unchanged
            // value writes nothing here.
            if(activity.musicSetting == 0 && musicSetting == 1){
                // A change to 1 calls AppHelper.stop(0) and a change back to 0 calls
                // AppHelper.play, so 0 is the value under which music plays.
                AppHelper.stop(0);
                activity.musicSetting = 1;
            }
            else if(activity.musicSetting == 1 && musicSetting == 0){
                AppHelper.play(0, 0, true);
                activity.musicSetting = 0;
            }

            // Only changes between 0 and 1 are copied, and no audio call is made for sound here.
            if(activity.soundSetting == 0 && soundSetting == 1){
                activity.soundSetting = 1;
            }
            else if(activity.soundSetting == 1 && soundSetting == 0){
                activity.soundSetting = 0;
            }

            activity.saveSettings();

            activity.handler.sendEmptyMessage(7);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Each target is a 50 px square shifted by boardOffset. The sound setting sits on the row
        // at y 170 and the music setting on the row at y 250. The else-if chain lets one touch
        // change at most one value.
        if(event.getX() > boardOffset + 410 && event.getX() < boardOffset + 410+50 && event.getY() > 170 && event.getY() < 220){
            soundOptionX = 410;
            soundSetting = 0;
        }
        else if(event.getX() > boardOffset + 550 && event.getX() < boardOffset + 550 +50 && event.getY() > 170 && event.getY() < 220){
            soundOptionX = 550;
            soundSetting = 1;
        }
        else if(event.getX() > boardOffset + 410 && event.getX() < boardOffset + 410+50 && event.getY() > 250 && event.getY() < 300){
            musicOptionX = 410;
            musicSetting = 0;
        }
        else if(event.getX() > boardOffset + 550 && event.getX() < boardOffset + 550 +50 && event.getY() > 250 && event.getY() < 300){
            musicOptionX = 550;
            musicSetting = 1;
        }
        else if(event.getX() > boardOffset + 320 && event.getX() < boardOffset + 320 + confirmBitmap.getWidth() && event.getY() > 325 && event.getY() < 325 + confirmBitmap.getHeight()){
            // The confirm target is the unshifted button rectangle; the settings themselves are
            // applied in onDraw, not here.
            confirmState = 3;
        }

        return super.onTouchEvent(event);
    }
}
