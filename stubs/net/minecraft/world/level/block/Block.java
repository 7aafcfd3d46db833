// Stand-in for Minecraft 1.21.1's Block: a kind of block, named by its id.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final ResourceLocation id;
	private final BlockState defaultState = new BlockState(this);

	public Block(ResourceLocation id) {
		this.id = id;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/** Records the block as dropped at that position in the level. */
	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
		// Also records on clients; Minecraft drops only server-side.
		if (level instanceof Level recording)
			recording.drops.add(state.getBlock() + " at " + pos);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
