// Stand-in for Minecraft 1.21.1's BlockState: a block as placed. Its block tags come from the tag files on the
// classpath, data/<namespace>/tags/block/<path>.json, so the mod's own files decide.
package net.minecraft.world.level.block.state;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Tag files are read on the first is() call and cached. Entries naming other tags with # never
 * match here, whereas Minecraft expands them.
 */
public class BlockState {
	private static final Map<TagKey<Block>, Set<String>> TAGS = new ConcurrentHashMap<>();
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(TagKey<Block> tag) {
		return TAGS.computeIfAbsent(tag, BlockState::readTag).contains(block.toString());
	}

	private static Set<String> readTag(TagKey<Block> tag) {
		String file = "data/" + tag.location().namespace() + "/tags/block/" + tag.location().path() + ".json";
		InputStream in = BlockState.class.getClassLoader().getResourceAsStream(file);
		Set<String> blocks = new HashSet<>();
		if (in == null)
			return blocks;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(value -> blocks.add(ResourceLocation.parse(value.getAsString()).toString()));
			return blocks;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
