// Stand-in for Minecraft 1.21.1's SimpleParticleType: a particle without options.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public record SimpleParticleType(ResourceLocation id) implements ParticleOptions {
	@Override
	public String toString() {
		return id.toString();
	}
}
