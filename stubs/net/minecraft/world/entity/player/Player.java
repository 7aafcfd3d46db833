// Stand-in for Minecraft 1.21.1's Player: a living entity that builds up food exhaustion.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private float foodExhaustion;

	public Player(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void causeFoodExhaustion(float exhaustion) {
		// Counts client-side too; Minecraft skips client levels.
		foodExhaustion += exhaustion;
	}

	public float getFoodExhaustion() {
		return foodExhaustion;
	}
}
