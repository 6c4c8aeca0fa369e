// Stand-in for Minecraft's BundleTooltipData.
package net.minecraft;

public record class_5631(class_2371<class_1799> method_32340, int method_32341) implements class_5632 {
}
