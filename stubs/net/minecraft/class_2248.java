// Stand-in for Minecraft's Block: a type that appears only in signatures.
package net.minecraft;

public class class_2248 {
}
