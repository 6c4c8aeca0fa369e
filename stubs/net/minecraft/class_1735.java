// Stand-in for Minecraft's Slot: a type that appears only in signatures.
package net.minecraft;

public class class_1735 {
}
