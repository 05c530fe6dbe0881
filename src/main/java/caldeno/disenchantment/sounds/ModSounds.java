package caldeno.disenchantment.sounds;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModSounds {

    /**
     * This must stay declared above the sound event constants, because static fields initialise in
     * textual order and register() logs through it; declared later, it would still be null when
     * the constants call register().
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * Registers a sound event and returns its associated {@link SoundEvent}.
     *
     * @param name The name of the sound event without the mod ID prefix.
     * @return The registered {@link SoundEvent} instance.
     */
    public static class_3414 register(String name) {
        // Unique identifier for the sound
        class_2960 id = class_2960.method_60655("caldeno-disenchantment", name);

        // Create a SoundEvent for the identifier
        class_3414 event = class_3414.method_47908(id);
        LOGGER.info("Registering: Sound '{}' with ID '{}'", name, id);
        // The identifier combines the fixed "caldeno-disenchantment" namespace with the given
        // name, so each name may be registered only once.
        class_2378.method_10230(class_7923.field_41172, id, event); // Register the sound with its ID

        // The same instance is returned as was registered, so the constants below refer to the
        // registry entry itself.
        return event;
    }

    /**
     * Retrieves a registered sound event by identifier.
     *
     * @param identifier The resource location identifier of the sound.
     * @return The registered {@link SoundEvent} instance.
     */
    public static class_3414 of(class_2960 identifier) {
        //noinspection deprecation
        return class_7923.field_41172.method_63535(identifier);
    }

    // Predefined sound events
    public static final class_3414 DISENCHANTING_FORGE_SOUND_EVENT = register("disenchanting_forge");

    /**
     * The constants register in declaration order when the class first loads.
     */
    public static final class_3414 ARCANE_INFUSION_TABLE_SOUND_EVENT = register("arcane_infusion_table");

    public static final class_3414 ENCHANTERS_SCRIBING_TABLE_SOUND_EVENT = register("enchanters_scribing_table");

    // Empty method; calling it loads the class and thereby registers the sound events
    public static void initialise() {}
}
