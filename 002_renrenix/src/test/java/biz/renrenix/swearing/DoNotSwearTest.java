/*
 * Checks the DoNotSwear plug-in by driving a server through Sessions.run with typed lines. It then
 * asserts what players received and what plugins/DoNotSwear/config.yml holds afterwards. That
 * config keeps the banned words, ignored players, players logged for swearing, four consequence
 * flags and the swear message. Commands edit these, and chat lines are checked against them. Ops
 * get every permission, others none.
 */
package biz.renrenix.swearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Sessions;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The DoNotSwear jobs, run through the stand-in server with DoNotSwear loaded from its plugin.yml
 * and fed the lines a player would type.
 */
public class DoNotSwearTest {
	/**
	 * A fresh folder for each test, so each starts without a config.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String output;

	/**
	 * A new server on the same folder each call, so a config saved in one session is read by the
	 * next.
	 */
	private void session(String... lines) throws Exception {
		output = Sessions.run(folder.getRoot(), getClass().getClassLoader(), lines);
	}

	private List<String> got(String name) {
		return Sessions.got(output, name);
	}

	private File configFile() {
		return new File(folder.getRoot(), "plugins/DoNotSwear/config.yml");
	}

	private YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(configFile());
	}

	@Test
	public void enableCopiesDefaultsAndKeepsValuesAlreadySet() throws Exception {
		// Seeds a partial config before enabling, to check that defaults fill only the missing
		// keys while set values such as swearmsg "hi" survive.
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), "consequence:\n  kill: true\nswearmsg: hi\n".getBytes(StandardCharsets.UTF_8));
		session("stop");
		YamlConfiguration config = config();
		// The defaults hold three banned words and the same two names in both player lists.
		assertEquals(Arrays.asList("random", "banned", "words"), config.getStringList("bannedwords"));
		assertEquals(Arrays.asList("player1", "player2"), config.getStringList("playersignored"));
		assertEquals(Arrays.asList("player1", "player2"), config.getStringList("playerswhohavesworn"));
		assertEquals(Arrays.asList(true, true, true, true), Arrays.asList(config.getBoolean("consequence.kill"),
				config.getBoolean("consequence.replace"), config.getBoolean("consequence.sendmsg"),
				config.getBoolean("consequence.log")));
		assertEquals("hi", config.getString("swearmsg"));
	}

	@Test
	public void swearEditsTheListsOrShowsUsage() throws Exception {
		// A removed word disappears, an added word or ignored name is appended at the end, and
		// "add" with no word gives the usage line.
		session("join Bob", "op Bob", "Bob /swear add darn", "Bob /swear remove banned", "Bob /swear ignore Ann",
				"Bob /swear remignore player1", "Bob /swear add");
		assertEquals(Arrays.asList("§adarn, has been added to swear list", "§abanned, has been removed to swear list",
				"§aplayer Ann will now be ignored!!", "§aplayer1, will no longer be ignored!",
				"§4/swear <add/remove/ignore/remignore> <playername/swearword>"), got("Bob"));
		assertEquals(Arrays.asList("random", "words", "darn"), config().getStringList("bannedwords"));
		assertEquals(Arrays.asList("player2", "Ann"), config().getStringList("playersignored"));
	}

	@Test
	public void setConsequenceTakesOnlyBooleans() throws Exception {
		// "TRUE" is accepted regardless of case and echoed as true. "yes" is refused and leaves
		// log at its default true. A missing value gives usage.
		session("join Bob", "op Bob", "Bob /setconsequence kill TRUE", "Bob /setconsequence log yes",
				"Bob /setconsequence replace false", "Bob /setconsequence kill");
		assertEquals(Arrays.asList("§akill has been set to: true", "yes is not a boolean (true/false)",
				"§areplace has been set to: false", "§4/setconsequence <replace/kill/sendmsg/log> <true/false>"),
				got("Bob"));
		assertTrue(config().getBoolean("consequence.kill"));
		assertTrue(config().getBoolean("consequence.log"));
		assertEquals(false, config().getBoolean("consequence.replace"));
	}

	@Test
	public void swearListNumbersWordsOrSaysNone() throws Exception {
		// Words are numbered from 0. get(7) follows the four listing lines and three removal
		// confirmations, after all words are gone.
		session("join Bob", "op Bob", "Bob /swearlist", "Bob /swear remove random", "Bob /swear remove banned",
				"Bob /swear remove words", "Bob /swearlist");
		assertEquals(Arrays.asList("§4[SWEARS]", "§aWord 0: §brandom", "§aWord 1: §bbanned", "§aWord 2: §bwords"),
				got("Bob").subList(0, 4));
		assertEquals("§4No banned words", got("Bob").get(7));
	}

	@Test
	public void delLogsRemovesOneOrAllAndTheFileKeepsIt() throws Exception {
		// /dellogs with a name removes one entry, and without one it clears all. The second
		// session on the same folder shows the cleared list was saved.
		session("join Bob", "op Bob", "Bob /listlogged", "Bob /dellogs player1", "Bob /listlogged", "Bob /dellogs",
				"Bob /listlogged");
		assertEquals(Arrays.asList("§6[Logged Players]", "§6Log 0: §bplayer1", "§6Log 1: §bplayer2",
				"§aplayer1, has been removed from logs", "§6[Logged Players]", "§6Log 0: §bplayer2",
				"§4All logs deleted", "§4Nobody is logged"), got("Bob"));
		session("join Bob", "op Bob", "Bob /listlogged");
		assertEquals(Arrays.asList("§4Nobody is logged"), got("Bob"));
		assertEquals(Arrays.asList(), config().getStringList("playerswhohavesworn"));
	}

	@Test
	public void setMsgSetsTheSwearMessageOrShowsUsage() throws Exception {
		// The stored message keeps a leading space before the first word. "banned" in chat
		// triggers it, and it is sent with '&' turned into '§'.
		session("join Bob", "op Bob", "Bob /setmsg &cStop it", "Bob /setmsg", "Bob darn banned");
		assertEquals(Arrays.asList("Message set to:  §cStop it", "§4/setmsg <message>", " §cStop it"), got("Bob"));
		assertEquals(" &cStop it", config().getString("swearmsg"));
	}

	@Test
	public void chatWithBannedWordGetsEachConsequenceAndIsLoggedOnce() throws Exception {
		// With kill on, all four consequences apply. The warning comes before the chat line, and
		// the word is masked with one '*' per letter, found regardless of case (BANNED gives six).
		// Then the player dies. A clean line passes unchanged.
		session("join Bob", "op Bob", "Bob /setconsequence kill true", "Bob Hello BANNED World", "Bob a fine day",
				"Bob words");
		assertTrue(output.contains("[Bob] §4Please do NOT Swear!\n<Bob> Hello ****** World\nBob died\n"));
		assertTrue(output.contains("<Bob> a fine day\n"));
		assertTrue(output.contains("<Bob> *****\nBob died\n[Bob] §4You are already on the list of logged players so DON'T SWEAR!\n"));
		// Bob swore twice but is logged once, appended after the default names.
		assertEquals(Arrays.asList("player1", "player2", "Bob"), config().getStringList("playerswhohavesworn"));
	}

	@Test
	public void ignoredPlayerChatsUntouched() throws Exception {
		// "Player1" matches the ignored "player1" regardless of case. Each of its lines, even a
		// clean one, gets the notice, and the text is neither masked nor logged.
		session("join Player1", "Player1 Hello banned", "Player1 fine");
		assertEquals(Arrays.asList("§aSwearing has successfully been ignored!",
				"§aSwearing has successfully been ignored!"), got("Player1"));
		assertTrue(output.contains("<Player1> Hello banned\n"));
		assertEquals(Arrays.asList("player1", "player2"), config().getStringList("playerswhohavesworn"));
	}

	@Test
	public void playerWithoutPermissionIsRefused() throws Exception {
		// Without op, every command is refused and nothing in the config changes.
		session("join Bob", "Bob /swear add darn", "Bob /setconsequence kill true", "Bob /swearlist",
				"Bob /listlogged", "Bob /setmsg hi", "Bob /dellogs");
		assertEquals(Arrays.asList("§4You do not have permission to use /swear command",
				"§4You do not have permission to use /setconsequence command",
				"§4You do not have permission to use /swearlist command",
				"§4You do not have permission to use /listlogged command",
				"§4You do not have permission to use /setmsg command",
				"§4You do not have permission to use /dellogs command"), got("Bob"));
		assertEquals(Arrays.asList("random", "banned", "words"), config().getStringList("bannedwords"));
	}
}
