/*
 * Declares the mod's two items in a deferred item register under the dorvarel_falling namespace,
 * so the items exist only once this register's entries are registered.
 */
package net.dorvarel.falling.init;

import net.dorvarel.falling.item.RebisItem;
import net.dorvarel.falling.item.ScelusItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BeyondMinesFallingModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("dorvarel_falling");
	/**
	 * The constructor reference is the supplier, so the item is built during registration; calling
	 * REBIS.get() before then fails.
	 */
	public static final DeferredItem<Item> REBIS = REGISTRY.register("rebis", RebisItem::new);
	public static final DeferredItem<Item> SCELUS = REGISTRY.register("scelus", ScelusItem::new);
}
