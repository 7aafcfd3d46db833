/*
 * Registers two sound events for the dorvarel_falling namespace, one for each item name, each
 * built lazily by its supplier during registration.
 */
package net.dorvarel.falling.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BeyondMinesFallingModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "dorvarel_falling");
	/**
	 * The location passed to the event repeats the namespace and registry name, so the event's own
	 * id matches its registered key; variable range means hearing distance scales with playback
	 * volume.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> REBIS = REGISTRY.register("rebis",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dorvarel_falling", "rebis")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SCELUS = REGISTRY.register("scelus",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dorvarel_falling", "scelus")));
}
