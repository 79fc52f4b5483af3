// Stand-in for Forge (not the real loader): a kind of data that objects can carry.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    Capability(String name) {
        this.name = name;
    }
}
