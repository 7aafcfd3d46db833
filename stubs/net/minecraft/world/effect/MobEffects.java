// Stand-in for Minecraft 1.21.1's MobEffects: the vanilla effect this mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(
			Registry.register(BuiltInRegistries.MOB_EFFECT, ResourceLocation.parse("slowness"), new MobEffect(MobEffectCategory.HARMFUL, 0x808080)));
}
