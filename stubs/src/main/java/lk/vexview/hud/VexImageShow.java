package lk.vexview.hud;

/**
 * Stand-in for VexView's image HUD.
 */
public class VexImageShow extends VexShow {
    private final String url;
    private final int width;
    private final int height;
    private final int realWidth;
    private final int realHeight;

    public VexImageShow(String id, String url, int x, int y, int z, int width, int height, int realWidth, int realHeight, int time) {
        super(id, x, y, z, time);
        this.url = url;
        this.width = width;
        this.height = height;
        this.realWidth = realWidth;
        this.realHeight = realHeight;
    }

    @Override
    public String toString() {
        return super.toString() + " url=" + url + " w=" + width + " h=" + height + " realW=" + realWidth + " realH=" + realHeight;
    }
}
