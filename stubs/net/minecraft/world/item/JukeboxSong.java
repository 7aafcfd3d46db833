// Stand-in for Minecraft 1.21.1's JukeboxSong: the song in data/<namespace>/jukebox_song/<path>.json on the classpath.
package net.minecraft.world.item;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only sound_event is read from the JSON, whereas Minecraft loads whole songs into a data
 * registry.
 */
public record JukeboxSong(ResourceLocation soundEvent) {
	public static JukeboxSong load(ResourceKey<JukeboxSong> key) throws IOException {
		String file = "data/" + key.location().namespace() + "/jukebox_song/" + key.location().path() + ".json";
		try (InputStreamReader reader = new InputStreamReader(JukeboxSong.class.getClassLoader().getResourceAsStream(file), StandardCharsets.UTF_8)) {
			return new JukeboxSong(ResourceLocation.parse(JsonParser.parseReader(reader).getAsJsonObject().get("sound_event").getAsString()));
		}
	}
}
