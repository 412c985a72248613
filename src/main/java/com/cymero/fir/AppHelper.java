package com.cymero.fir;

import android.content.Context;
import android.media.SoundPool;

/**
 * Music and sound. Sound 0 is the music and 1 the piece; each plays on a channel, which remembers
 * its stream so that stop can end it.
 */
public final class AppHelper
{
    private static SoundPool soundPool;
    private static final int[] sounds = new int[2];
    private static final int[] streams = new int[2];

    public static void init(Context context)
    {
        soundPool = new SoundPool.Builder().setMaxStreams(streams.length).build();
        sounds[0] = soundPool.load(context, R.raw.music, 1);
        sounds[1] = soundPool.load(context, R.raw.piece, 1);
    }

    public static void play(int sound, int channel, boolean loop)
    {
        streams[channel] = soundPool.play(sounds[sound], 1F, 1F, 1, loop ? -1 : 0, 1F);
    }

    public static void stop(int channel)
    {
        soundPool.stop(streams[channel]);
    }

    public static void onShutdown()
    {
        stop(0);
    }
}
