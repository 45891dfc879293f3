package telrafen.strategy.warfield;

/**
 * The current level's walls: map cells of code 1, each cellWid wide.
 */
public class Grid {
    public static int cellWid = 40;
    private final int[][] map;

    public Grid(int[][] map) {
        this.map = map;
    }

    /**
     * True for a point in a wall cell or off the field.
     */
    public boolean isWall(float x, float y) {
        int row = (int) Math.floor(y / cellWid), col = (int) Math.floor(x / cellWid);
        return row < 0 || col < 0 || row >= map.length || col >= map[row].length || map[row][col] == 1;
    }

    /**
     * The nearest point of a wall cell within radius of p, or null when there is none.
     */
    public Vector2d nearestWall(Vector2d p, float radius) {
        Vector2d nearest = null;
        for (int row = 0; row < map.length; row++)
            for (int col = 0; col < map[row].length; col++) {
                if (map[row][col] != 1)
                    continue;
                Vector2d edge = new Vector2d(Math.max(col * cellWid, Math.min(p.x, (col + 1) * cellWid)),
                        Math.max(row * cellWid, Math.min(p.y, (row + 1) * cellWid)));
                float dist = edge.difference(p).length();
                if (dist < radius) {
                    nearest = edge;
                    radius = dist;
                }
            }
        return nearest;
    }
}
