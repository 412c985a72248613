/*
 * Base class for the game's screens: a View that keeps the owning activity, a shared click sound,
 * and a horizontal layout offset that starts from the activity's screenOffset and that subclasses
 * replace per theme.
 */
package com.cymero.fir.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.cymero.fir.AppHelper;
import com.cymero.fir.GobangActivity;

public class BaseView extends View
{

    public int boardOffset;
    public GobangActivity activity;

    public BaseView(Context context, GobangActivity gobangactivity)
    {
        super(context);
        boardOffset = 0;
        activity = gobangactivity;
        boardOffset = activity.screenOffset;
    }

    public static void playSound()
    {
        AppHelper.play(1, 1, false);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
