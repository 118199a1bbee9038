// Stand-in for Fabric Loader's client launcher: bootstraps Mixin, reads every fabric.mod.json, makes the game class loader, calls the client entrypoints and starts the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClient {
	public static final Map<String, String> MODMENU = new HashMap<>();
	private static final List<JsonObject> MODS = new ArrayList<>();
	private static final String[] SHARED = {"java", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.", "net.fabricmc.api."};
	private static IMixinTransformer transformer;

	public static void main(String[] args) throws Exception {
		Class.forName("net.minecraft.client.Minecraft", true, boot()).getMethod("run").invoke(null);
	}

	public static synchronized ClassLoader boot() throws Exception {
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader in = new InputStreamReader(url.openStream())) {
					JsonObject mod = new Gson().fromJson(in, JsonObject.class);
					MODS.add(mod);
					if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
					JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
					if (entrypoints.has("modmenu")) MODMENU.put(mod.get("id").getAsString(), entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
				}
			}
			transformer = KnotService.factory.createTransformer();
		}
		ClassLoader game = new ClassLoader(KnotClient.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) return loaded;
					for (String prefix : SHARED) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
					byte[] bytes = KnotService.bytes(name);
					if (bytes == null) return super.loadClass(name, resolve);
					bytes = transformer.transformClassBytes(name, name, bytes);
					return defineClass(name, bytes, 0, bytes.length);
				}
			}
		};
		// Only "client" entrypoints run in this stub, while Fabric Loader on a client also runs
		// each mod's "main" entrypoints before them.
		for (JsonObject mod : MODS) {
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) game.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
			}
		}
		return game;
	}
}
