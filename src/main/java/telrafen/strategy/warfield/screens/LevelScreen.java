/*
 * Scrollable level list: paint draws the 11 level buttons with their numbers and dims those past
 * openedLevels. A touch counts as a scroll or a selection depending on how far it moved. pressed
 * records the start, dragged updates a clamped live offset, and released either commits that
 * offset into transY or, for a short move, starts the tapped level in the GameScreen.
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

public class LevelScreen extends Screen{

    static int levelCount;
    /**
     * Highest selectable level index; it is static so the activity can save it in onPause.
     */
    public static int openedLevels;
    /**
     * transY is the committed scroll offset, slideAmount the offset of the drag in progress, and
     * slideStart the y of the press, where 0 means there is no press to measure from.
     */
    float slideAmount,slideStart,transY;
    Bitmap[] numbers=new Bitmap[11];
    GameScreen gs;
    /**
     * Buttons sit at top+step*i, so with step 190 the third button (i=2) starts at y 690.
     */
    int left=70,top=310,wid=600,heg=160,gap=30,step=heg+gap,numberDist=430;
    MenuScreen ms;
    Bitmap levelButton,alpha;
    int buttonClick;
    public LevelScreen(Activity ctx,MenuScreen ms,int openedLevels,GameScreen gs) {
        super(ctx);
        this.ms=ms;
        ms.ls=this;
        this.gs=gs;
        gs.ls=this;
        levelButton =getImage(R.drawable.level);
        alpha =getImage(R.drawable.levelalpha);
        numbers[0] =getImage(R.drawable.one);
        numbers[1] =getImage(R.drawable.two);
        numbers[2] =getImage(R.drawable.three);
        numbers[3] =getImage(R.drawable.four);
        numbers[4] =getImage(R.drawable.five);
        numbers[5] =getImage(R.drawable.six);
        numbers[6] =getImage(R.drawable.seven);
        numbers[7] =getImage(R.drawable.eight);
        numbers[8] =getImage(R.drawable.nine);
        numbers[9] =getImage(R.drawable.ten);
        numbers[10] =getImage(R.drawable.eleven);
        LevelScreen.levelCount=11;
        LevelScreen.openedLevels =openedLevels;
        buttonClick=loadSound(R.raw.click);
    }

    @Override
    protected void update(float dt) {
    }

    @Override
    protected void paint(Canvas c) {
        c.drawBitmap(ms.menuScreen,0,0,null);
        c.translate(0,transY+slideAmount);
        for(int i=0;i<levelCount;i++){
            c.drawBitmap(levelButton,left,top+step*i,null);
            c.drawBitmap(numbers[i],left+numberDist,top+step*i+43,null);
            if(i>openedLevels)
                c.drawBitmap(alpha,left,top+step*i,null);

        }
    }

    @Override
    protected void pressed(float x, float y, MotionEvent e) {
        slideStart=y;
    }

    @Override
    protected void released(float x, float y, MotionEvent e) {
        float dragDiff=y-slideStart;
        // a long drag scrolls the list, a short one selects a level
        if(!(dragDiff<33&&dragDiff>-33)||slideStart==0){
            transY +=slideAmount;
            slideAmount=0;
        }else if(Line.isBtw(x, left, left + wid)){
            // Removes the committed scroll and divides by the row pitch: y 520 with transY 0 gives
            // floor(210/190) = 1, the second level.
            int level= (int) Math.floor((y - top - transY) / step);
            System.out.println("opened: "+openedLevels+"  "+level);
            if(level>=0&&level<=openedLevels){
                gs.currentLevel=level;
                gs.initEnvironment(false);
                MenuScreen.theme.pause();
                setScreen(gs);
                if(GameView.sound)
                GameScreen.ambient.start();
                playSound(buttonClick);
                GameView.vibrate(15);
                // Resets the scroll so the list opens at the top next time.
                transY=0;slideAmount=0;slideStart=0;
            }
        }
    }

    @Override
    protected void dragged(float x, float y, MotionEvent e) {
        if(slideStart!=0) {
            slideAmount = y - slideStart;
            // Keeps the list between offset 0 and an offset that still shows the last row; on a
            // view 1280 high the lower limit is -(2090-1280+310+190) = -1310.
            if (transY + slideAmount < -(step*levelCount-GameView.instance.height+top+step))
                slideAmount = -(step*levelCount-GameView.instance.height+top+step) - transY;
            else if (transY + slideAmount > 0)
                slideAmount = -transY;
        }
    }

    @Override
    protected void sensorChanged(SensorEvent event) {
    }

    @Override
    public void onBackPressed() {
        transY =0;slideAmount=0;slideStart=0;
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
