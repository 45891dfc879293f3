/*
 * Hosts the game: onCreate loads the serialized level data into the static GameData.gd, restores
 * progress and settings from private preferences, builds the screens and shows a GameView that
 * starts at the InitScreen, with an ad banner at the bottom. The screen constructors link
 * themselves into MenuScreen and GameScreen fields, so only those two are kept here. onPause stops
 * the loop and saves progress, onResume restarts it, and onDestroy releases the shared music
 * players and bitmaps. Pause, resume and back are forwarded to whichever screen the GameView
 * currently shows.
 */
package telrafen.strategy.warfield;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.littleengine.GameView;
import com.littleengine.Screen;

import telrafen.strategy.warfield.screens.CreditsScreen;
import telrafen.strategy.warfield.screens.GameScreen;
import telrafen.strategy.warfield.screens.InitScreen;
import telrafen.strategy.warfield.screens.LevelScreen;
import telrafen.strategy.warfield.screens.MenuScreen;
import telrafen.strategy.warfield.screens.SettingsScreen;

import java.io.InputStream;
import java.io.ObjectInputStream;

import lanrerex.GameData;

public class WarfieldActivity extends Activity {
    GameView gv;
    GameScreen gs;
    MenuScreen ms;
    AdView adMobView;
    RelativeLayout mainLayout;
    private static final String ADMOB_PUBLISHER_ID="YOUR_ADMOB_PUBLISHER_ID";
    SharedPreferences prefs;
    /**
     * Index of the level in progress when preferences were last saved, or -1 when none was saved;
     * MenuScreen dims and ignores Continue while it is -1.
     */
    public static int lastLevel;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags and the no-title request come before setContentView, which Android
        // requires for requestWindowFeature.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A failed read is only logged; start-up goes on and GameData.gd keeps whatever value it
        // already had.
        try (InputStream in = getResources().openRawResource(R.raw.oyun);
             ObjectInputStream ois = new ObjectInputStream(in)) {
            GameData.gd = (GameData) ois.readObject();
        } catch (Exception e){
            e.printStackTrace();
            System.out.println("DOSYA OKUMADA PROBLEM");
        }

        prefs= getPreferences(MODE_PRIVATE);
        // The defaults describe a first run: no saved level, only level index 0 opened, zero
        // score, and sound and vibration on.
        lastLevel=prefs.getInt("wflastlevel", -1);
        int openedLevels=prefs.getInt("wfopenedlevels", 0);
        int score=prefs.getInt("wfscore", 0);
        GameView.sound=prefs.getBoolean("wfsound", true);
        GameView.vibration=prefs.getBoolean("wfvibration", true);
        Runtime.getRuntime().gc();
        System.gc();
        // Construction order matters: MenuScreen needs the GameScreen, and the level, settings and
        // credits screens register themselves in MenuScreen and GameScreen fields, which is what
        // keeps them reachable.
        gs=new GameScreen(this,GameData.gd,lastLevel);
        gs.globalScore=score;
        ms=new MenuScreen(this,gs);
        new LevelScreen(this,ms,openedLevels,gs);
        new SettingsScreen(this,ms);
        new CreditsScreen(this, ms);
        InitScreen is=new InitScreen(this, ms);
        gv=new GameView(getApplicationContext(), is);
        mainLayout=new RelativeLayout(this);
        mainLayout.addView(gv);
        adMobView = new AdView(this, AdSize.BANNER, ADMOB_PUBLISHER_ID);
        adMobView.loadAd(new AdRequest());
        Display display = getWindowManager().getDefaultDisplay();

        int heg=display.getHeight();
        // banner size depends on the screen height
        int adWid,adHeg;
        // For example, a display 480 pixels high falls into the last branch and gets a 646x101
        // banner; heights up to 240 get 240x39, and heights up to 320 get 320x51.
        if(heg<241){
            adHeg=39;
            adWid=240;
        }
       else if(heg<321){
            adHeg=51;
            adWid=320;
        } else{
            adHeg=101;
            adWid=646;
        }



        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWid,adHeg);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.addView(adMobView,params);
        System.out.println("wid"+adMobView.getWidth());
        System.out.println("heg"+adMobView.getHeight());
        setContentView(mainLayout);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	System.out.println("configuration changed");
    }
    
    protected void onStop()
    {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static sound manager and releases the static music players, so no later
        // screen uses them after the activity is gone.
        if(Screen.soundManager!=null) {
            Screen.soundManager.cleanup();
            Screen.soundManager=null;
        }
        if(MenuScreen.theme!=null) {
            MenuScreen.theme.stop();
            MenuScreen.theme.release();
        }
        if(GameScreen.ambient!=null) {
        GameScreen.ambient.stop();
        GameScreen.ambient.release();
        }
        if(adMobView!=null)
            adMobView.destroy();

        if(gs!=null) {
            // Recycles the game and menu bitmaps to free their pixel memory at once instead of
            // waiting for garbage collection.
            for (Bitmap b:gs.arenas) {
                if(b!=null)
                    b.recycle();
            }
            for (Bitmap b:gs.icons) {
                if(b!=null)
                    b.recycle();
            }
            gs.arenas=null;
            gs.icons=null;
            gs.won.recycle();
            gs.lost.recycle();
            gs.tutWindow.recycle();
            gs.endWindow.recycle();
            ms.menuScreen.recycle();
            ms.newgame.recycle();
            ms.continuebutton.recycle();
            ms.settings.recycle();
            ms.exit.recycle();
            System.gc();
            Runtime.getRuntime().gc();
        }

        System.out.println("app destroyed");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(gv!=null) {
            gv.halt();
            SharedPreferences.Editor edit = prefs.edit();
            // Saves progress under the same keys onCreate reads, with the score truncated to int;
            // commit writes synchronously.
            edit.putInt("wflastlevel", gs.currentLevel);
            edit.putInt("wfopenedlevels", LevelScreen.openedLevels);
            edit.putInt("wfscore", (int) gs.globalScore);
            edit.putBoolean("wfsound", GameView.sound);
            edit.putBoolean("wfvibration", GameView.vibration);
            System.out.println("commitlendi " + gs.currentLevel);
            edit.commit();
        }
        if(gv!=null)
            gv.screen.onPause();

        System.out.println("game onpause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the loop halted in onPause, also when the activity was only paused.
        if(gv!=null) {
            gv.resume();
            gv.screen.onResume();
        }
        System.out.println("game onresume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        gv.resume();
        System.out.println("game onrestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onBackPressed() {
        // Back goes to the current screen instead of finishing the activity: the menu finishes it,
        // the splash ignores it, and the credits, level and settings screens return to the menu.
        if(gv!=null)
            gv.screen.onBackPressed();
    }
}
