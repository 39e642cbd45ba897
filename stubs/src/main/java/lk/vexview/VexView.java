package lk.vexview;

/**
 * Stand-in for the VexView plug-in: it only tells its version, which the host may set.
 */
public final class VexView {
    private static final VexView INSTANCE = new VexView();
    private volatile String version = "2.5";

    public static VexView getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
