// Stand-in for Minecraft's Brightness (class_8104): block and sky light.
package net.minecraft;

public record class_8104(int block, int sky) {
}
