package com.valrerix.actionpoint;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The tests' view of the device stand-in (stubs/su): its sandbox folder, given to the tests by the
 * build as SU_SANDBOX.
 */
public final class RootSandbox {

	public static File dir() {
		String dir = System.getenv("SU_SANDBOX");
		return new File(dir != null ? dir : "../stubs/target/su-sandbox");
	}

	/** A fresh device: the stand-in seeds it again on its next command. */
	public static void reset() throws IOException {
		delete(dir());
	}

	/** The device file at a device path, e.g. /etc/hosts. */
	public static File file(String devicePath) {
		String p = devicePath.startsWith("/etc/") ? "/system" + devicePath : devicePath;
		return new File(dir(), p);
	}

	/** Root is not granted: su refuses. */
	public static void denyRoot() throws IOException {
		dir().mkdirs();
		new File(dir(), "deny-root").createNewFile();
	}

	/** Every command the stand-in got, one a line. */
	public static String log() throws IOException {
		File log = new File(dir(), "su.log");
		return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
	}

	public static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}
}
