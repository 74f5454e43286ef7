/*
 * Tests of the plugin's refusal and error paths, run through StandInServer.run like JobsTest. Each
 * test packs many commands into one script and checks the whole output. times counts a message
 * that must appear once per command, and lacks proves that no command fell through to success or
 * to the server's internal-error text.
 */
package Rentenix.plugin;

import static Rentenix.plugin.StandInServer.PREFIX;
import static Rentenix.plugin.StandInServer.has;
import static Rentenix.plugin.StandInServer.lacks;

import java.io.File;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The branches that the jobs rest on: wrong use, unknown targets, permissions, console against player, stored-data errors.
class RulesTest {

	@TempDir
	File plugins;

	String play(String... lines) throws Exception {
		return StandInServer.run(plugins, Stream.concat(Stream.of("join Alice op", "join Bob"), Stream.of(lines)).toArray(String[]::new));
	}

	@Test
	void missingArgumentsTellTheRightUse() throws Exception {
		// /setwarp a b triggers the too-many-arguments branch, and a bare /fakejoin gives "Specify
		// a player.". The final check wants the two fly errors on consecutive lines, the first
		// with the usage text and the second without it.
		String out = play("Alice: /kick Bob", "Alice: /ban", "Alice: /tp", "Alice: /tpv", "Alice: /invsee", "Alice: /mute", "Alice: /report Bob",
				"Alice: /warp", "Alice: /setwarp a b", "Alice: /puh", "Alice: /rpr", "Alice: /earrows", "Alice: /broadcast", "Alice: /helpop",
				"Alice: /nick", "Alice: /fakejoin", "Alice: /freeze", "Alice: /checkplayer", "Alice: /fly on", "Alice: /fly up Bob");
		has(out, "Use: /kick (player) (reason)", "Use: /ban (player) (reason)", "Use: /tp (player)", "Use: /tpv (player)", "Use: /invsee (player)",
				"Use: /mute (player)", "Use: /report (player) (reason)", "Use: /warp (name)", "Too many arguments.", "Use: /puh (player) (reason)",
				"Use: /rpr (player)", "Use: /earrows (player)", "Use: /broadcast (message)", "Use: /helpop (message)", "Use: /nick (nickname)",
				"Specify a player.", "Use: /freeze (player)", "Use: /checkplayer (player)");
		has(out, "[Alice] " + PREFIX + "Unknown argument. Use: /fly [on|off] [player]\n[Alice] " + PREFIX + "Unknown argument.");
	}

	@Test
	void unknownTargetsAreReported() throws Exception {
		// Zed never joins, so 13 of these commands must say he is not online. /rpr zed instead
		// finds no stored report, because reports are looked up by name. lacks("%") checks that
		// %target%-style placeholders were filled in.
		String out = play("Alice: /kick Zed x", "Alice: /ban Zed x", "Alice: /tp Zed", "Alice: /tpv Zed", "Alice: /invsee Zed", "Alice: /mute Zed",
				"Alice: /report Zed x", "Alice: /heal Zed", "Alice: /feed Zed", "Alice: /fakeop Zed", "Alice: /earrows Zed",
				"Alice: /checkplayer Zed", "Alice: /puh Zed x", "Alice: /rpr zed");
		has(out, "There is no report on that player.");
		lacks(out, "%", "An internal error");
		StandInServer.times(13, out, "The player Zed is not online.");
	}

	@Test
	void playersWithoutThePermissionAreRefused() throws Exception {
		// Exactly 22 lines are Bob's commands, and each must be refused; /nick, /fakeop and /feed
		// appear in two forms each. The hurt line and Alice's checkplayer calls confirm that Bob's
		// tries changed nothing. Because Bob's /freeze is refused, Alice's later move is not
		// pulled back, and "teleported" stays absent.
		String out = play("Bob: /fly", "Alice: /checkplayer Bob", "hurt Bob 5 5", "Bob: /heal", "Bob: /kick Alice x", "Bob: /broadcast hi",
				"Bob: /clearchat", "Bob: /chat", "Bob: /tp Alice", "Bob: /tpv Alice", "Bob: /invsee Alice", "Bob: /hat", "Bob: /sethome",
				"Bob: /home", "Bob: /mute Alice", "Bob: /freeze Alice", "move Alice 3 64 3", "Bob: /nick", "Bob: /nick X", "Bob: /fakeop",
				"Bob: /fakeop Alice", "Bob: /puh Alice x", "Bob: /feed", "Bob: /feed Bob", "Bob: /ban Alice x", "Alice: /checkplayer Bob",
				"Alice: talking");
		StandInServer.times(22, out, "[Bob] " + PREFIX + "You don't have permission to do that.");
		has(out, "Flying: false", "Health: 5.0", "Food: 5", "[Bob] <Alice> Talking");
		lacks(out, "Flight enabled", "[Alice] [Broadcast]", "cleared by Bob", "Alice is hidden", "opened", "teleported", "muted by Bob",
				"nickname is", "server operator", "stored", "fed", "banned", "An internal error");
	}

	@Test
	void playerCommandsRefuseTheConsoleAndConsoleCommandsNameIt() throws Exception {
		// 14 of these console lines are player-only commands (fly through vanish) that must refuse
		// the console. mute, ban and clearchat do run. The console is named CONSOLE in the mute
		// and clear messages but Console in the ban broadcast, and the test pins both spellings.
		String out = play("fly", "heal", "feed", "tp Bob", "tpv Bob", "nick X", "report Bob x", "spawn", "warp a", "hat", "invsee Bob",
				"helpop x", "freeze Bob", "vanish", "mute Bob", "Bob: hi", "/ban Bob griefing", "clearchat");
		StandInServer.times(14, out, "\n" + PREFIX + "Only a player can use this command.");
		has(out, PREFIX + "You muted Bob.", "[Alice] " + PREFIX + "Bob was muted by CONSOLE.", "[Bob] " + PREFIX + "You are muted",
				"[Alice] " + PREFIX + "Bob was banned by Console. Reason: griefing", "The chat was cleared by CONSOLE.");
	}

	@Test
	void missingStoredDataIsReported() throws Exception {
		// Nothing is stored beforehand, so each lookup fails with its own message. Bob reporting
		// himself hits a separate check. /hat with two stones in hand is refused because only a
		// single item can be worn.
		String out = play("Alice: /home", "Alice: /spawn", "Alice: /warp nowhere", "Alice: /seepuh", "Alice: /rpr bob", "Bob: /report Bob x",
				"give Alice STONE 2", "Alice: /hat");
		has(out, "You have no home set.", "The spawn has not been set.", "That warp doesn't exist.", "There are no reports waiting.",
				"There is no report on that player.", "[Bob] " + PREFIX + "You can't report yourself.", "You can only wear one item at a time.");
		lacks(out, "teleported", "An internal error");
	}
}
