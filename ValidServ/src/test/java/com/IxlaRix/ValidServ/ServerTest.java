package com.IxlaRix.ValidServ;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.junit.After;
import org.junit.Before;

import stubs.StubServer;

/** Starts the stand-in server with the real plugin.yml and ValidServ, in a scratch server folder (the working directory). */
public abstract class ServerTest {
	private final StubServer server = new StubServer();
	private final List<String> messages = new ArrayList<>();

	@Before
	public void start() throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> all = Files.walk(plugins)) {
				all.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(plugins);
		server.load(getClass().getClassLoader());
	}

	@After
	public void stop() {
		server.disable();
	}

	/** Dispatches a console line as an op or not, and returns what the sender was sent. */
	protected String type(boolean op, String line) {
		messages.clear();
		server.dispatch(new CommandSender() {
			@Override
			public void sendMessage(String message) {
				messages.add(message);
			}

			@Override
			public boolean isOp() {
				return op;
			}
		}, line);
		return String.join("\n", messages);
	}

	protected static void write(String path, String text) throws IOException {
		Files.createDirectories(Paths.get(path).getParent());
		Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
	}

	protected static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}
}
