// Stand-in for Minecraft's ItemUsageContext: a type that appears only in signatures.
package net.minecraft;

public class class_1838 {
}
