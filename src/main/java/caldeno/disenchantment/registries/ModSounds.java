/*
 * Registers three sound events in the mod's namespace when the class loads, and calling the empty
 * initialise method triggers that load.
 */
package caldeno.disenchantment.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModSounds {
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * Uses one identifier both as the registry key and as the sound event's own location. It
     * creates a variable range event, whose hearing distance follows the volume it is played at.
     */
    private static SoundEvent register(String id) {
        Identifier identifier = Identifier.fromNamespaceAndPath("caldeno-disenchantment", id);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
    }

    public static final SoundEvent DISENCHANTING_FORGE_SOUND_EVENT = register("disenchanting_forge");
    public static final SoundEvent ARCANE_INFUSION_TABLE_SOUND_EVENT = register("arcane_infusion_table");
    public static final SoundEvent ENCHANTERS_SCRIBING_TABLE_SOUND_EVENT = register("enchanters_scribing_table");

    public static void initialise() {}
}
