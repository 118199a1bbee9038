// Stand-in for Minecraft's client: the game state and the typed-line loop (keyboard, chat, mouse) that prints one block a line.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Gui gui = new Gui();
	public final List<String> chat = new ArrayList<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public LocalPlayer player;
	public ClientLevel level;
	private MinecraftServer server;
	private CommandDispatcher<FabricClientCommandSource> commands;

	{
		gui.setScreen(new TitleScreen());
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public static void run() {
		System.out.print(INSTANCE.block());
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.print(INSTANCE.type(line)));
	}

	/**
	 * Tasks are always queued in this stub and run after the typed line's action, while
	 * Minecraft's own execute can run a task at once when called on the client thread.
	 */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public MinecraftServer getSingleplayerServer() {
		return server;
	}

	public String type(String line) {
		String error = "";
		try {
			String[] words = line.split(" ", 2);
			switch (words[0]) {
				case "load" -> {
					if (server == null) server = new MinecraftServer();
				}
				case "join" -> {
					if (server == null) server = new MinecraftServer();
					level = new ClientLevel();
					player = new LocalPlayer();
					gui.setScreen(null);
					commands = new CommandDispatcher<>();
					ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(commands, null));
				}
				case "leave" -> {
					player = null;
					level = null;
					server = null;
					gui.setScreen(new TitleScreen());
				}
				case "key" -> KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
				case "click" -> gui.screen().renderables.get(Integer.parseInt(words[1])).onPress();
				case "esc" -> gui.screen().onClose();
				case "config" -> {
					String api = KnotClient.MODMENU.get(words[1]);
					if (api == null) throw new IllegalArgumentException("no config screen for " + words[1]);
					gui.setScreen(((ModMenuApi) Class.forName(api).getDeclaredConstructor().newInstance()).getModConfigScreenFactory().create(gui.screen()));
				}
				default -> {
					if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
					if (player == null) throw new IllegalStateException("no chat without a world");
					commands.execute(line.substring(1), null);
				}
			}
			while (!tasks.isEmpty()) tasks.poll().run();
		} catch (Exception e) {
			error = "error: " + e.getMessage() + "\n";
		}
		// One end-of-tick event fires per typed line in this stub, even when the line failed,
		// whereas the game ticks twenty times a second.
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
		return error + block();
	}

	private String block() {
		Screen screen = gui.screen();
		StringBuilder out = new StringBuilder("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()) + "\n");
		if (screen != null) {
			for (int i = 0; i < screen.renderables.size(); i++) {
				Button b = screen.renderables.get(i);
				out.append("  [" + i + "] " + b.getClass().getSimpleName() + " " + b.getX() + "," + b.getY() + " " + b.width + "x" + b.height + ": " + b.describe() + "\n");
			}
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
			screen.extractRenderState(graphics, 0, 0, 0);
			graphics.drawn.forEach(text -> out.append(text + "\n"));
		}
		chat.forEach(message -> out.append("chat: " + message + "\n"));
		chat.clear();
		return out.toString();
	}
}
