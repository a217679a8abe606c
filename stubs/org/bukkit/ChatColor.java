// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor{
  /**
   * Only two colours here, where Bukkit's ChatColor has many more.
   */
  RED('c'), GOLD('6');
  private final char code;
  ChatColor(char code){
    this.code=code;
  }
  public String toString(){
    return "§"+code;
  }
}
