/*
 * Splash screen the GameView shows first: it draws one image and hands over to the menu from
 * update once the delay has passed, ignoring touches and back in the meantime. Like the other menu
 * screens, it pauses the shared theme on pause and restarts it on resume only while sound is on.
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

public class InitScreen extends Screen {
    MenuScreen ms;
    Bitmap init;
    /**
     * Timing starts at construction; with duration 0, the first update whose clock reading is past
     * that moment switches to the menu.
     */
    long startTime=System.currentTimeMillis();
    long duration=0;
    public InitScreen(Activity ctx,MenuScreen ms) {
        super(ctx);
        this.ms=ms;
        init=getImage(R.drawable.init);
    }

    @Override
    protected void update(float dt) {
        if(System.currentTimeMillis()>startTime+ duration)
            setScreen(ms);

    }

    @Override
    protected void paint(Canvas c) {
        c.drawBitmap(init,0,0,null);
    }

    @Override
    protected void pressed(float x, float y, MotionEvent e) {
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
