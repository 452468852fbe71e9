/*
 * Reads /proc/cpuinfo through FileUtils and pulls one field's value with RegexUtils.findGroup; a
 * read failure is printed and leaves "" as the result.
 */
package mobi.oneway.sdk.common.device;

import java.io.IOException;

import mobi.oneway.sdk.common.util.FileUtils;

public class CpuInfo {

    private static final String cpuInfoPath = "/proc/cpuinfo";

    public static String getModelName() {
        String name = "";
        try {
            // The lazy group stops at the line break, so "model name : X" followed by a newline
            // yields just "X".
            name = RegexUtils.findGroup(FileUtils.readFile(cpuInfoPath), "model name\\s*:\\s*(.+?)[\r\n]+", 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getAddressSizes() {
        String name = "";
        try {
            name = RegexUtils.findGroup(FileUtils.readFile(cpuInfoPath), "address sizes\\s*:\\s*(.+?)[\r\n]+", 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }
}
