// Stand-in for Fabric API's PacketSender: a type that appears only in signatures.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
