// Stand-in for a Bukkit block of a flat world: solid below y=64, air from y=64 up.
package org.bukkit.block;

import org.bukkit.Material;

public class Block{
  private final double y;
  public Block(double y){
    this.y=y;
  }
  public Material getType(){
    return y<64 ? Material.STONE : Material.AIR;
  }
}
