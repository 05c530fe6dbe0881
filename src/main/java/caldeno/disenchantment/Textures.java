/*
 * Defines the mod's GUI texture Identifiers, each namespaced by the server entrypoint's MOD_ID and
 * pointing at a PNG under textures/gui. Idle images are single identifiers, while animated parts
 * are arrays of frames listed in file-suffix order 0 to 9 then a to f, so each array position
 * matches its hexadecimal suffix. The disenchanting forge has tome, book and beam sets; a common
 * folder holds the flame, feather and progress arrow sets.
 */
package caldeno.disenchantment;

import static caldeno.disenchantment.CaldenoDisenchantmentServer.MOD_ID;

import net.minecraft.resources.Identifier;

/**
 * Interface fields are implicitly public static final, so each Identifier and array is built once
 * when Textures is first initialised and shared by every user.
 */
public interface Textures {
    /**
     * Forge idle images are separate files in an idle folder, distinct from frame 0 of the
     * matching working array.
     */
    Identifier BOOK_IDLE_TEXTURES = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/idle/book.png");
    Identifier BEAM_IDLE_TEXTURES = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/idle/beam.png");
    Identifier TOME_IDLE_TEXTURES = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/idle/tome.png");
    /**
     * Sixteen tome frames, so valid indexes are 0 to 15 and index 10 selects tome_a.png because
     * suffixes continue in hexadecimal after 9. Indexing past 15 throws
     * ArrayIndexOutOfBoundsException, so a frame counter should be bounded by
     * TOME_TEXTURES.length, which stays correct if frames are added or removed.
     */
    Identifier[] TOME_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_7.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_8.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_9.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_a.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_b.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_c.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_d.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_e.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/tome_f.png")
    };
	/**
	 * Also sixteen frames, the same length as TOME_TEXTURES, so one index from 0 to 15 can pick a
	 * frame from both arrays; index 15 gives book_f.png.
	 */
	Identifier[] BOOK_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_7.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_8.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_9.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_a.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_b.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_c.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_d.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_e.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/book_f.png")
    };
	/**
	 * Only eight beam frames, half the tome and book count, so an index valid for those arrays can
	 * overflow here: index 12 works for TOME_TEXTURES but throws for BEAM_TEXTURES, while 12 % 8 =
	 * 4 selects beam_4.png.
	 */
	Identifier[] BEAM_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/container/disenchanting_forge/working/beam_7.png")
    };

    /**
     * Idle images for the common flame, feather and arrow indicators, each a separate file from
     * frame 0 of its array below.
     */
    Identifier FLAME_IDLE_TEXTURE = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_idle.png");
    Identifier FEATHER_IDLE_TEXTURE = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_idle.png");
    Identifier ARROW_IDLE_TEXTURE = Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_idle.png");

    /**
     * Eleven flame frames, 0 to 9 plus a, so the last valid index is 10. This length matches no
     * other array, so a progress value must be scaled by FLAME_TEXTURES.length: (int)(0.5 * 11)
     * gives 5, flame_blue_5.png.
     */
    Identifier[] FLAME_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_7.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_8.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_9.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/flame/flame_blue_a.png")
    };
    /**
     * Sixteen feather frames in the same 0 to f order as the forge tome and book sets; index 15 is
     * feather_blue_f.png, the last valid frame.
     */
    Identifier[] FEATHER_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_7.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_8.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_9.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_a.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_b.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_c.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_d.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_e.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/feather/feather_blue_f.png")
    };
    /**
     * Eight progress arrow frames, 0 to 7. A full progress fraction of 1.0 times the length gives
     * 8, one past the end, so a full value has to be clamped to index 7.
     */
    Identifier[] ARROW_TEXTURES = {
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_0.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_1.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_2.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_3.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_4.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_5.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_6.png"),
        Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/common/arrow/progress_arrow_blue_7.png")
    };
}
