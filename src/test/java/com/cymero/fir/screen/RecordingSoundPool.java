package com.cymero.fir.screen;

import android.media.SoundPool;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool gives every stream the id 1 and ignores stop: this one numbers the
 * streams and keeps the looping ones until they are stopped.
 */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {
    static final Set<Integer> looping = new HashSet<>();
    static int shortSounds;
    private static int lastStream;

    @Implementation
    @Override
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
        super._play(soundId, left, right, priority, loop, rate, playerId);
        if (loop == -1) {
            looping.add(++lastStream);
        } else {
            shortSounds++;
        }
        return lastStream;
    }

    @Implementation
    protected void stop(int streamId) {
        looping.remove(streamId);
    }
}
