/*
 * Attaches the sound, item, mob effect and potion registries of the init classes to the mod event
 * bus that the loader passes in, in that order.
 */
package net.dorvarel.falling;

import net.dorvarel.falling.init.BeyondMinesFallingModItems;
import net.dorvarel.falling.init.BeyondMinesFallingModMobEffects;
import net.dorvarel.falling.init.BeyondMinesFallingModPotions;
import net.dorvarel.falling.init.BeyondMinesFallingModSounds;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("dorvarel_falling")
public class BeyondMinesFallingMod {
	public BeyondMinesFallingMod(IEventBus modEventBus) {
		BeyondMinesFallingModSounds.REGISTRY.register(modEventBus);
		BeyondMinesFallingModItems.REGISTRY.register(modEventBus);
		BeyondMinesFallingModMobEffects.REGISTRY.register(modEventBus);
		BeyondMinesFallingModPotions.REGISTRY.register(modEventBus);
	}
}
