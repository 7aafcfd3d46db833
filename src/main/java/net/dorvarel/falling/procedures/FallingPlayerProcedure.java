/*
 * Cancels the fall, and so its damage, for a living entity that has the FEATHER_LANDING effect or
 * lands on or inside a block tagged dorvarel_falling:nofalldamage. The static listener passes the
 * event, the entity's level and position, and the fall distance to a private execute. That method
 * probes up to eighteen block positions in a fixed order and stops at the first tagged one. A fall
 * of 16 blocks or more onto a block also tagged dorvarel_falling:break destroys that block on the
 * server and drops its items. A landing on a tagged block then adds cloud particles, a sound, food
 * exhaustion and, for long falls, a short slowness effect, scaled by distance band.
 */
package net.dorvarel.falling.procedures;

import javax.annotation.Nullable;

import net.dorvarel.falling.init.BeyondMinesFallingModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber
public class FallingPlayerProcedure {
	@SubscribeEvent
	public static void onEntityFall(LivingFallEvent event) {
		// Guards against a missing entity before any of its position or level is read.
		if (event.getEntity() != null) {
			// The event itself is passed so that execute can cancel it. These x, y, z values are
			// only used later for the long-fall particles and the sound, while every block probe
			// rereads the entity's current position.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getDistance());
		}
	}

	/**
	 * Entry point for callers outside the event system. With a null event every cancellation check
	 * below fails, so this path can still break blocks and add particles, sound, exhaustion and
	 * slowness, but it cannot prevent damage.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double distance) {
		execute(null, world, x, y, z, entity, distance);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, double distance) {
		// A null entity returns before any world lookup is made.
		if (entity == null) {
			return;
		}
		// Set only when a tagged block is found, not by the feather effect. It gates the two
		// effect blocks at the end, and whichever of those runs clears it.
		boolean canceledfalldamage = false;
		// Feather landing only cancels the event and leaves canceledfalldamage false, so unless a
		// tagged block is also found no particles, sound, exhaustion or slowness follow. A
		// non-living entity makes the ternary yield false.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(BeyondMinesFallingModMobEffects.FEATHER_LANDING) : false) {
			// Only a cancellable event can be cancelled; the null event from the public overload
			// skips this.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
		// Probe the block below and around the entity's feet for a no-fall-damage block
		if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			// The checks form an else-if chain: the centre, then ±0.3 along x, then ±0.3 along z,
			// then the four diagonal corners, first on the layer below and then on the entity's
			// own layer. At most one position matches, so at most one block is broken.
			// BlockPos.containing floors each coordinate, so an offset only reaches a neighbouring
			// block near an edge. At x = 10.8, x + 0.3 = 11.1 falls in block 11, but at x = 10.5
			// both offsets stay in block 10 and repeat the centre test.
			canceledfalldamage = true;
			// A second tag, dorvarel_falling:break, makes the landing block give way, but only
			// from 16 blocks up. A 15.9-block fall onto the same block still only cancels damage.
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				// The block is removed only on the server side, so the world change and the item
				// drops happen once.
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ());
					// The drops come from the current state with no block entity, and destroyBlock
					// is then told not to drop again, so the items appear once. This call must
					// come first, because after destroyBlock the state at _bp is gone.
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			// The event is cancelled even when the block was just broken, so a long fall onto a
			// break block deals no damage.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			// Same steps as the centre case, using the block reached by the +x offset; each later
			// branch repeats them for its own position.
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ());
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ());
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY() - 1, entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY() - 1, entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			// From here the same nine positions are tested at the entity's own Y, and only when
			// none of the nine below matched. An entity at y = 64.5 is tested in block 64 here,
			// whereas y − 1 gave block 63.
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ());
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ())).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ());
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ()), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() + 0.3, entity.getY(), entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() - 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() - 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() - 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		} else if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:nofalldamage")))) {
			canceledfalldamage = true;
			if (world.getBlockState(BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() + 0.3)).is(BlockTags.create(ResourceLocation.parse("dorvarel_falling:break"))) && distance >= 16) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() + 0.3);
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(entity.getX() - 0.3, entity.getY(), entity.getZ() + 0.3), null);
					world.destroyBlock(_bp, false);
				}
			}
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
		// Medium band, 4 ≤ distance < 16. Below 4 blocks a tagged landing is still cancelled but
		// produces no effects. The ranges of this block and the next don't overlap, so only one of
		// them runs for a landing.
		if (distance >= 4 && distance < 16 && canceledfalldamage) {
			// Particles and sound are visuals shown only for a client level; the exhaustion below
			// runs on either side.
			if (world.isClientSide()) {
				// Each cloud sits 0.2 blocks off centre at a random height up to 1 block above the
				// feet and rises at a random speed below 1/3. Three of the four corner offsets are
				// used.
				world.addParticle(ParticleTypes.CLOUD, entity.getX() + 0.2, entity.getY() + (Math.random()), entity.getZ() + 0.2, 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, entity.getX() - 0.2, entity.getY() + (Math.random()), entity.getZ() + 0.2, 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, entity.getX() + 0.2, entity.getY() + (Math.random()), entity.getZ() - 0.2, 0, (Math.random() / 3), 0);
				// Inside this client-only block isClientSide is true, so playLocalSound is the
				// branch taken, at volume 0.5 and pitch 0.9 at the position read when the event
				// fired.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.stem.fall")), SoundSource.PLAYERS, 0.5f, 0.9f);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.stem.fall")), SoundSource.PLAYERS, 0.5f, 0.9f, false);
					}
				}
			}
			// Players get 3 points of food exhaustion for a cushioned medium fall; other entities
			// get none here.
			if (entity instanceof Player _player)
				_player.causeFoodExhaustion(3);
			// Clearing the flag also keeps the long-fall block from running for the same landing,
			// whatever the distance bounds are.
			canceledfalldamage = false;
		}
		// Long band, 16 blocks and up. This is the same threshold that lets break-tagged blocks be
		// destroyed above.
		if (distance >= 16 && canceledfalldamage) {
			if (world.isClientSide()) {
				world.addParticle(ParticleTypes.CLOUD, entity.getX() + 0.2, entity.getY() + (Math.random()), entity.getZ() + 0.2, 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, entity.getX() - 0.2, entity.getY() + (Math.random()), entity.getZ() + 0.2, 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, entity.getX() + 0.2, entity.getY() + (Math.random()), entity.getZ() - 0.2, 0, (Math.random() / 3), 0);
				// Five more clouds spread up to one block from the event position along x and z,
				// each sign set per line. This gives a wider puff than the medium fall.
				world.addParticle(ParticleTypes.CLOUD, x + (Math.random()), y + (Math.random()), z + (Math.random()), 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, x - (Math.random()), y + (Math.random()), z + (Math.random()), 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, x + (Math.random()), y + (Math.random()), z - (Math.random()), 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, x + (Math.random()), y + (Math.random()), z - (Math.random()), 0, (Math.random() / 3), 0);
				world.addParticle(ParticleTypes.CLOUD, x - (Math.random()), y + (Math.random()), z - (Math.random()), 0, (Math.random() / 3), 0);
				// Same sound as the medium fall, but at full volume and the lower pitch 0.6.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.stem.fall")), SoundSource.PLAYERS, 1, 0.6f);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.stem.fall")), SoundSource.PLAYERS, 1, 0.6f, false);
					}
				}
			}
			// The effect is added only on the server side, which holds entity state.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide()) {
					// Slowness for 9 ticks at amplifier 1, which is level II. It is neither
					// ambient nor visible, so the landing briefly slows movement without effect
					// particles.
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 9, 1, false, false));
				}
			// Players get twice the medium-fall exhaustion, 6 points.
			if (entity instanceof Player _player)
				_player.causeFoodExhaustion(6);
			canceledfalldamage = false;
		}
	}
}
