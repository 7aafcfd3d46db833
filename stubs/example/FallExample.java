// Example that plays the game's part, not the mod's: loads the mod, lets a player land on the named block on a server
// and a client level, with the Feather Landing potion's effects if asked, and prints the outcome of each.
// Run: mvn -q compile exec:java -Dexec.args="<block id> <distance> [feather]"
package example;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

public class FallExample {
	public static void main(String[] args) {
		ModLoader.load();
		Block block = new Block(ResourceLocation.parse(args[0]));
		float distance = Float.parseFloat(args[1]);
		boolean feather = args.length > 2 && args[2].equals("feather");
		BlockPos below = new BlockPos(0, 63, 0);
		for (boolean clientSide : new boolean[] { false, true }) {
			Level level = new Level(clientSide);
			level.setBlockAndUpdate(below, block.defaultBlockState());
			Player player = new Player(level, 0.5, 64, 0.5);
			if (feather)
				BuiltInRegistries.POTION.get(ResourceLocation.parse("dorvarel_falling:feather_landing_potion")).getEffects().forEach(player::addEffect);
			LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(player, distance, 1));
			System.out.println((clientSide ? "client" : "server") + ": " + args[0] + ", fall of " + distance);
			System.out.println("  fall damage cancelled: " + event.isCanceled());
			System.out.println("  block under the player: " + level.getBlockState(below).getBlock());
			System.out.println("  dropped: " + level.drops);
			System.out.println("  food exhaustion: " + player.getFoodExhaustion());
			System.out.println("  effects: " + player.getActiveEffects().stream()
					.map(effect -> BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()) + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks").toList());
			System.out.println("  particles: " + level.particles);
			System.out.println("  sounds: " + level.sounds);
		}
	}
}
