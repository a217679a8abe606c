// Stand-in for Bukkit's PlayerToggleSneakEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent{
  private final Player player;
  public PlayerToggleSneakEvent(Player player){
    this.player=player;
  }
  public Player getPlayer(){
    return player;
  }
}
