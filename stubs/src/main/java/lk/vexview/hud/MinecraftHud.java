package lk.vexview.hud;

/**
 * Stand-in for VexView's list of the vanilla HUD parts.
 */
public enum MinecraftHud {
    HEALTH, FOOD, ARMOR, EXPERIENCE, HOTBAR, CROSSHAIR, AIR
}
