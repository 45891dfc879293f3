/*
 * Credits page: it draws one full-screen image and returns to the menu on any touch press or on
 * back. The constructor stores itself in the menu's cs field, which is how the menu reaches it. On
 * pause it pauses the shared menu theme, and on resume it restarts the theme only while sound is
 * enabled.
 */
package telrafen.strategy.warfield.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.littleengine.GameView;
import com.littleengine.Screen;

import telrafen.strategy.warfield.R;

public class CreditsScreen extends Screen {
    MenuScreen ms;
    Bitmap credits;
    public CreditsScreen(Activity ctx,MenuScreen ms) {
        super(ctx);
        this.ms=ms;
        ms.cs=this;
        this.credits =getImage(R.drawable.creditsscreen);
    }

    @Override
    protected void update(float dt) {

    }

    @Override
    protected void paint(Canvas c) {
        c.drawBitmap(credits,0,0,null);
    }

    @Override
    protected void pressed(float x, float y, MotionEvent e) {
        // Acts on the press, not the release, so one tap leaves straight away.
        setScreen(ms);
    }

    @Override
    protected void released(float x, float y, MotionEvent e) {
    }

    @Override
    protected void dragged(float x, float y, MotionEvent e) {
    }

    @Override
    protected void sensorChanged(SensorEvent event) {
    }

    @Override
    public void onBackPressed() {
        setScreen(ms);
    }

    @Override
    public void onPause() {
        MenuScreen.theme.pause();
    }

    @Override
    public void onResume() {
        if(GameView.sound)
        MenuScreen.theme.start();
    }
}
