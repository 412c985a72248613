package com.cymero.fir.bitmap;

import android.content.Context;
import android.content.SharedPreferences;

import com.cymero.fir.GobangActivity;

/**
 * 存档: the master, the number of unlocked roles, the music and sound settings and the extra
 * mode, kept in the activity's preferences under the keys below.
 */
public final class SaveStore
{
    private static final String[] KEYS = {"master", "roleCount", "firstSetting", "secondSetting", "extraMode"};

    private static GobangActivity game;
    private static SharedPreferences preferences;

    public static void init(GobangActivity activity)
    {
        game = activity;
        preferences = activity.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public static boolean hasSave()
    {
        return preferences.contains(KEYS[0]);
    }

    /**
     * Returns the five values in the order of KEYS, or null when there is no save.
     */
    public static int[] load()
    {
        if (!hasSave())
        {
            return null;
        }
        int[] saved = new int[KEYS.length];
        for (int i = 0; i < KEYS.length; i++)
        {
            saved[i] = preferences.getInt(KEYS[i], 0);
        }
        return saved;
    }

    public static void saveSettings()
    {
        int[] values = {game.master, game.roleCount, game.musicSetting, game.soundSetting, game.extraMode};
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < KEYS.length; i++)
        {
            editor.putInt(KEYS[i], values[i]);
        }
        editor.commit();
    }
}
