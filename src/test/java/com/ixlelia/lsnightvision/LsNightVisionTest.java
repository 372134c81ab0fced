/*
 * Drives the plugin through the console Server stub with scripted lines (join, op, milk, respawn,
 * tab or a command) and checks the captured output lines. Each test gets a fresh temporary plugins
 * folder, so config files never carry over.
 */
package com.ixlelia.lsnightvision;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LsNightVisionTest {

    @TempDir
    Path folder;

    Server play(String... lines) throws Exception {
        Server server = new Server(folder.toFile());
        for (String line : lines) server.run(line);
        return server;
    }

    @Test
    void nv() throws Exception {
        // The trailing space in "tab A nv " yields one empty argument, so args.length is 1 and the
        // permission decides. Before "op A", A gets "[]"; after it, A gets "null".
        List<String> out = play("join A", "join B", "console nv", "tab A nv ", "A nv B", "op A", "tab A nv ", "A nv C", "A nv B", "B nv").output;
        assertEquals(List.of("[]", "null", "[A chat] §cPlayer not found."), out.subList(1, 4));
        assertEquals(List.of("[A chat] §aB has night vision.", "B lost NIGHT_VISION"), out.subList(8, 10));
    }

    @Test
    void reload() throws Exception {
        Server server = play("join A");
        Files.writeString(folder.resolve("LsNightVision/config.yml"), "nv-hud-icon: true");
        server.run("console nvreload");
        server.run("A nv");
        // The file is overwritten while the server runs, so icon=true reaches the effect only
        // through nvreload; index 0 holds the console's reload confirmation.
        assertEquals("A has NIGHT_VISION particles=false icon=true", server.output.get(1));
    }

    @Test
    void listener() throws Exception {
        List<String> out = play("join A", "A nv", "milk A", "join A", "respawn A").output;
        assertEquals(List.of(out.get(0), out.get(0)), out.subList(3, out.size()));
    }
}
