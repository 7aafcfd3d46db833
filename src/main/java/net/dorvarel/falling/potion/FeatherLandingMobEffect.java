/*
 * Defines the effect type as a beneficial effect with no behaviour of its own.
 */
package net.dorvarel.falling.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FeatherLandingMobEffect extends MobEffect {
	public FeatherLandingMobEffect() {
		// The second argument is the effect's colour value.
		super(MobEffectCategory.BENEFICIAL, -1);
	}
}
