/*
 * Opaque ARGB colour ints for GUI drawing, from java.awt.Color.getRGB, so alpha is 0xFF.
 */
package caldeno.disenchantment;

import java.awt.Color;

public interface GuiConstants {
    interface Colors {
        int BLACK = Color.BLACK.getRGB();
        int RED = Color.RED.getRGB();
        int GREEN = Color.GREEN.getRGB();
        int DARK_GRAY = Color.GRAY.getRGB();
    }
}
