// Stand-in for NeoForge 21.1's LivingFallEvent: posted when a living entity lands; cancelling it spares the entity its
// fall damage.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingFallEvent extends Event implements ICancellableEvent {
	private final LivingEntity entity;
	private final float distance;

	/**
	 * damageMultiplier is dropped here, unlike NeoForge, which keeps it.
	 */
	public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
		this.entity = entity;
		this.distance = distance;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public float getDistance() {
		return distance;
	}
}
