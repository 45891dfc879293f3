package telrafen.strategy.warfield.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.littleengine.GameView;
import com.littleengine.Screen;

import java.util.ArrayList;
import java.util.List;

import lanrerex.GameData;
import telrafen.strategy.warfield.Grid;
import telrafen.strategy.warfield.R;
import telrafen.strategy.warfield.Soldier;
import telrafen.strategy.warfield.Vector2d;
import telrafen.strategy.warfield.WarfieldActivity;

/**
 * The battle: the current level's field drawn scaled to the view's width, the soldiers of both
 * sides, and the tutorial and end windows over them.
 */
public class GameScreen extends Screen {
    public static MediaPlayer ambient;
    static final int[] ARENAS = {R.drawable.arena1, R.drawable.arena2, R.drawable.arena3,
            R.drawable.arena4, R.drawable.arena5, R.drawable.arena6, R.drawable.arena7,
            R.drawable.arena8, R.drawable.arena9, R.drawable.arena10, R.drawable.arena11};
    /**
     * Images by map code: 1 wall, then the player's kinds, then the enemy's.
     */
    static final int[] ICONS = {0, R.drawable.wall, R.drawable.infantry, R.drawable.heavy,
            R.drawable.enemyinfantry, R.drawable.enemyheavy};
    MenuScreen ms;
    LevelScreen ls;
    public int currentLevel;
    public float globalScore;
    /**
     * An arena is loaded when its level is first built.
     */
    public Bitmap[] arenas = new Bitmap[ARENAS.length], icons = new Bitmap[ICONS.length];
    public Bitmap won, lost, tutWindow, endWindow;
    GameData gd;
    Grid grid;
    final List<Soldier> soldiers = new ArrayList<>();
    boolean tutorial, ended, victory;
    final Paint text = new Paint(), ring = new Paint();

    public GameScreen(Activity ctx, GameData gd, int lastLevel) {
        super(ctx);
        this.gd = gd;
        for (int i = 1; i < ICONS.length; i++)
            icons[i] = getImage(ICONS[i]);
        won = getImage(R.drawable.won);
        lost = getImage(R.drawable.lost);
        tutWindow = getImage(R.drawable.tutwindow);
        endWindow = getImage(R.drawable.endwindow);
        ambient = MediaPlayer.create(ctx, R.raw.ambient);
        ambient.setLooping(true);
        text.setColor(Color.WHITE);
        text.setTextSize(28);
        text.setTextAlign(Paint.Align.CENTER);
        ring.setColor(Color.YELLOW);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3);
        currentLevel = lastLevel;
        if (lastLevel != -1)
            initEnvironment(false);
    }

    /**
     * Builds currentLevel's soldiers from its map; with next, the level after it first.
     */
    public void initEnvironment(boolean next) {
        if (next)
            currentLevel++;
        WarfieldActivity.lastLevel = currentLevel;
        if (arenas[currentLevel] == null)
            arenas[currentLevel] = getImage(ARENAS[currentLevel]);
        int[][] map = gd.maps[currentLevel];
        grid = new Grid(map);
        soldiers.clear();
        int kinds = gd.specTypes.length;
        for (int row = 0; row < map.length; row++)
            for (int col = 0; col < map[row].length; col++) {
                int code = map[row][col];
                if (code >= 2)
                    soldiers.add(new Soldier((col + 0.5f) * Grid.cellWid, (row + 0.5f) * Grid.cellWid,
                            gd.specTypes[(code - 2) % kinds], (code - 2) / kinds, code));
            }
        tutorial = currentLevel == 0;
        ended = false;
    }

    float scale() {
        return GameView.instance.width / (float) GameData.width;
    }

    @Override
    protected void update(float dt) {
        if (tutorial || ended)
            return;
        for (Soldier s : soldiers)
            if (s.alive()) {
                float dealt = s.update(dt, soldiers, grid, gd);
                if (s.side == Soldier.PLAYER)
                    globalScore += dealt;
            }
        soldiers.removeIf(s -> !s.alive());
        boolean players = false, enemies = false;
        for (Soldier s : soldiers) {
            players |= s.side == Soldier.PLAYER;
            enemies |= s.side == Soldier.ENEMY;
        }
        if (players && enemies)
            return;
        ended = true;
        victory = !enemies;
        if (victory)
            LevelScreen.openedLevels = Math.max(LevelScreen.openedLevels,
                    Math.min(currentLevel + 1, LevelScreen.levelCount - 1));
    }

    @Override
    protected void paint(Canvas c) {
        c.save();
        c.scale(scale(), scale());
        c.drawBitmap(arenas[currentLevel], 0, 0, null);
        int[][] map = gd.maps[currentLevel];
        for (int row = 0; row < map.length; row++)
            for (int col = 0; col < map[row].length; col++)
                if (map[row][col] == 1)
                    c.drawBitmap(icons[1], col * Grid.cellWid, row * Grid.cellWid, null);
        for (Soldier s : soldiers) {
            Bitmap icon = icons[s.code];
            c.save();
            c.rotate(s.facing, s.position.x, s.position.y);
            c.drawBitmap(icon, s.position.x - icon.getWidth() / 2f, s.position.y - icon.getHeight() / 2f, null);
            c.restore();
            if (s.selected)
                c.drawCircle(s.position.x, s.position.y, 20, ring);
        }
        if (tutorial)
            drawCentered(c, tutWindow, GameData.height / 2f);
        if (ended) {
            drawCentered(c, endWindow, GameData.height / 2f);
            drawCentered(c, victory ? won : lost, GameData.height / 2f - 60);
            c.drawText("Score: " + (int) globalScore, GameData.width / 2f, GameData.height / 2f + 60, text);
        }
        c.restore();
    }

    void drawCentered(Canvas c, Bitmap b, float y) {
        c.drawBitmap(b, (GameData.width - b.getWidth()) / 2f, y - b.getHeight() / 2f, null);
    }

    /**
     * A tap closes the tutorial or the end window; otherwise it selects or deselects a player
     * soldier, or sends the selected ones to the tapped point.
     */
    @Override
    protected void pressed(float x, float y, MotionEvent e) {
        if (tutorial) {
            tutorial = false;
        } else if (ended) {
            if (victory && currentLevel + 1 >= LevelScreen.levelCount)
                leave(ls);
            else
                initEnvironment(victory);
        } else {
            Vector2d tap = new Vector2d(x / scale(), y / scale());
            for (Soldier s : soldiers)
                if (s.side == Soldier.PLAYER && s.position.difference(tap).length() < Grid.cellWid / 2f) {
                    s.selected = !s.selected;
                    return;
                }
            for (Soldier s : soldiers)
                if (s.selected)
                    s.target = tap;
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
        leave(ms);
    }

    /**
     * Goes to a menu-side screen: ambient pauses and the theme resumes when sound is on.
     */
    void leave(Screen to) {
        ambient.pause();
        if (GameView.sound)
            MenuScreen.theme.start();
        setScreen(to);
    }

    @Override
    public void onPause() {
        ambient.pause();
    }

    @Override
    public void onResume() {
        if (GameView.sound)
            ambient.start();
    }
}
