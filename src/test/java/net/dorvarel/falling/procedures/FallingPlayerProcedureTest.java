/*
 * Posts LivingFallEvent as the game does, for a player standing above a chosen block, and checks
 * what follows by distance and side. Below 4, a cushioning block only cancels the damage. From 4,
 * the client shows 3 clouds and a soft sound, and exhaustion rises by 3. From 16, the server
 * breaks, drops and slows, while the client shows 8 clouds. Feather Landing cancels the damage on
 * any block, with no side effects.
 */
package net.dorvarel.falling.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.dorvarel.falling.init.BeyondMinesFallingModMobEffects;
import net.dorvarel.falling.init.BeyondMinesFallingModPotions;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FallingPlayerProcedureTest {
	/**
	 * Players stand at y = 64, so the block they land on is at y = 63.
	 */
	private static final BlockPos BELOW = new BlockPos(0, 63, 0);

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	/** A player at (x, 64, 0.5) on a level holding the block at pos. */
	private static Player player(boolean clientSide, BlockPos pos, String block, double x) {
		Level level = new Level(clientSide);
		level.setBlockAndUpdate(pos, new Block(ResourceLocation.parse(block)).defaultBlockState());
		return new Player(level, x, 64, 0.5);
	}

	private static Player player(boolean clientSide, String block) {
		return player(clientSide, BELOW, block, 0.5);
	}

	/** Posts the landing as the game does; true when the fall damage was cancelled. */
	private static boolean land(Player player, float distance) {
		// post returns the event after every listener has run. The distance is the fall height,
		// and 1 is the damage multiplier.
		return NeoForge.EVENT_BUS.post(new LivingFallEvent(player, distance, 1)).isCanceled();
	}

	private static String blockBelow(Player player) {
		return player.level().getBlockState(BELOW).getBlock().toString();
	}

	@Test
	void cushionCancelsFallDamageWithNothingElseBelowFour() {
		Player player = player(true, "minecraft:hay_block");
		assertTrue(land(player, 3.9f));
		assertEquals(0, player.getFoodExhaustion());
		assertTrue(player.level().particles.isEmpty());
		// Stone is no cushion, so the same short fall on a server level is left uncancelled.
		assertFalse(land(player(false, "minecraft:stone"), 3.9f));
	}

	@Test
	void lightTierFromFourGivesCloudsSoundAndExhaustion() {
		Player client = player(true, "minecraft:oak_leaves");
		assertTrue(land(client, 4));
		assertEquals(3, client.level().particles.size());
		assertEquals(List.of("minecraft:block.stem.fall volume 0.5 pitch 0.9"), client.level().sounds);
		assertEquals(3, client.getFoodExhaustion());
		Player server = player(false, "minecraft:oak_leaves");
		// A fall of 15.9 is still the light tier. The server only adds exhaustion, with no break,
		// no effect and no particles.
		land(server, 15.9f);
		assertEquals(3, server.getFoodExhaustion());
		assertEquals("minecraft:oak_leaves", blockBelow(server));
		assertTrue(server.getActiveEffects().isEmpty() && server.level().particles.isEmpty());
	}

	@Test
	void heavyTierFromSixteenBreaksOnServerAndSlows() {
		Player server = player(false, "minecraft:oak_leaves");
		assertTrue(land(server, 16));
		assertEquals("minecraft:air", blockBelow(server));
		assertEquals(List.of("minecraft:oak_leaves at " + BELOW), server.level().drops);
		MobEffectInstance slowness = server.getActiveEffects().iterator().next();
		assertEquals(MobEffects.MOVEMENT_SLOWDOWN.value(), slowness.getEffect().value());
		assertEquals(1, slowness.getAmplifier());
		// Slowness II (amplifier 1) lasts 9 ticks, and exhaustion doubles to 6 in the heavy tier.
		assertEquals(9, slowness.getDuration());
		assertEquals(6, server.getFoodExhaustion());
		Player client = player(true, "minecraft:oak_leaves");
		land(client, 16);
		// The client never breaks the block or slows the player. It only adds 8 clouds and the
		// louder, lower sound.
		assertEquals("minecraft:oak_leaves", blockBelow(client));
		assertEquals(8, client.level().particles.size());
		assertEquals(List.of("minecraft:block.stem.fall volume 1.0 pitch 0.6"), client.level().sounds);
		assertTrue(client.getActiveEffects().isEmpty());
	}

	@Test
	void featherLandingPotionGivesItsEffectAsWritten() {
		Player player = player(false, "minecraft:stone");
		BeyondMinesFallingModPotions.FEATHER_LANDING_POTION.get().getEffects().forEach(player::addEffect);
		assertTrue(player.hasEffect(BeyondMinesFallingModMobEffects.FEATHER_LANDING));
		MobEffectInstance effect = player.getActiveEffects().iterator().next();
		assertEquals(1, effect.getDuration());
		assertEquals(0, effect.getAmplifier());
	}

	@Test
	void featherLandingCancelsOnAnyBlockWithoutSideEffects() {
		Player player = player(true, "minecraft:stone");
		BeyondMinesFallingModPotions.FEATHER_LANDING_POTION.get().getEffects().forEach(player::addEffect);
		// A 20-block fall onto stone, past the heavy threshold, is still cancelled, and
		// exhaustion, particles and sounds stay untouched.
		assertTrue(land(player, 20));
		assertEquals(0, player.getFoodExhaustion());
		assertTrue(player.level().particles.isEmpty() && player.level().sounds.isEmpty());
	}

	@Test
	void executeWithoutEventGivesTheSideEffects() {
		Player player = player(false, "minecraft:oak_leaves");
		// Calling execute directly skips the event. At distance 20 on a server, it still breaks
		// the block, adds 6 exhaustion and gives slowness.
		FallingPlayerProcedure.execute(player.level(), 0.5, 64, 0.5, player, 20);
		assertEquals("minecraft:air", blockBelow(player));
		assertEquals(6, player.getFoodExhaustion());
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		// A null entity passes as long as no exception escapes.
		FallingPlayerProcedure.execute(player.level(), 0.5, 64, 0.5, null, 20);
	}

	@Test
	void cushionFoundByAnOffsetProbeCounts() {
		// 0.3 to the side of x = 0.8 lies in the next block
		assertTrue(land(player(false, new BlockPos(1, 63, 0), "minecraft:hay_block", 0.8), 5));
		// the block at the feet, as when landing in leaves
		Player inside = player(false, new BlockPos(0, 64, 0), "minecraft:oak_leaves", 0.5);
		// The player's own block counts as the cushion here. The heavy tier breaks and drops it at
		// y = 64, not at the empty y = 63.
		assertTrue(land(inside, 20));
		assertEquals(List.of("minecraft:oak_leaves at " + new BlockPos(0, 64, 0)), inside.level().drops);
	}
}
