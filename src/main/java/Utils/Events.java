/*
 * Keeps the Main passed to its constructor and declares no other members.
 */
package Utils;

import Rentenix.plugin.Main;

public class Events {
	 Main plugin;
	
	public Events(Main plugin) {
		 this.plugin = plugin;
	}

}
