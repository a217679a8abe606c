// Stand-in for Bukkit's Vector, holding the vertical part of a velocity.
package org.bukkit.util;

public class Vector{
  private final double y;
  public Vector(double y){
    this.y=y;
  }
  public double getY(){
    return y;
  }
}
