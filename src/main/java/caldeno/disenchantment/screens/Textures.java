/*
 * Holds identifiers for the images of the disenchanting forge screen and shared GUI widgets, all
 * in the caldeno-disenchantment namespace. Each element (book, beam, tome, flame, feather, arrow)
 * has one idle image plus an array of working frames, and a frame is chosen by indexing its array,
 * so callers own the frame counter and must keep it in range. Paths under
 * container/disenchanting_forge belong to the forge alone, while those under the common folder are
 * usable by any screen.
 */
package caldeno.disenchantment.screens;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Interface constants are implicitly public static final and built once when the interface is
 * first initialised; the CLIENT environment annotation keeps this type to the client side, so
 * server-only code must not reference it.
 */
@Environment(EnvType.CLIENT)
public interface Textures {
    /**
     * Each method_60655 id pairs the namespace with a path that resolves to
     * assets/caldeno-disenchantment/ plus that path in the resources, so a renamed or moved png
     * has to be matched here or the lookup fails when drawn.
     */
    class_2960 BOOK_IDLE_TEXTURES =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/idle/book.png");
    /**
     * Idle beam image; its working frames live in BEAM_TEXTURES, which has half as many frames as
     * the book and tome arrays.
     */
    class_2960 BEAM_IDLE_TEXTURES =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/idle/beam.png");
    /**
     * Single idle counterpart to the TOME_TEXTURES frames.
     */
    class_2960 TOME_IDLE_TEXTURES =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/idle/tome.png");
    /**
     * Sixteen working frames whose file suffix is the hexadecimal digit of their index, so
     * TOME_TEXTURES[10] is tome_a.png and [15] is tome_f.png. Valid indices run 0 to 15; a counter
     * stays in range with counter % TOME_TEXTURES.length, e.g. 37 % 16 = 5, while index 16 throws
     * ArrayIndexOutOfBoundsException.
     */
    class_2960[] TOME_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_7.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_8.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_9.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_a.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_b.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_c.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_d.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_e.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/tome_f.png")};
    /**
     * Same sixteen-frame, hex-suffixed layout as TOME_TEXTURES, so one index can drive both arrays
     * in step. The array reference is final but its elements are not, so writing an element
     * changes it for every reader.
     */
    class_2960[] BOOK_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_7.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_8.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_9.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_a.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_b.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_c.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_d.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_e.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/book_f.png")};
    /**
     * Eight frames, 0 to 7; an index shared with the sixteen-frame arrays must be scaled or
     * reduced, e.g. halving 13 gives 6, or 13 % 8 gives 5, since index 8 or above throws.
     */
    class_2960[] BEAM_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/working/beam_7.png")};
    /**
     * Single idle flame in the shared common folder, with its working frames in FLAME_TEXTURES.
     */
    class_2960 FLAME_IDLE_TEXTURE =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_idle.png");
    /**
     * Idle feather counterpart to FEATHER_TEXTURES.
     */
    class_2960 FEATHER_IDLE_TEXTURE =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_idle.png");
    /**
     * Idle progress arrow; ARROW_TEXTURES holds its eight working frames.
     */
    class_2960 ARROW_IDLE_TEXTURE =
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_idle.png");
    /**
     * Eleven frames, flame_blue_0 through flame_blue_9 then flame_blue_a, so the last valid index
     * is 10, which is FLAME_TEXTURES.length - 1. Mapping a value v in 0..max with v * 10 / max
     * stays within range: v 50 of max 100 gives frame 5.
     */
    class_2960[] FLAME_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_7.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_8.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_9.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/flame/flame_blue_a.png")};
    /**
     * Sixteen hex-suffixed frames, indices 0 to 15, a different length from FLAME_TEXTURES, so an
     * index valid here, say 12, overruns the flame array.
     */
    class_2960[] FEATHER_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_7.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_8.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_9.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_a.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_b.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_c.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_d.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_e.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/feather/feather_blue_f.png")};
    /**
     * Eight arrow frames, indices 0 to 7; for progress p out of total t, p * 7 / t picks a frame
     * inside the array, e.g. p 3 of t 6 gives frame 3.
     */
    class_2960[] ARROW_TEXTURES = {
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_0.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_1.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_2.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_3.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_4.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_5.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_6.png"),
            class_2960.method_60655("caldeno-disenchantment", "textures/gui/common/arrow/progress_arrow_blue_7.png")};
}
