// Stand-in for Minecraft 1.21.1's ParticleTypes: the particle this mod spawns.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType CLOUD = new SimpleParticleType(ResourceLocation.parse("cloud"));
}
