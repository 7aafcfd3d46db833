// Stand-in for Minecraft 1.21.1's Item: an item and the jukebox song it plays, if any.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;

public class Item {
	@Nullable
	private final ResourceKey<JukeboxSong> jukeboxSong;

	public Item(Properties properties) {
		this.jukeboxSong = properties.jukeboxSong;
	}

	@Nullable
	public ResourceKey<JukeboxSong> getJukeboxSong() {
		return jukeboxSong;
	}

	public static class Properties {
		@Nullable
		private ResourceKey<JukeboxSong> jukeboxSong;

		/**
		 * Stack size and rarity are ignored here.
		 */
		public Properties stacksTo(int maxStackSize) {
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return this;
		}

		public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
			this.jukeboxSong = song;
			return this;
		}
	}
}
