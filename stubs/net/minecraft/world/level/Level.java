// Stand-in for Minecraft 1.21.1's Level: the server's or a client's blocks by position, air where none was set, and
// lists of what was dropped, spawned and played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * addParticle records on the server side too here, where Minecraft's server level does nothing, so
 * counts show what was asked for.
 */
public class Level implements LevelAccessor {
	private static final BlockState AIR = new Block(ResourceLocation.parse("air")).defaultBlockState();
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<String> drops = new ArrayList<>();
	public final List<ParticleOptions> particles = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, AIR);
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		return true;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		// Only the shared AIR instance counts as empty. Minecraft checks isAir and also plays the
		// break effect.
		if (state == AIR)
			return false;
		if (dropBlock)
			Block.dropResources(state, this, pos, null);
		return setBlockAndUpdate(pos, AIR);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(particle);
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playLocalSound(pos.x(), pos.y(), pos.z(), sound, source, volume, pitch, false);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(sound.getLocation() + " volume " + volume + " pitch " + pitch);
	}
}
