/*
 * Settings page over the menu background with two toggle icons, sound above vibration, each drawn
 * to match its current GameView flag. A press on an icon flips that flag at once, and the activity
 * saves both flags in onPause. Back returns to the menu.
 */
package telrafen.strategy.warfield.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.littleengine.GameView;
import com.littleengine.Line;
import com.littleengine.Screen;

import telrafen.strategy.warfield.R;

public class SettingsScreen extends Screen {
    Bitmap soundOff,soundOn,vibrateOff,vibrateOn;
    MenuScreen ms;
    /**
     * Each icon's hit box is a 250-pixel square at x 200; the sound icon starts at y 330, and the
     * vibration icon sits 320 lower, at y 650.
     */
    float left=200,top=330,wid=250,step=wid+70;
    public SettingsScreen(Activity ctx,MenuScreen ms) {
        super(ctx);
        this.ms=ms;
        ms.ss=this;
        soundOn =getImage(R.drawable.soundon);
        soundOff =getImage(R.drawable.soundoff);
        vibrateOn =getImage(R.drawable.vibrateon);
        vibrateOff =getImage(R.drawable.vibrateoff);
    }

    @Override
    protected void update(float dt) {
    }

    @Override
    protected void paint(Canvas c) {
        c.drawBitmap(ms.menuScreen,0,0,null);
        if(GameView.sound)
        c.drawBitmap(soundOn,left,top,null);
        else
        c.drawBitmap(soundOff,left,top,null);
    if(GameView.vibration)
        c.drawBitmap(vibrateOn,left,top+step,null);
    else
        c.drawBitmap(vibrateOff,left,top+step,null);

}

    @Override
    protected void pressed(float x, float y, MotionEvent e) {
    if(Line.isBtw(x,left,left+wid)){
        if(Line.isBtw(y,top,top+wid)){
            GameView.sound=!GameView.sound;
            GameView.vibrate(30);
            // Applies the new sound flag to the menu theme immediately, since the theme keeps
            // playing behind this screen.
            if(GameView.sound)
            MenuScreen.theme.start();
            else
            MenuScreen.theme.pause();
        }
        else if(Line.isBtw(y,top+step,top+step+wid)){
            GameView.vibration=!GameView.vibration;
            // The feedback buzz is requested only when vibration has just been switched on.
            if(GameView.vibration)
            GameView.vibrate(30);
        }
    }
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
