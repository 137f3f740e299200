/*
 * Keeps the feature switch and the per-feeder cooldown in milliseconds as static fields. load
 * reads them from config/letyourfriendeating.properties under the given directory, first creating
 * that file with the defaults if it is absent.
 */
package th.in.tamkungz.letyourfriendeating.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The server's settings; on a client, the copy the server sent on join.
 */
public class ModConfig {
    public static boolean enabled = true;
    public static int cooldown = 1000;

    public static void load(Path gameDir) {
        Path file = gameDir.resolve("config/letyourfriendeating.properties");
        Properties props = new Properties();
        try {
            if (Files.exists(file)) {
                try (Reader in = Files.newBufferedReader(file)) {
                    props.load(in);
                }
            } else {
                Files.createDirectories(file.getParent());
                Files.writeString(file, "enabled=true\ncooldown=1000\n");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A missing key keeps its default.
        enabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));
        // A cooldown that is not an integer throws NumberFormatException, and any enabled value
        // other than true, in any letter case, reads as false.
        cooldown = Integer.parseInt(props.getProperty("cooldown", "1000"));
    }
}
