package lk.vexview.hud;

/**
 * Stand-in for VexView's HUD element: an id and where it stands.
 */
public abstract class VexShow {
    private final String id;
    protected final int x;
    protected final int y;
    protected final int z;
    protected final int time;

    protected VexShow(String id, int x, int y, int z, int time) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.time = time;
    }

    public String getID() {
        return id;
    }

    @Override
    public String toString() {
        return id + " x=" + x + " y=" + y + " z=" + z + " time=" + time;
    }
}
