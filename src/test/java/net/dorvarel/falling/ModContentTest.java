/*
 * Loads the mod once for the class. It then checks that the discs, their sounds and the potion are
 * registered under dorvarel_falling ids. It also checks that each disc's song leads, through its
 * JSON files, to a registered sound whose audio file is on the classpath.
 */
package net.dorvarel.falling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModContentTest {
	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("dorvarel_falling", path);
	}

	@Test
	void loadingRegistersTheModsContent() {
		assertNotNull(BuiltInRegistries.ITEM.get(id("rebis")));
		assertNotNull(BuiltInRegistries.ITEM.get(id("scelus")));
		assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("rebis")));
		assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("scelus")));
		Potion potion = BuiltInRegistries.POTION.get(id("feather_landing_potion"));
		// assertSame compares identity, so the potion's first effect holder must resolve to the
		// very MobEffect object registered as feather_landing, not an equal copy.
		assertSame(BuiltInRegistries.MOB_EFFECT.get(id("feather_landing")), potion.getEffects().get(0).getEffect().value());
	}

	@Test
	void eachDiscPlaysItsOwnRegisteredSound() throws Exception {
		JsonObject sounds;
		try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/assets/dorvarel_falling/sounds.json"), StandardCharsets.UTF_8)) {
			sounds = JsonParser.parseReader(reader).getAsJsonObject();
		}
		for (String disc : new String[] { "rebis", "scelus" }) {
			// getJukeboxSong gives the key the item was built with, and load reads sound_event
			// from data/dorvarel_falling/jukebox_song/<disc>.json. For rebis, the song must
			// therefore name dorvarel_falling:rebis.
			JukeboxSong song = JukeboxSong.load(BuiltInRegistries.ITEM.get(id(disc)).getJukeboxSong());
			assertEquals(id(disc), song.soundEvent());
			assertEquals(id(disc), BuiltInRegistries.SOUND_EVENT.get(song.soundEvent()).getLocation());
			// The first entry under the disc's sounds array names the audio file. A name such as
			// x:y must exist as assets/x/sounds/y.ogg, and the message shows the name when it does
			// not.
			ResourceLocation audio = ResourceLocation.parse(sounds.getAsJsonObject(disc).getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString());
			assertNotNull(getClass().getResource("/assets/" + audio.namespace() + "/sounds/" + audio.path() + ".ogg"), audio.toString());
		}
	}
}
