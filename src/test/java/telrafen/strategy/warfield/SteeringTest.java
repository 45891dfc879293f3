package telrafen.strategy.warfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lanrerex.GameData;
import lanrerex.SoldierSpecification;

/** The vector and steering rules the battle rests on. */
public class SteeringTest {
    static final SoldierSpecification SPEC = new SoldierSpecification(100, 60, 110, 20);
    final int[][] map = new int[20][12];
    final GameData gd = new GameData(new SoldierSpecification[] {SPEC}, new int[][][] {map}, 12, 34, 20, 80);
    final List<Soldier> soldiers = new ArrayList<>();

    Soldier add(float x, float y, int side) {
        Soldier s = new Soldier(x, y, SPEC, side, 2 + side);
        soldiers.add(s);
        return s;
    }

    void run(float seconds) {
        for (int i = 0; i < seconds * 30; i++)
            for (Soldier s : soldiers)
                s.update(1 / 30f, soldiers, new Grid(map), gd);
    }

    @Test
    public void vectorRules() {
        assertEquals(new Vector2d(1, 0), new Vector2d(5, 5).difference(new Vector2d(5, 5)));
        Vector2d v = new Vector2d(3, 4);
        v.trim(1);
        assertEquals(0.6f, v.x, 1e-6);
        assertEquals(0.8f, v.y, 1e-6);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Vector2d.main(new String[0]);
        System.setOut(out);
        assertEquals("1.5707963267948966", printed.toString().trim());
    }

    @Test
    public void overlappingFriendsPart() {
        Soldier a = add(200, 200, Soldier.PLAYER), b = add(200, 200, Soldier.PLAYER);
        run(2);
        assertTrue(a.position.difference(b.position).length() > gd.friendAvoidRadius / 2f);
    }

    @Test
    public void soldierGoesAroundAWallAndNeverIntoIt() {
        for (int col = 3; col < 8; col++)
            map[10][col] = 1;
        Soldier s = add(220, 300, Soldier.PLAYER);
        s.target = new Vector2d(220, 560);
        Grid grid = new Grid(map);
        for (int i = 0; i < 300; i++) {
            s.update(1 / 30f, soldiers, grid, gd);
            assertFalse(grid.isWall(s.position.x, s.position.y));
        }
        assertTrue(s.position.difference(s.target).length() <= gd.arrivalRadius);
    }

    @Test
    public void firesAtTheNearestEnemyInRangeAndEnemiesChaseTheNearestPlayer() {
        Soldier player = add(100, 100, Soldier.PLAYER), far = add(100, 190, Soldier.ENEMY), near = add(100, 160, Soldier.ENEMY);
        assertEquals(SPEC.damage * 0.5f, player.update(0.5f, soldiers, new Grid(map), gd), 1e-4);
        assertEquals(SPEC.health - SPEC.damage * 0.5f, near.health, 1e-4);
        assertEquals(SPEC.health, far.health, 0);
        far.update(0.01f, soldiers, new Grid(map), gd);
        assertEquals(player.position, far.target);
        player.position.assign(100, 400);
        assertEquals(0, player.update(0.5f, soldiers, new Grid(map), gd), 0);
    }
}
