/*
 * String setting holding a path; getPath converts the current text with Path.of, which throws on a
 * malformed path.
 */
package me.dorbera.sputnik.module.setting.settings;

import java.nio.file.Path;

import me.dorbera.sputnik.module.setting.Setting;

public class FileSetting extends Setting<String> {
    public FileSetting(String name, String description, String defaultPath) { super(name, description, defaultPath); }
    public Path getPath() { return Path.of(value); }
}
