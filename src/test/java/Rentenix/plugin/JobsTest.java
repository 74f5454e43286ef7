/*
 * End-to-end tests of the plugin's commands and listeners. Each test hands a script of console
 * lines to StandInServer.run, which loads the built plugin. The test then checks the printed
 * output, with colour codes stripped, using has, lacks and times. Some tests also read the YAML
 * files the plugin wrote. In the scripts, "Name: /cmd" is a command by that player and "Name:
 * text" is chat. Host lines such as join, move, hurt, give, shoot and die set up the state the
 * command is checked against.
 */
package Rentenix.plugin;

import static Rentenix.plugin.StandInServer.PREFIX;
import static Rentenix.plugin.StandInServer.has;
import static Rentenix.plugin.StandInServer.lacks;
import static Rentenix.plugin.StandInServer.times;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One test a job of the plugin, each through the stand-in server's console: Alice is op, Bob is not.
class JobsTest {

	/**
	 * JUnit gives each test method its own empty folder, so stored files never leak between tests.
	 * Within one test, every play call reuses the folder, which is what lets a second run see the
	 * first run's data.
	 */
	@TempDir
	File plugins;

	/**
	 * Puts the two joins ahead of the test's own lines, so both players are online in that order
	 * before anything else. Any line joining Carol therefore comes third.
	 */
	String play(String... lines) throws Exception {
		return StandInServer.run(plugins, Stream.concat(Stream.of("join Alice op", "join Bob"), Stream.of(lines)).toArray(String[]::new));
	}

	/**
	 * Reads a file from the plugin's NxtorPlugin data folder. A missing file makes
	 * Files.readString throw, which fails the test.
	 */
	String stored(String file) throws Exception {
		return Files.readString(new File(plugins, "NxtorPlugin/" + file).toPath());
	}

	@Test
	void flyTogglesOwnFlightAndSetsAnothersOnAndOff() throws Exception {
		// The first two /fly calls toggle Alice on and then off. The /checkplayer between "on Bob"
		// and "off Bob" proves "Flying: true" is real state, not only a message.
		String out = play("Alice: /fly", "Alice: /fly", "Alice: /fly on Bob", "Alice: /checkplayer Bob", "Alice: /fly off Bob");
		has(out, "[Alice] " + PREFIX + "Flight enabled.", "[Alice] " + PREFIX + "Flight disabled.",
				"[Alice] " + PREFIX + "Flight enabled for Bob.", "[Bob] " + PREFIX + "Alice enabled your flight.", "Flying: true",
				"[Alice] " + PREFIX + "Flight disabled for Bob.", "[Bob] " + PREFIX + "Alice disabled your flight.");
	}

	@Test
	void healRestoresHealthFoodAndFire() throws Exception {
		// The expected output shows that "hurt NAME H F" leaves a player at health H and food F.
		// times(2, ...) needs both checkplayer calls, one after each heal, to show 20.0 health and
		// 20 food.
		String out = play("hurt Bob 4 3", "Alice: /heal Bob", "Alice: /checkplayer Bob", "hurt Alice 4 3", "Alice: /heal", "Alice: /checkplayer Alice");
		has(out, "[Bob] " + PREFIX + "You have been healed by Alice.", "[Alice] " + PREFIX + "You healed Bob.", "[Alice] " + PREFIX + "You have been healed.");
		times(2, out, "Health: 20.0\nFood: 20\n");
	}

	@Test
	void feedFillsFood() throws Exception {
		// Health staying at the hurt value of 4.0 while food reaches 20 shows that /feed changes
		// food only.
		String out = play("hurt Bob 4 3", "Alice: /feed Bob", "Alice: /checkplayer Bob");
		has(out, "[Bob] " + PREFIX + "You have been fed by Alice.", "[Alice] " + PREFIX + "You fed Bob.", "Health: 4.0\nFood: 20\n");
	}

	@Test
	void tpTakesTheSenderToThePlayer() throws Exception {
		// The expected coordinates are Bob's after his move, so the teleport must go to the
		// target's current position.
		String out = play("move Bob 5 64 7", "Alice: /tp Bob");
		has(out, "Alice was teleported to world 5.0 64.0 7.0", "[Alice] " + PREFIX + "You went to Bob.");
	}

	@Test
	void fakejoinBroadcastsAJoinMessage() throws Exception {
		// Notch never joins. Only the broadcast text is checked, as it arrives at Bob.
		has(play("Alice: /fakejoin Notch"), "[Bob] Notch joined the game");
	}

	@Test
	void fakeopTellsThePlayerTheyAreOp() throws Exception {
		has(play("Alice: /fakeop Bob"), "[Bob] [Server: Made you a server operator]", "[Alice] " + PREFIX + "You sent a fake op message to Bob.");
	}

	@Test
	void kickKicksWithTheReasonAndBroadcastsIt() throws Exception {
		// The reason is every word after the name, joined with spaces. lacks("%") catches any
		// placeholder left unfilled in the kick, confirmation or broadcast text.
		String out = play("Alice: /kick Bob spam in chat");
		has(out, "Bob was kicked: " + PREFIX + "You were kicked by Alice. Reason: spam in chat", "[Alice] " + PREFIX + "You kicked Bob.",
				"[Alice] " + PREFIX + "Bob was kicked by Alice. Reason: spam in chat");
		lacks(out, "%");
	}

	@Test
	void nickIsStoredAndShownAsDisplayName() throws Exception {
		// The stored nickname keeps §a, made from &a, while the printed chat line has colour
		// stripped. "hello" arriving as "Hello" also exercises the chat capitalisation.
		String out = play("Alice: /nick &aQueen Alice", "Alice: hello");
		has(out, "[Alice] " + PREFIX + "Your nickname is now Queen Alice.", "[Bob] <Queen Alice> Hello");
		assertTrue(stored("nicks.yml").contains("Alice: §aQueen Alice"));
	}

	@Test
	void reportTellsEveryStaffMember() throws Exception {
		// Carol joins as a second op. times(2, ...) expects the report block once for Alice and
		// once for Carol, and never for Bob, who gets only his confirmation.
		String out = play("join Carol op", "Bob: /report Alice flying");
		has(out, "[Bob] " + PREFIX + "You reported Alice for flying.");
		times(2, out, "NEW REPORT=========\nBy Bob\nHacker: Alice\nReason flying");
		has(out, "[Alice] =========NEW REPORT", "[Carol] =========NEW REPORT");
	}

	@Test
	void invseeOpensThePlayersInventory() throws Exception {
		// Three diamonds given to Bob show up in the inventory line as "hand DIAMOND x3".
		String out = play("give Bob DIAMOND 3", "Alice: /invsee Bob");
		has(out, "Alice opened the inventory of Bob: hand DIAMOND x3", "[Alice] " + PREFIX + "You are looking at the inventory of Bob.");
	}

	@Test
	void setwarpAndWarp() throws Exception {
		// The warp is set as Arena, used as arena and stored under the key arena:, so warp names
		// match regardless of case.
		String out = play("move Alice 5 70 9", "Alice: /setwarp Arena", "move Alice 0 64 0", "Alice: /warp arena");
		has(out, "[Alice] " + PREFIX + "The warp arena has been set.", "Alice was teleported to world 5.0 70.0 9.0",
				"[Alice] " + PREFIX + "You went to the warp arena.");
		assertTrue(stored("warp.yml").contains("arena:"));
	}

	@Test
	void broadcastSendsTheMessageToEveryone() throws Exception {
		String out = play("Alice: /broadcast server restarts soon");
		has(out, "[Alice] [Broadcast] server restarts soon", "[Bob] [Broadcast] server restarts soon");
		lacks(out, "%");
	}

	@Test
	void clearchatSendsBlankLinesThenTheMessage() throws Exception {
		// Counts empty lines received by Bob. Exactly 101 are expected before the clear notice, so
		// any change to the number of blank lines sent breaks this test.
		String out = play("Alice: /clearchat");
		has(out, "[Bob] " + PREFIX + "The chat was cleared by Alice.");
		times(101, out, "[Bob] \n");
	}

	@Test
	void setspawnAndSpawn() throws Exception {
		// Moving back to 0 64 0 before /spawn makes the expected teleport to 3 65 4 prove the
		// stored spawn was used.
		String out = play("move Alice 3 65 4", "Alice: /setspawn", "move Alice 0 64 0", "Alice: /spawn");
		has(out, "[Alice] " + PREFIX + "The spawn has been set.", "Alice was teleported to world 3.0 65.0 4.0", "[Alice] " + PREFIX + "You went to the spawn.");
		assertTrue(stored("spawn.yml").contains("world: world"));
	}

	@Test
	void banKicksStoresAndKeepsThePlayerOut() throws Exception {
		// When Bob rejoins, the second kick text ("You are banned from this server") comes from
		// the join-time ban check. It is separate from the kick that /ban itself performs.
		String out = play("Alice: /ban Bob cheating", "join Bob");
		has(out, "Bob was kicked: " + PREFIX + "You were banned by Alice. Reason: cheating",
				"[Alice] " + PREFIX + "Bob was banned by Alice. Reason: cheating",
				"Bob was kicked: " + PREFIX + "You are banned from this server by Alice. Reason: cheating");
		assertTrue(stored("bans.yml").contains("reason: cheating"));
	}

	@Test
	void chatOffStopsPlayersWithoutBypassUntilTurnedOn() throws Exception {
		// The bare "chat" line comes from the console, so its confirmation has no player tag. Bob,
		// without bypass, is blocked while op Alice still talks. lacks proves that Bob's first
		// message reached nobody.
		String out = play("chat", "Bob: first", "Alice: staff here", "Alice: /chat", "Bob: second");
		has(out, PREFIX + "You turned the chat off.", "[Bob] " + PREFIX + "The chat is off.", "[Bob] " + PREFIX + "The chat is off: you can't chat now.",
				"[Bob] <Alice> Staff here", "[Alice] " + PREFIX + "You turned the chat on.", "[Alice] <Bob> Second");
		lacks(out, "<Bob> First");
	}

	@Test
	void checkplayerShowsThePlayersFacts() throws Exception {
		// The UUID differs between runs, so the output is only checked on either side of it.
		has(play("Alice: /checkplayer Bob"), "Player: Bob\nUUID: ", "Gamemode: SURVIVAL\nWorld: world\nLocation:\nX: 0.0\nY: 64.0\nZ: 0.0\n"
				+ "Health: 20.0\nFood: 20\nFlying: false");
	}

	@Test
	void tpvHidesAndTakesTheSenderToThePlayer() throws Exception {
		String out = play("move Bob 8 64 8", "Alice: /tpv Bob");
		has(out, "Alice is hidden from Bob", "Alice was teleported to world 8.0 64.0 8.0", "[Alice] " + PREFIX + "You vanished and went to Bob.");
	}

	@Test
	void vanishAndUnvanish() throws Exception {
		String out = play("Alice: /vanish", "Alice: /unvanish");
		has(out, "Alice is hidden from Bob", "[Alice] " + PREFIX + "You are hidden from every player.",
				"Alice is shown to Bob", "[Alice] " + PREFIX + "Every player can see you again.");
	}

	@Test
	void sethomeAndHome() throws Exception {
		// Carol joins later with no home of her own, which checks that homes are kept per player
		// rather than shared.
		String out = play("move Alice 2 66 2", "Alice: /sethome", "move Alice 0 64 0", "Alice: /home", "join Carol op", "Carol: /home");
		has(out, "[Alice] " + PREFIX + "Your home has been set.", "Alice was teleported to world 2.0 66.0 2.0", "[Alice] " + PREFIX + "Welcome home.",
				"[Carol] " + PREFIX + "You have no home set.");
		assertTrue(stored("homes.yml").contains("Homes:"));
	}

	@Test
	void hatSwapsTheItemInHandAndTheHelmet() throws Exception {
		// After /hat the hand holds AIR x0, because the helmet slot it swapped with was empty.
		String out = play("give Alice DIAMOND_HELMET", "Alice: /hat", "Alice: /invsee Alice");
		has(out, "[Alice] " + PREFIX + "Enjoy your new hat!", "hand AIR x0, helmet DIAMOND_HELMET x1");
	}

	@Test
	void muteTogglesAndCancelsTheMutedPlayersChat() throws Exception {
		// A second /mute on the same player unmutes them. The unmute notice goes to Bob as well as
		// to Alice, and only his message sent after it gets through.
		String out = play("Alice: /mute Bob", "Bob: first", "Alice: /mute Bob", "Bob: second");
		has(out, "[Alice] " + PREFIX + "You muted Bob.", "[Alice] " + PREFIX + "Bob was muted by Alice.", "[Bob] " + PREFIX + "You are muted: you can't chat.",
				"[Alice] " + PREFIX + "You unmuted Bob.", "[Bob] " + PREFIX + "Bob was unmuted by Alice.", "[Alice] <Bob> Second");
		lacks(out, "<Bob> First");
	}

	@Test
	void helpopReachesEveryStaffMember() throws Exception {
		String out = play("join Carol op", "Bob: /helpop I am stuck");
		has(out, "[Bob] " + PREFIX + "Your message was sent to the staff: I am stuck", "[Alice] HelpOp ------> Bob: I am stuck", "[Carol] HelpOp ------> Bob: I am stuck");
	}

	@Test
	void puhStoresSeepuhShowsEveryReportAndRprSolvesOne() throws Exception {
		// Carol joins without op and is only a report target. Names are stored lower-cased (bob,
		// carol), and /rpr bob removes only that entry, so Puh.yml keeps carol and no longer holds
		// bob.
		String out = play("join Carol", "Alice: /puh Bob kill aura", "Alice: /puh Carol speed", "Alice: /seepuh", "Alice: /rpr bob");
		has(out, "[Alice] " + PREFIX + "Your report on Bob was stored.", "bob - kill aura", "carol - speed",
				"[Alice] " + PREFIX + "The report has been solved.", "The admin: Alice has \nsolved the report by bob");
		assertTrue(stored("Puh.yml").contains("carol: speed"));
		lacks(stored("Puh.yml"), "bob");
	}

	@Test
	void infoShowsServerFacts() throws Exception {
		// 2/20 is the two joined players against the server's maximum of 20. "Operators of the
		// server: 1" counts only Alice.
		has(play("Alice: /info"), "Admin Alice\nPlayers in the server: 2/20\n", "Operators of the server: 1\nDefault Gamemode: SURVIVAL");
	}

	@Test
	void explodingArrowsToggleForThePlayer() throws Exception {
		// With the toggle on, Bob's arrow landing at 3 60 4 explodes with power 5.0.
		// /explodingarrows acts as the same toggle and turns it off, so the shot at 9 60 9 must
		// make no explosion.
		String out = play("Alice: /earrows Bob", "shoot Bob 3 60 4", "Alice: /explodingarrows Bob", "shoot Bob 9 60 9");
		has(out, "[Alice] " + PREFIX + "The arrows of Bob now explode.", "Explosion at world 3.0 60.0 4.0, power 5.0",
				"[Alice] " + PREFIX + "The arrows of Bob no longer explode.");
		lacks(out, "Explosion at world 9.0");
	}

	@Test
	void nxtorpluginListsTheCommands() throws Exception {
		// The bare nxtorplugin line is the console's call. Each list is checked only up to its
		// first entry.
		String out = play("nxtorplugin", "Alice: /nxtorplugin");
		has(out, "All commands available for the console:\n/ban (player) (reason)", "[Alice] All commands available for the player: \n/ban");
	}

	@Test
	void freezeTogglesAndPullsTheFrozenPlayerBack() throws Exception {
		// Only one pull-back is expected. A move to 0.5 stays in block 0 (0.5 floors to 0) and is
		// let through. The move to 4 is undone with a teleport back to 0 64 0. After unfreezing,
		// the move to 6 stands.
		String out = play("Alice: /freeze Bob", "move Bob 0.5 64 0.5", "move Bob 4 64 0", "Alice: /freeze Bob", "move Bob 6 64 0");
		times(1, out, "Bob was teleported to world 0.0 64.0 0.0");
		has(out, "[Bob] " + PREFIX + "Bob, you are frozen by the staff: you can't move.", "[Bob] " + PREFIX + "You are no longer frozen.",
				"[Alice] " + PREFIX + "You unfroze Bob.");
		lacks(out, "teleported to world 4.0", "teleported to world 6.0");
	}

	@Test
	void chatCapitalisesTheFirstLetterAndLowersTheRest() throws Exception {
		has(play("Bob: hELLO wORLD"), "[Alice] <Bob> Hello world");
	}

	@Test
	void deadPlayerRespawnsByThemselves() throws Exception {
		// Bob dies away from spawn and comes back at 0 64 0 with full health without any command,
		// through AutoRespawn.
		String out = play("move Bob 9 64 9", "die Bob", "Alice: /checkplayer Bob");
		has(out, "Bob died\nBob respawned at world 0.0 64.0 0.0", "X: 0.0\nY: 64.0\nZ: 0.0\nHealth: 20.0");
	}

	@Test
	void startCreatesTheFilesAndWhatIsStoredSurvivesARestart() throws Exception {
		// The first run writes to every store. Its output shows the enable lines and the disable
		// line, so each run ends with the plugin shut down.
		String first = play("Alice: /nick Ally", "Alice: /setwarp hub", "move Alice 1 64 1", "Alice: /sethome", "Alice: /setspawn", "Alice: /puh Bob fly");
		has(first, PREFIX + "The plugin has been enabled.\n" + PREFIX + "Version: 1.7\n", PREFIX + "The plugin has been disabled.");
		for (String file : new String[] { "config.yml", "warp.yml", "spawn.yml", "bans.yml", "nicks.yml", "homes.yml", "Puh.yml" }) {
			assertTrue(new File(plugins, "NxtorPlugin/" + file).isFile(), file);
		}
		// bans.yml is replaced with broken YAML before the second run, and the other stores must
		// still load and work despite it.
		Files.writeString(new File(plugins, "NxtorPlugin/bans.yml").toPath(), "banned_players: [");
		// Bob's /spawn lands at 1 64 1 because Alice set the spawn after moving there. The
		// nickname Ally and the report on bob are read back from disk.
		String second = play("Alice: hi", "Alice: /warp hub", "Alice: /home", "Bob: /spawn", "Alice: /seepuh");
		has(second, "[Bob] <Ally> Hi", "You went to the warp hub.", "Alice was teleported to world 1.0 64.0 1.0", "Welcome home.",
				"Bob was teleported to world 1.0 64.0 1.0", "bob - fly");
	}
}
