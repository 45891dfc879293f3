/*
 * Small replacement for the littleengine library's screen (the library itself is not served by any
 * registry): one page of the game, drawn and fed by GameView.
 */
package com.littleengine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.view.MotionEvent;

public abstract class Screen {
    /** Shared by every screen; the activity releases it and sets it to null on destroy. */
    public static SoundManager soundManager;
    protected Activity ctx;

    public Screen(Activity ctx) {
        this.ctx = ctx;
        if (soundManager == null)
            soundManager = new SoundManager(ctx);
    }

    public Bitmap getImage(int id) {
        return BitmapFactory.decodeResource(ctx.getResources(), id);
    }

    public int loadSound(int id) {
        return soundManager.load(id);
    }

    public void playSound(int id) {
        if (GameView.sound)
            soundManager.play(id);
    }

    public void setScreen(Screen s) {
        GameView.instance.screen = s;
    }

    protected abstract void update(float dt);

    protected abstract void paint(Canvas c);

    protected abstract void pressed(float x, float y, MotionEvent e);

    protected abstract void released(float x, float y, MotionEvent e);

    protected abstract void dragged(float x, float y, MotionEvent e);

    protected abstract void sensorChanged(SensorEvent event);

    public abstract void onBackPressed();

    public abstract void onPause();

    public abstract void onResume();
}
