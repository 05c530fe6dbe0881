/*
 * Declares one boolean game rule, off by default and listed under the misc category, and registers
 * it under the mod's namespace when the class loads.
 */
package caldeno.disenchantment.registries;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModGameRules {
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    public static final GameRule<Boolean> RULE_OVERPOWERED_ENCHANTMENTS = GameRuleBuilder
            .forBoolean(false)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(Identifier.fromNamespaceAndPath("caldeno-disenchantment", "allow_overpowered_enchantments"));

    /**
     * Has no body; calling it loads the class so the rule above is registered.
     */
    public static void initialise() {}

}
