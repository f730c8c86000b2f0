// Stand-in for Minecraft's TooltipDisplayComponent (class_10712).
package net.minecraft;

public enum class_10712 {
	DEFAULT
}
