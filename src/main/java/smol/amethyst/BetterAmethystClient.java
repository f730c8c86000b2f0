/*
 * Client initializer whose onInitializeClient body is empty, so no client-only setup runs.
 */
package smol.amethyst;

import net.fabricmc.api.ClientModInitializer;

public class BetterAmethystClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
