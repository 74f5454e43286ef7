// Stand-in for Bukkit's PluginCommand (not the real one): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage == null ? "/" + name : usage;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** As a server does: runs the executor, and prints the usage when it returns false. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success;
		try {
			success = executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
			return false;
		}
		if (!success) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
