/*
 * Draws the in-game side panels and the end-of-round result overlay, and turns taps on the overlay
 * buttons into handler messages. The constructor decodes each bitmap once. It picks the background
 * by theme, the result images and the left role image by game mode, and which cup image sits on
 * each side by the player's side. onDraw and onTouchEvent use the same pixel rectangles, all
 * shifted by boardOffset, so a button's drawn position and its hit area must be changed together.
 * activity.result 3 selects the win overlay and 4 the lose overlay.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;
import com.cymero.fir.bitmap.RoleImageLoader;

/**
 * 游戏界面.
 */
public final class GameView extends BaseView {

    /**
     * Role image drawn in the left column under the enemy label; in game mode 3 it is the same
     * bitmap as roleIconBitmap.
     */
    Bitmap turnBitmap;

    Bitmap backBitmap;
    Bitmap rollbackBitmap;
    Bitmap giveUpBitmap;
    Bitmap setupBitmap;

    Bitmap selfBitmap;
    Bitmap blackCupBitmap;
    Bitmap enemyBitmap;
    Bitmap whiteCupBitmap;
    Bitmap roleIconBitmap;
    Bitmap winBitmap;
    Bitmap loseBitmap;
    Bitmap winBitmapMode3;
    Bitmap loseBitmapMode3;

    Bitmap selectRoleBitmap;
    Bitmap playAgainBitmap;
    Bitmap playNextBitmap;

    Bitmap gameBgBitmap;

    public GameView(Context context, GobangActivity game) {
        super(context, game);


        if(1 ==game.theme ){
            gameBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg);
        }
        else{
            gameBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_bg_2);
            // Only the second theme shifts the layout, and every x coordinate in onDraw and
            // onTouchEvent is derived from boardOffset.
            boardOffset = 27;
        }

        roleIconBitmap = RoleImageLoader.instance.loadMaster(game.master);

        // Mode 3 fills only the Mode3 result fields and other modes fill only winBitmap and
        // loseBitmap, so the field left null is never the one onDraw reads for that mode.
        if(game.gameMode == 3) {
            winBitmapMode3 = BitmapFactory.decodeResource(getResources(), R.drawable.win);
            loseBitmapMode3 = BitmapFactory.decodeResource(getResources(), R.drawable.lose);
            turnBitmap = roleIconBitmap;
        }
        else{
            // 胜利与失败的提示
            winBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.win);
            loseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lose);
            turnBitmap = RoleImageLoader.instance.loadRole(game.master, game.selectedRole);
        }

        backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back);
        rollbackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rollback);
        giveUpBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.giveup);

        setupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup);

        selfBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.self);
        enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.enemy);

        selectRoleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.select_role);
        playAgainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_again);

        playNextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_next);

        // The right column, drawn beside selfBitmap, shows blackCupBitmap. Side 1 gives the player
        // the black cup, and any other side swaps the two images so the player gets the white cup.
        if (game.side == 1) {
            blackCupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black_cup);
            whiteCupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white_cup);
        }
        else {
            blackCupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white_cup);
            whiteCupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black_cup);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        canvas.drawBitmap(gameBgBitmap, 0, 0, null);

        // Left-column x values use boardOffset / 2 and right-column ones boardOffset * 3 / 2, both
        // integer division. With boardOffset 27 the enemy label lands at 13 + 40 = 53 and the self
        // label at 40 + 695 = 735.
        canvas.drawBitmap(enemyBitmap, boardOffset / 2 + 40, 35, null);
        canvas.drawBitmap(turnBitmap, boardOffset / 2 + 20, 90, null);
        canvas.drawBitmap(whiteCupBitmap, boardOffset / 2 + 100, 210, null);
        canvas.drawBitmap(setupBitmap, boardOffset / 2 + 20, 280, null);
        canvas.drawBitmap(backBitmap, boardOffset / 2 + 20, 355, null);

        canvas.drawBitmap(selfBitmap, boardOffset * 3 / 2 + 695, 35, null);
        canvas.drawBitmap(roleIconBitmap, boardOffset * 3 / 2 + 655, 90, null);
        canvas.drawBitmap(blackCupBitmap, boardOffset * 3 / 2 + 640, 210, null);
        canvas.drawBitmap(rollbackBitmap, boardOffset * 3 / 2 + 655, 280, null);
        canvas.drawBitmap(giveUpBitmap, boardOffset * 3 / 2 + 655, 355, null);

        // In mode 3 the play-again button is drawn whatever the result, while other modes show
        // buttons only after result 3 or 4.
        if(activity.gameMode == 3){
            if(3 == activity.result) {
                // 胜利
                canvas.drawBitmap(winBitmapMode3, boardOffset + 204, 137, null);
            }
            else if(4 == activity.result) {
                // 失败
                canvas.drawBitmap(loseBitmapMode3, boardOffset + 204, 137, null);
            }

            canvas.drawBitmap(playAgainBitmap, boardOffset + 365, 290, null);
        }
        else {

            if(3 == activity.result) {
                // 胜利
                canvas.drawBitmap(winBitmap, boardOffset + 204, 137, null);

                canvas.drawBitmap(selectRoleBitmap, boardOffset / 2 + 235, 290, null);

                canvas.drawBitmap(playAgainBitmap, boardOffset + 365, 290, null);

                // Only a win offers play-next; the loss branch below draws the same select-role
                // and play-again buttons without it.
                canvas.drawBitmap(playNextBitmap, boardOffset*2 + 480, 290, null);
            }
            else if(4 == activity.result) {
                // 失败
                canvas.drawBitmap(loseBitmap, boardOffset + 204, 137, null);

                canvas.drawBitmap(selectRoleBitmap, boardOffset / 2 + 235, 290, null);

                canvas.drawBitmap(playAgainBitmap, boardOffset + 365, 290, null);
            }
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Each hit test uses strict bounds that match the drawn rectangle. No action filter is
        // applied, so any touch event inside a button, whatever its action, sends that button's
        // message.
        if(activity.gameMode == 3){
            if (event.getX() > boardOffset + 365 && event.getX() < boardOffset + 365 + playAgainBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + playAgainBitmap.getHeight()) {
                // Mode 3 checks only the play-again area, with no result check, and sends message
                // 3 rather than the 4 that play-again sends in other modes.
                activity.handler.sendEmptyMessage(3);
            }
        }
        else {
            if (3 == activity.result) {
                if (event.getX() > boardOffset / 2 + 235 && event.getX() < boardOffset / 2 + 235 + selectRoleBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + selectRoleBitmap.getHeight()) {
                    activity.handler.sendEmptyMessage(3);
                } else if (event.getX() > boardOffset + 365 && event.getX() < boardOffset + 365 + playAgainBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + playAgainBitmap.getHeight()) {
                    activity.handler.sendEmptyMessage(4);
                } else if (event.getX() > boardOffset*2 + 480 && event.getX() < boardOffset*2 + 480 + playNextBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + playNextBitmap.getHeight()) {

                    // extraMode 1 caps the role at 8: selectedRole 7 becomes 8 and replays with
                    // message 4, while selectedRole 8 stays as it is and sends message 9.
                    // extraMode 0 always increments, and any other extraMode value does nothing.
                    if(activity.extraMode == 1){
                        if(activity.selectedRole < 8) {
                            activity.selectedRole++;
                            activity.handler.sendEmptyMessage(4);
                        }
                        else{
                            activity.handler.sendEmptyMessage(9);
                        }
                    }
                    else if(activity.extraMode == 0){
                        activity.selectedRole++;
                        activity.handler.sendEmptyMessage(4);
                    }
                }
            } else if (4 == activity.result) {
                if (event.getX() > boardOffset / 2 + 235 && event.getX() < boardOffset / 2 + 235 + selectRoleBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + selectRoleBitmap.getHeight()) {
                    activity.handler.sendEmptyMessage(3);
                } else if (event.getX() > boardOffset + 365 && event.getX() < boardOffset + 365 + playAgainBitmap.getWidth() && event.getY() > 290 && event.getY() < 290 + playAgainBitmap.getHeight()) {
                    activity.handler.sendEmptyMessage(4);
                }
            }
        }

        // The base class still receives every event, after any message has been sent.
        return super.onTouchEvent(event);
    }

}
