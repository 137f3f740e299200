// Stand-in for Minecraft's ConsumableComponent.
package net.minecraft;

import java.util.List;

public record class_10124(List<class_10134> comp_3089) {
}
