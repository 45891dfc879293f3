package telrafen.strategy.warfield.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static telrafen.strategy.warfield.Start.app;
import static telrafen.strategy.warfield.Start.drag;
import static telrafen.strategy.warfield.Start.open;
import static telrafen.strategy.warfield.Start.restart;
import static telrafen.strategy.warfield.Start.tap;
import static telrafen.strategy.warfield.Start.waitFor;

import android.view.View;
import android.view.ViewGroup;

import com.littleengine.GameView;
import com.littleengine.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import telrafen.strategy.warfield.Soldier;
import telrafen.strategy.warfield.Vector2d;
import telrafen.strategy.warfield.WarfieldActivity;

/** The app's jobs, through WarfieldActivity at 720x1280 as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ScreensTest {
    static final int NEW_GAME = 260, CONTINUE = 400, SETTINGS = 540, EXIT = 680, CREDITS = 820, LEVEL_1 = 390;

    @Before
    public void start() {
        open();
        assertTrue(screen() instanceof InitScreen);
        waitFor(0.1f);
    }

    static Screen screen() {
        return GameView.instance.screen;
    }

    /** Level 1, tutorial closed. */
    static GameScreen playLevel1() {
        tap(360, NEW_GAME);
        tap(360, LEVEL_1);
        GameScreen gs = (GameScreen) screen();
        tap(100, 100);
        return gs;
    }

    @Test
    public void startShowsMenuAndBackFinishes() {
        assertTrue(screen() instanceof MenuScreen);
        assertTrue(MenuScreen.theme.isPlaying());
        View banner = ((ViewGroup) GameView.instance.getParent()).getChildAt(1);
        assertEquals(646, banner.getWidth());
        assertEquals(101, banner.getHeight());
        assertEquals(1280, banner.getBottom());
        app.get().onBackPressed();
        assertTrue(app.get().isFinishing());
    }

    @Test
    public void menuRowsOpenTheirScreensAndContinueWaitsForALevel() {
        tap(360, CONTINUE);
        assertTrue(screen() instanceof MenuScreen);
        tap(360, NEW_GAME);
        assertTrue(screen() instanceof LevelScreen);
        app.get().onBackPressed();
        tap(360, SETTINGS);
        assertTrue(screen() instanceof SettingsScreen);
        app.get().onBackPressed();
        tap(360, CREDITS);
        assertTrue(screen() instanceof CreditsScreen);
        tap(10, 10);
        assertTrue(screen() instanceof MenuScreen);
        tap(360, EXIT);
        assertTrue(app.get().isFinishing());
    }

    @Test
    public void levelListIgnoresLockedLevelsAndClampsItsScroll() {
        tap(360, NEW_GAME);
        LevelScreen ls = (LevelScreen) screen();
        tap(360, 770);
        assertTrue(screen() instanceof LevelScreen);
        drag(300, 1100, 300, 100);
        drag(300, 1100, 300, 100);
        assertEquals(-1310, ls.transY, 0);
        drag(300, 100, 300, 1200);
        drag(300, 100, 300, 1200);
        assertEquals(0, ls.transY, 0);
    }

    @Test
    public void settingsTogglesSoundAndVibration() {
        tap(360, SETTINGS);
        tap(300, 400);
        assertFalse(GameView.sound);
        assertFalse(MenuScreen.theme.isPlaying());
        tap(300, 700);
        assertFalse(GameView.vibration);
        tap(300, 400);
        assertTrue(MenuScreen.theme.isPlaying());
    }

    @Test
    public void levelStartsBehindTheTutorialAndAnOrderMovesASoldierThere() {
        tap(360, NEW_GAME);
        tap(360, LEVEL_1);
        GameScreen gs = (GameScreen) screen();
        assertEquals(4, gs.soldiers.size());
        assertTrue(GameScreen.ambient.isPlaying());
        assertFalse(MenuScreen.theme.isPlaying());
        Vector2d enemy = gs.soldiers.get(0).position.product(1);
        waitFor(1);
        assertEquals(enemy, gs.soldiers.get(0).position);
        tap(100, 100);
        Soldier s = gs.soldiers.get(1);
        tap(s.position.x * 1.5f, s.position.y * 1.5f);
        assertTrue(s.selected);
        tap(210, 1050);
        waitFor(2);
        assertNotEquals(enemy, gs.soldiers.get(0).position);
        assertTrue(s.position.difference(new Vector2d(140, 700)).length() < gs.gd.arrivalRadius);
        assertEquals(0, s.velocity.length(), 0);

        app.get().onBackPressed();
        assertTrue(screen() instanceof MenuScreen);
        assertFalse(GameScreen.ambient.isPlaying());
        assertTrue(MenuScreen.theme.isPlaying());
        tap(360, CONTINUE);
        assertTrue(screen() == gs && gs.soldiers.contains(s));
    }

    @Test
    public void wonBattleScoresOpensTheNextLevelAndSurvivesARestart() {
        GameScreen gs = playLevel1();
        waitFor(10);
        assertTrue(gs.ended && gs.victory);
        assertEquals(100, gs.globalScore, 0.01);
        assertEquals(1, LevelScreen.openedLevels);
        tap(100, 100);
        assertEquals(1, gs.currentLevel);
        assertFalse(gs.ended || gs.tutorial);
        assertEquals(6, gs.soldiers.size());
        app.get().onBackPressed();
        tap(360, SETTINGS);
        tap(300, 400);
        tap(300, 700);

        restart();
        waitFor(0.1f);
        assertEquals(1, WarfieldActivity.lastLevel);
        assertEquals(1, LevelScreen.openedLevels);
        assertFalse(GameView.sound || GameView.vibration);
        tap(360, CONTINUE);
        gs = (GameScreen) screen();
        assertEquals(1, gs.currentLevel);
        assertEquals(100, gs.globalScore, 0.01);
    }

    @Test
    public void lostBattleReplaysTheLevel() {
        GameScreen gs = playLevel1();
        for (Soldier s : gs.soldiers)
            if (s.side == Soldier.PLAYER)
                s.health = 0;
        waitFor(0.1f);
        assertTrue(gs.ended && !gs.victory);
        assertEquals(0, LevelScreen.openedLevels);
        tap(100, 100);
        assertEquals(0, gs.currentLevel);
        assertEquals(4, gs.soldiers.size());
        assertFalse(gs.ended);
    }

    @Test
    public void lifecyclePausesAndResumesTheLoopAndMusic() {
        GameScreen gs = playLevel1();
        Vector2d enemy = gs.soldiers.get(0).position.product(1);
        app.pause();
        assertFalse(GameScreen.ambient.isPlaying());
        waitFor(1);
        assertEquals(enemy, gs.soldiers.get(0).position);
        app.resume(); // paused only, as under a dialog
        assertTrue(GameScreen.ambient.isPlaying());
        waitFor(1);
        assertNotEquals(enemy, gs.soldiers.get(0).position);
        enemy = gs.soldiers.get(0).position.product(1);
        app.pause().stop();
        waitFor(1);
        assertEquals(enemy, gs.soldiers.get(0).position);
        app.restart().start().resume();
        assertTrue(GameScreen.ambient.isPlaying());
        waitFor(1);
        assertNotEquals(enemy, gs.soldiers.get(0).position);
        app.pause().stop().destroy();
        assertEquals(null, Screen.soundManager);
    }
}
