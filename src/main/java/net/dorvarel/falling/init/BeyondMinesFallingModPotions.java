/*
 * Registers one potion whose single effect instance points at the feather landing effect holder,
 * so that effect must be registered in the same namespace.
 */
package net.dorvarel.falling.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BeyondMinesFallingModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "dorvarel_falling");
	/**
	 * The instance arguments give a duration of 1 tick, amplifier 0 (level I), ambient false and
	 * visible particles true; the holder is passed directly, so it resolves when the potion is
	 * built.
	 */
	public static final DeferredHolder<Potion, Potion> FEATHER_LANDING_POTION = REGISTRY.register("feather_landing_potion",
			() -> new Potion(new MobEffectInstance(BeyondMinesFallingModMobEffects.FEATHER_LANDING, 1, 0, false, true)));
}
