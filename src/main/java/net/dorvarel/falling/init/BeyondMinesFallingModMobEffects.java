/*
 * Holds a deferred register of mob effects under the dorvarel_falling namespace with one entry,
 * the feather landing effect, which the potion register refers to.
 */
package net.dorvarel.falling.init;

import net.dorvarel.falling.potion.FeatherLandingMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BeyondMinesFallingModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "dorvarel_falling");
	/**
	 * The holder can be handed out before registration because the effect is resolved lazily,
	 * which is how the potion below uses it.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> FEATHER_LANDING = REGISTRY.register("feather_landing", FeatherLandingMobEffect::new);
}
