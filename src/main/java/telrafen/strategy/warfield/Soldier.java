package telrafen.strategy.warfield;

import java.util.List;

import lanrerex.GameData;
import lanrerex.SoldierSpecification;

/**
 * One soldier on the field. It steers to its target, keeps off friends and walls, and fires at the
 * nearest enemy within its range.
 */
public class Soldier {
    public static final int PLAYER = 0, ENEMY = 1;
    public final Vector2d position;
    public Vector2d velocity = Vector2d.zeroVector();
    public Vector2d target;
    public final SoldierSpecification spec;
    /** side is PLAYER or ENEMY; code is the map code the soldier was built from. */
    public final int side, code;
    public float health;
    /** Degrees clockwise from (0,-1) to the last heading. */
    public float facing;
    public boolean selected;

    public Soldier(float x, float y, SoldierSpecification spec, int side, int code) {
        position = new Vector2d(x, y);
        this.spec = spec;
        this.side = side;
        this.code = code;
        health = spec.health;
    }

    public boolean alive() {
        return health > 0;
    }

    /**
     * Moves dt seconds and fires; returns the damage dealt. Enemies take the nearest player
     * soldier as their target.
     */
    public float update(float dt, List<Soldier> soldiers, Grid grid, GameData gd) {
        Vector2d steer = Vector2d.zeroVector();
        Soldier nearest = null;
        float nearestDist = Float.MAX_VALUE;
        for (Soldier s : soldiers) {
            if (s == this || !s.alive())
                continue;
            float dist = position.difference(s.position).length();
            if (s.side == side) {
                if (dist < gd.friendAvoidRadius)
                    steer.add(away(s.position, gd.friendAvoidRadius, gd.avoidConstant));
            } else if (dist < nearestDist) {
                nearest = s;
                nearestDist = dist;
            }
        }
        Vector2d wall = grid.nearestWall(position, gd.wallAvoidRadius);
        if (wall != null) {
            Vector2d push = away(wall, gd.wallAvoidRadius, gd.avoidConstant);
            steer.add(push);
            // the same push turned a quarter clockwise slides it along the wall, around to a target behind
            steer.add(new Vector2d(-push.y, push.x));
        }
        if (side == ENEMY && nearest != null)
            target = new Vector2d(nearest.position);
        if (target != null) {
            Vector2d seek = target.difference(position);
            float dist = seek.length();
            if (dist > gd.arrivalRadius)
                steer.add(seek.product(spec.speed / dist));
        }
        steer.trim(spec.speed);
        velocity = steer;
        move(dt, grid);
        if (nearest == null || nearestDist > spec.range)
            return 0;
        float dealt = Math.min(nearest.health, spec.damage * dt);
        nearest.health -= dealt;
        return dealt;
    }

    /**
     * A push away from a point inside radius, stronger the closer it is.
     */
    private Vector2d away(Vector2d from, float radius, int avoidConstant) {
        Vector2d push = position.difference(from);
        float len = push.length();
        push.multiply(avoidConstant * Math.max(0, radius - len) / (radius * len));
        return push;
    }

    private void move(float dt, Grid grid) {
        float len = velocity.length();
        if (len == 0)
            return;
        facing = (float) Math.toDegrees(Math.acos(velocity.dot(new Vector2d(0, -1)) / len));
        if (velocity.x < 0)
            facing = -facing;
        float x = position.x + velocity.x * dt, y = position.y + velocity.y * dt;
        if (!grid.isWall(x, y))
            position.assign(x, y);
        else if (!grid.isWall(x, position.y))
            position.x = x;
        else if (!grid.isWall(position.x, y))
            position.y = y;
    }
}
