/*
 * Opaque packed ARGB values from java.awt.Color for client-only drawing; DARK_GRAY holds
 * Color.GRAY's value.
 */
package caldeno.disenchantment.screens;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface GuiConstants {
    @Environment(EnvType.CLIENT)
    interface Colors {
        int BLACK = Color.BLACK.getRGB();
        int RED = Color.RED.getRGB();
        int GREEN = Color.GREEN.getRGB();
        int DARK_GRAY = Color.GRAY.getRGB();
    }
}
