/*
 * Small replacement for the littleengine library's sound manager (the library itself is not served
 * by any registry): short sounds on a SoundPool.
 */
package com.littleengine;

import android.content.Context;
import android.media.SoundPool;

public class SoundManager {
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
    private final Context ctx;

    public SoundManager(Context ctx) {
        this.ctx = ctx;
    }

    public int load(int resId) {
        return pool.load(ctx, resId, 1);
    }

    public void play(int soundId) {
        pool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void cleanup() {
        pool.release();
    }
}
