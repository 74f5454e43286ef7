/*
 * Manages teleport requests between players with a map shared across calls. /tpa stores the sender
 * as the pending requester, keyed by the named online target. That target then runs /tpaccept or
 * /tpdeny to resolve it, which notifies both players and clears the entry.
 */
package Rentenix.plugin;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTpa implements CommandExecutor {
	// Pending requests: target player -> requesting player
	HashMap<Player,Player> tpa = new HashMap<Player,Player>();
	Main plugin;
	
	public CommandTpa(Main p) {
		this.plugin=p;
	}
	
	public void OnEnable()
	{}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cNon puoi ahahhahahahahhha");
			return true;
		}
		Player p=(Player)sender;
		if(cmd.getName().equalsIgnoreCase("tpa")) {
			// Without this permission, an empty /tpa falls through to return false.
			if ((p.hasPermission("tpa.nxtorplugin")) && (args.length == 0)) {
				p.sendMessage("§cUsa: /tpa <nomegiocatore>");
				return true;
			}
			if(args.length==1)
			{
				Player tpaTarget=p.getServer().getPlayer(args[0]);
				if(tpaTarget!=null) {
					// A newer request to the same target overwrites the older one.
					tpa.put(tpaTarget, p);
					p.sendMessage("§6Hai mandato una richiesta di teletrasporto a "+"§e"+tpaTarget.getName());
					tpaTarget.sendMessage("§a"+p.getName()+" "+"§6ha richiesto di teletrasportarti. Digita "+"§a/tpaccept §6o §c/tpdeny");
					return true;
				}
			}
		}
		else if(label.equalsIgnoreCase("tpaccept")) {
			if (tpa.get(p)!=null) {
				// The requester, the map value, is moved to the accepting player.
				tpa.get(p).teleport(p);
				p.sendMessage("§aHai accettato il teletrasporto di §a"+tpa.get(p).getName());
				tpa.get(p).sendMessage("§aLa tua richiesta e' stata accettata!");
				// Storing null instead of removing makes the null checks treat the entry as having
				// no request.
				tpa.put(p, null);
				return true;
			}
		}
		else if(label.equalsIgnoreCase("tpdeny")) {
			if (tpa.get(p)!=null) {
				p.sendMessage("§aHa rifiutato il teletrasporto §a"+tpa.get(p).getName());
				tpa.get(p).sendMessage("§cLa tua richiesta e' stata NEGATA!");
				tpa.put(p, null);
				return true;
			}
		}
		// This is reached for an offline target, a wrong argument count, or no pending request,
		// and Bukkit then shows the command's usage.
		return false;
	}
}
