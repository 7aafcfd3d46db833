// Stand-in for Minecraft 1.21.1's BlockEntity; this mod only passes null for one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
