/*
 * Runs the plug-in end to end through Server.main: each test's lines become standard input, played
 * as one player's op changes, moves, sneaks and commands, and the test compares what was printed.
 * Every run in a test uses that test's temporary folder as its data root, so a config saved by one
 * run is loaded by a later one.
 */
package minedex.main;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class EasyElevatorTest{
  @Rule
  public TemporaryFolder tmp=new TemporaryFolder();
  String run(String... lines) throws Exception{
    ByteArrayOutputStream out=new ByteArrayOutputStream();
    PrintStream old=System.out;
    // The lines are joined with newlines because the server reads its input one line at a time
    // until the input runs out.
    System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
    System.setOut(new PrintStream(out));
    try {
      Server.main(new String[]{tmp.getRoot().getPath()});
    } finally {
      System.setOut(old);
    }
    // Decoded as UTF-8 to match the server's printer, so the § colour codes come through intact.
    return out.toString("UTF-8");
  }
  @Test
  public void create() throws Exception{
    assertEquals("§6You created elevator at position 0.0 63.0 0.0\n", run("op", "/ee set 5"));
    FileConfiguration c=new FileConfiguration(new File(tmp.getRoot(), "EasyElevator/config.yml"));
    // The player starts at y 64, so the elevator is expected at y 63, and "set 5" should also
    // record a down entry 5 blocks higher, at y 68.
    assertEquals("5", c.getString("elevators.positions.x0.0y63.0z0.0.distance"));
    assertEquals("5", c.getString("elevators.down.positions.x0.0y68.0z0.0.distance"));
  }
  @Test
  public void rideUpAndDown() throws Exception{
    assertTrue(run("op", "move 0.5 59 0.5", "/ee set 5", "move 0.5 64 0.5", "/ee set 4", "move 0.5 64.4 0.5", "sneak", "/ee info").endsWith(
      "\n§6You went up a floor.\n§6You went down a floor.\n§6The height of the elevator is 4\n"));
  }
  @Test
  public void infoAndDelete() throws Exception{
    assertTrue(run("op", "/ee set 5", "/ee info", "/ee delete", "move 0.5 64.4 0.5", "move 0.5 69 0.5", "sneak").endsWith(
      "\n§6The height of the elevator is 5\n§6You deleted the elevator at position 0.0 63.0 0.0\n"));
  }
  @Test
  public void help() throws Exception{
    assertEquals("§6§lEasyElevator 1.1§6 by exampleauthor:\n§61. Create an elevator: §l/ee set <height>\n"
      +"§62. Delete an exist elevator (you need to stay on elevator): §l/ee delete\n", run("/ee"));
  }
  @Test
  public void refusals() throws Exception{
    assertEquals("§cYou don't have permission.\n§cx is not an integer.\n§cThere isn't an elevator under you.\n"
      +"§cOnly players can use this command.\n/ee [set <height>|info|delete]\n",
      run("/ee set 5", "op", "/ee set x", "move 0.5 70 0.5", "/ee set 5", "ee set 5", "/ee a b c"));
  }
  @Test
  public void configOutlivesRestart() throws Exception{
    run();
    assertEquals("elevators: {}\n", new String(Files.readAllBytes(tmp.getRoot().toPath().resolve("EasyElevator/config.yml")), "UTF-8"));
    run("op", "/ee set 5");
    // This fresh run can find the elevator only through the config file that the previous run
    // saved.
    assertEquals("§6The height of the elevator is 5\n", run("op", "/ee info"));
  }
}
