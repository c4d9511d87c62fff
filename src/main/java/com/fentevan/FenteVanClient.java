/*
 * Client initializer that runs no code when the client starts.
 */
package com.fentevan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FenteVanClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
