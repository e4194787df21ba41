/*
 * Checks the Emails plug-in end to end. Each test feeds typed lines to Sessions.run, which starts
 * a server on the temporary folder, loads the plug-in and captures all it prints. The test then
 * asserts on the chat lines a player received and on the config.yml left under plugins/Emails,
 * where stored emails sit at players.<name>.messages.<emailname>. Players must be joined and opped
 * before commands work, since the server gives ops every permission and others none.
 */
package biz.renrenix.emain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Sessions;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Emails jobs, run through the stand-in server with EMain loaded from its plugin.yml and fed
 * the lines a player would type.
 */
public class EMainTest {
	/**
	 * A fresh folder for each test, so no config.yml carries over from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String output;

	/**
	 * Each call starts a new server on the same folder, so an earlier session's config stays. The
	 * lines run in order, and the end of input disables the plug-in as "stop" would.
	 */
	private void session(String... lines) throws Exception {
		output = Sessions.run(folder.getRoot(), getClass().getClassLoader(), lines);
	}

	/**
	 * Keeps only lines printed as "[name] message", with that prefix cut off. The name must match
	 * exactly, case included.
	 */
	private List<String> got(String name) {
		return Sessions.got(output, name);
	}

	/**
	 * Reads the file anew after the session has ended, so it shows only what the plug-in saved.
	 */
	private YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/Emails/config.yml"));
	}

	@Test
	public void enableWritesConfigAndLogsThenStopDisables() throws Exception {
		session("stop");
		assertTrue(new File(folder.getRoot(), "plugins/Emails/config.yml").isFile());
		assertTrue(output.contains("[Emails] V1.0, Enabled\n[Emails] V1.0, Written by: [renrenix]\n"));
		assertTrue(output.endsWith("[Emails] V1.0, Disabled\n"));
	}

	@Test
	public void sendToOfflinePlayerStoresEmailAndJoinCountsIt() throws Exception {
		// Ann is offline when Bob sends, so the email goes straight into the config and she is
		// told the count when she joins.
		session("join Bob", "op Bob", "Bob /sende Ann hi see you &aThere", "join Ann");
		// The words after the email name are joined with a trailing space each, and '&' colour
		// codes are kept as typed in the file.
		assertEquals("see you &aThere ", config().getString("players.Ann.messages.hi"));
		assertEquals(Arrays.asList("§6You have 0 emails!", "§aEmail: hi, has been successfully sent!"), got("Bob"));
		assertEquals(Arrays.asList("§6You have 1 emails"), got("Ann"));
	}

	@Test
	public void sendRefusesSeparatorDuplicateAndTooFewArguments() throws Exception {
		// Expected outcomes in order: the first send succeeds and the second reuse of "hi" is
		// refused. A '.' in either name is refused, since '.' separates YAML config paths. Two
		// arguments alone give the usage line.
		session("join Bob", "op Bob", "Bob /sende Ann hi one", "Bob /sende Ann hi two", "Bob /sende Ann a.b x",
				"Bob /sende A.nn hi x", "Bob /sende Ann hi");
		assertEquals(Arrays.asList("§6You have 0 emails!", "§aEmail: hi, has been successfully sent!",
				"§ca message of this name already exists!",
				"§cPlayer and message names cannot contain '.'",
				"§cPlayer and message names cannot contain '.'",
				"§cUsage: /sende <Player> <MsgName> <Message>"), got("Bob"));
		assertEquals("one ", config().getString("players.Ann.messages.hi"));
		assertNull(config().get("players.Ann.messages.a"));
	}

	@Test
	public void sendToOnlinePlayerWaitsUntilReadAndSaved() throws Exception {
		// Ann is online, so the email waits instead of being stored. /read shows it with '&'
		// turned into '§'. The first /save stores it, the second finds nothing waiting, and /read
		// hi then reads the stored copy.
		session("join Ann", "join Bob", "op Bob", "op Ann", "Bob /sende Ann hi &aGreen text", "Ann /read", "Ann /save",
				"Ann /save", "Ann /read hi");
		assertEquals(Arrays.asList("§6You have 0 emails!", "§aYou have been sent an email..",
				"§6Type /read to read email or /save to save in configuration", "Email: §aGreen text ",
				"§aEmail hi, has been saved!", "§cYou have no current email", "Email: §aGreen text "), got("Ann"));
		assertEquals("&aGreen text ", config().getString("players.Ann.messages.hi"));
	}

	@Test
	public void readErrors() throws Exception {
		session("join Bob", "op Bob", "Bob /sende Ann hi x", "Bob /read", "Bob /read hi", "join Ann", "op Ann",
				"Ann /read nope", "Ann /read a b");
		// subList(2, 4) skips Bob's join notice and send confirmation.
		assertEquals(Arrays.asList("§cUsage: If Email Just Been Sent: /read, otherwise /read <emailname>",
				"§cYou do not have any emails"), got("Bob").subList(2, 4));
		assertEquals(Arrays.asList("§6You have 1 emails", "§cEmail: nope, does not exist!",
				"§cUsage: If Email Just Been Sent: /read, otherwise /read <emailname>"), got("Ann"));
	}

	@Test
	public void listNumbersSavedEmailsFromOne() throws Exception {
		// /liste before any email reports none, and stored emails are numbered from 1 in the order
		// sent.
		session("join Bob", "op Bob", "Bob /liste", "Bob /sende Ann hi x", "Bob /sende Ann yo y", "join Ann",
				"op Ann", "Ann /liste");
		assertEquals("§cNo emails", got("Bob").get(1));
		assertEquals(Arrays.asList("§6You have 2 emails", "§6----Emails----", "§aEmail 1: hi", "§aEmail 2: yo"),
				got("Ann"));
	}

	@Test
	public void deleteOneOrAllOrShowUsage() throws Exception {
		session("join Bob", "op Bob", "Bob /sende Ann hi x", "Bob /sende Ann yo y", "Bob /sende Ann ok z",
				"join Ann", "op Ann", "Ann /dele hi", "Ann /dele", "Ann /liste", "Ann /dele all", "Ann /liste");
		assertEquals(Arrays.asList("§6You have 3 emails", "§aEmail hi, deleted!",
				"§cUsage: /dele all OR /dele <emailname>", "§6----Emails----", "§aEmail 1: yo", "§aEmail 2: ok",
				"§aAll emails deleted!", "§cNo emails"), got("Ann"));
		// Deleting all removes the whole players.Ann section, not just its messages.
		assertNull(config().get("players.Ann"));
	}

	@Test
	public void quitDropsWaitingEmail() throws Exception {
		// Quitting drops the waiting email: after rejoining there is nothing to read or save, and
		// the count is still 0.
		session("join Ann", "join Bob", "op Bob", "op Ann", "Bob /sende Ann hi x", "quit Ann", "join Ann",
				"Ann /read", "Ann /save");
		// subList(3, 6) starts at the second join notice.
		assertEquals(Arrays.asList("§6You have 0 emails!",
				"§cUsage: If Email Just Been Sent: /read, otherwise /read <emailname>",
				"§cYou have no current email"), got("Ann").subList(3, 6));
	}

	@Test
	public void playerWithoutPermissionIsRefused() throws Exception {
		// Without op, every command is refused with its own text, matched here exactly as printed.
		session("join Bob", "Bob /sende Ann hi x", "Bob /read", "Bob /save", "Bob /liste", "Bob /dele all");
		assertEquals(Arrays.asList("§6You have 0 emails!", "§cYou do not have permission to send emails",
				"§cYou do not have permission to read emails", "§cYou do not have permission to save your emails",
				"You do not have permission to list emails", "§cYou do not have [ermission top delete emails"),
				got("Bob"));
		// No players section is written at all.
		assertNull(config().get("players"));
	}
}
