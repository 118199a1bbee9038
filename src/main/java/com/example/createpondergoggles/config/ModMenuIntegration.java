/*
 * Supplies Mod Menu with a config screen factory that builds a PonderConfigScreen for the parent
 * screen.
 */
package com.example.createpondergoggles.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return PonderConfigScreen::new;
	}
}
