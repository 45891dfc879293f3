/*
 * Main menu: it paints five stacked buttons (new game, continue, settings, exit, credits) and maps
 * a press to one of them by row. It owns the looping theme MediaPlayer in a static field, which
 * the other menu screens pause and restart and the activity releases on destroy. Its ls, ss and cs
 * links are filled in by the level, settings and credits screen constructors, so those screens
 * must exist before their buttons are pressed.
 */
package telrafen.strategy.warfield.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.littleengine.GameView;
import com.littleengine.Line;
import com.littleengine.Screen;

import telrafen.strategy.warfield.R;
import telrafen.strategy.warfield.WarfieldActivity;

public class MenuScreen extends Screen{

    public Bitmap menuScreen,newgame,continuebutton,settings,exit,credits,alpha;
    Screen ls;
    Screen gs,ss,cs;
    /**
     * Rows start at y 190 and are 140 apart, each 140 high, spanning x 140 to 580.
     */
    int left=140,top=190,wid=440,heg=140,gap=0,step=heg+gap;
    public static MediaPlayer theme;
    int buttonClick;
    public MenuScreen(Activity ctx,GameScreen gs) {
        super(ctx);
        this.gs=gs;
        gs.ms=this;
        this.menuScreen=getImage(R.drawable.menu);
        this.newgame=getImage(R.drawable.newgame);
        this.continuebutton=getImage(R.drawable.continuebutton);
        this.settings =getImage(R.drawable.settings);
        this.exit =getImage(R.drawable.exit);
        this.credits =getImage(R.drawable.credits);
        this.alpha=getImage(R.drawable.buttonalpha);
        buttonClick=loadSound(R.raw.click);
        theme=MediaPlayer.create(ctx,R.raw.theme);
        theme.setLooping(true);
        if(GameView.sound)
        theme.start();
    }

    @Override
    protected void update(float dt) {
    }

    @Override
    protected void paint(Canvas c) {
        c.drawBitmap(menuScreen,0,0,null);
        int row=0;
        c.drawBitmap(newgame,left,top+step*row++,null);
        c.drawBitmap(continuebutton,left,top+step*row,null);
        // Continue is dimmed while no saved level exists.
        if(WarfieldActivity.lastLevel==-1)
            c.drawBitmap(alpha,left,top+step*1,null);
        c.drawBitmap(settings,left,top+step*(++row),null);
        c.drawBitmap(exit,left,top+step*(++row),null);
        c.drawBitmap(credits,left,top+step*(++row),null);


    }

    @Override
    protected void pressed(float x, float y, MotionEvent e) {
        if(Line.isBtw((int)x,left,left+wid)){
            int row=0;
            // row++ in each upper bound advances the row after use, so each else-if tests the next
            // row: y 400 misses row 0 (190 to 330) and matches row 1 (330 to 470), Continue.
            if(Line.isBtw((int)y,top+step*row,top+heg+step*(row++))){
                setScreen(ls);
                playSound(buttonClick);
                GameView.vibrate(15);
            }else if(Line.isBtw((int)y,top+step*row,top+heg+step*(row++))){
                // Continue switches to the GameScreen as it stands, without initEnvironment, and
                // does nothing when no level was saved.
                if(WarfieldActivity.lastLevel!=-1){
                    theme.pause();
                    setScreen(gs);
                    if(GameView.sound)
                    GameScreen.ambient.start();
                    playSound(buttonClick);
                    GameView.vibrate(15);}
            }else if(Line.isBtw((int)y,top+step*row,top+heg+step*(row++))){
                setScreen(ss);
                playSound(buttonClick);
                GameView.vibrate(15);
            }else if(Line.isBtw((int)y,top+step*row,top+heg+step*(row++))){
                // Exit finishes the activity, and the click sound and vibration are still
                // requested afterwards.
                ctx.finish();
                playSound(buttonClick);
                GameView.vibrate(15);
            }else if(Line.isBtw((int)y,top+step*row,top+heg+step*(row++))){
                setScreen(cs);
                playSound(buttonClick);
                GameView.vibrate(15);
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
        ctx.finish();
    }

    @Override
    public void onPause() {
        theme.pause();
    }

    @Override
    public void onResume() {
        if(GameView.sound)
        theme.start();
    }
}
