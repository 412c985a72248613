/*
 * Shows a 2-by-4 grid of role portraits. A tap picks one role, then a tap on a two-half selector
 * picks the playing side, and handler messages move on or go back. The constructor stores the grid
 * bitmaps on the activity. onDraw and onTouchEvent share the grid geometry: boardLeft, boardTop
 * and a 144 px pitch, which is cellSize 126 plus cellGap 18. selectState moves from 0 to 1 once a
 * valid role is tapped, and nothing here sets it back.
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
 * 角色选择.
 */
public final class RoleSelectView extends BaseView {

    Bitmap bgBitmap;
    Bitmap backBitmap;
    Bitmap roleBgBitmap;
    Bitmap frameBitmap;
    Bitmap selectBitmap;

    /**
     * Start off-screen; they are set when a role is picked and drawn only while selectState is 1.
     */
    int highlightX = -600;
    int highlightY = -600;

    private int boardLeft = 125;
    private int boardTop = 90;
    private int selectState = 0;
    private int cellSize = 126;
    private int cellGap = 18;

    int selectedRow, selectedCol;

    public RoleSelectView(Context context, GobangActivity game) {
        super(context, game);

        // 角色

        RoleImageLoader.init(game);

        // Mode 1 takes set 0 and mode 2 takes set 1 from loadRoles; other modes leave
        // activity.roleBitmaps as it was. onDraw reads it as [row][col] for 2 rows of 4.
        if(game.gameMode == 1)
        {
            game.roleBitmaps = RoleImageLoader.instance.loadRoles(game.master, game.roleCount)[0];
        }
        else if(game.gameMode == 2)
        {
            game.roleBitmaps = RoleImageLoader.instance.loadRoles(game.master, game.roleCount)[1];
        }

        if(1 == game.theme){
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu_bg);
        }
        else {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu_bg_2);
            boardOffset = 27;
            // boardLeft moves with the background so the grid and its hit test stay aligned.
            boardLeft += 27;
        }
        backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu_back);

        roleBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.role_bg);

        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.master_frame);

        selectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.select_color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bgBitmap, 0, 0, null);

        // Anchored so the back button's bottom edge sits at y 480, matching the hit test in
        // onTouchEvent.
        canvas.drawBitmap(backBitmap, 10, 480-backBitmap.getHeight(), null);

        canvas.drawBitmap(roleBgBitmap, boardOffset + 100, 35, null);

        for (int row = 0; row < 2; row ++) {
            for (int col = 0; col < 4; col ++) {
                canvas.drawBitmap(activity.roleBitmaps[row][col], boardLeft + (cellSize + cellGap) * col, boardTop + (cellSize + cellGap) * row, null);
            }
        }

        if (1 == selectState) {
            canvas.drawBitmap(frameBitmap, boardLeft + selectedCol * (cellSize + cellGap), boardTop + selectedRow * (cellSize + cellGap), null);

            canvas.drawBitmap(selectBitmap, highlightX, highlightY, null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if(0 == selectState){
            // The tap area has roleBgBitmap's size but starts at boardLeft and boardTop, the grid
            // origin, not where roleBgBitmap is drawn.
            if(event.getX() > boardLeft && event.getX() < boardLeft + roleBgBitmap.getWidth()
                    && event.getY() > boardTop && event.getY() < boardTop + roleBgBitmap.getHeight()) {
                // The floor is cast to int before dividing, so this is integer division by 144. A
                // tap at x 300, y 250 with the default origin gives row 160 / 144 = 1 and col 175
                // / 144 = 1, so selectedRole is 1 * 4 + 1 + 1 = 6, or 14 in mode 2.
                selectedRow = (int) Math.floor(event.getY() - boardTop) / (cellSize + cellGap);
                selectedCol = (int) Math.floor(event.getX() - boardLeft) / (cellSize + cellGap);

                activity.selectedRole = selectedRow * 4 + selectedCol + 1;
                if(activity.gameMode == 2)
                {
                    activity.selectedRole +=8;
                }
                // selectedRole is written to the activity even when it exceeds roleCount; such a
                // tap just leaves selectState at 0.
                if (activity.selectedRole <= activity.roleCount) {
                    selectState = 1;
                    // Centres selectBitmap on the cell pitch: with a 200 px wide selector and col
                    // 0, x = 125 - (100 - 72) = 97.
                    highlightX = boardLeft + (selectedCol) * (cellSize + cellGap) - (selectBitmap.getWidth() / 2 - (cellSize + cellGap) / 2);
                    highlightY = boardTop + selectedRow * (cellSize + cellGap);
                }
            }
        }
        else{
            // The left half of the selector picks side 1 and the right half side 2; both send
            // message 4.
            if(event.getX() > highlightX && event.getX() < highlightX + selectBitmap.getWidth() / 2
                    && event.getY() > highlightY && event.getY() < highlightY + selectBitmap.getHeight()) {
                activity.side = 1;
                activity.handler.sendEmptyMessage(4);
            }
            else if(event.getX() > highlightX + selectBitmap.getWidth() / 2 && event.getX() < highlightX + selectBitmap.getWidth()
                    && event.getY() > highlightY && event.getY() < highlightY + selectBitmap.getHeight()) {
                activity.side = 2;
                activity.handler.sendEmptyMessage(4);
            }
        }

        // Checked in both states, after the grid or selector handling, and sends message 2.
        if(event.getX() > 10 && event.getX() < 10+backBitmap.getWidth() && event.getY() > 480 - backBitmap.getHeight() && event.getY() < 480) {
            activity.handler.sendEmptyMessage(2);
        }

        return super.onTouchEvent(event);
    }

}
