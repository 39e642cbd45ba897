package lk.vexview.hud;

import java.util.List;

/**
 * Stand-in for VexView's text HUD.
 */
public class VexTextShow extends VexShow {
    private final List<String> text;
    private final double scale;

    public VexTextShow(String id, int x, int y, int z, List<String> text, int time, double scale) {
        super(id, x, y, z, time);
        this.text = text;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return super.toString() + " scale=" + scale + " text=" + text;
    }
}
