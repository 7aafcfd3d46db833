// Stand-in for Minecraft 1.21.1's Registry: values stored by id under a registry key.
package net.minecraft.core;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> key();

	@Nullable
	T get(ResourceLocation name);

	@Nullable
	ResourceLocation getKey(T value);

	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
		return ((MappedRegistry<V>) registry).register(name, value);
	}
}
