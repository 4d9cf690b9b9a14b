package com.valrerix.actionpoint.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad host list of the ad killer, read from the asset "ad_hosts.txt": one host a line, blank
 * lines and "#" comments skipped.
 */
public final class AdHostsLoader {

	/**
	 * Returns the hosts, or null when the asset can't be read.
	 */
	public static List<String> loadHosts(Context context) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("ad_hosts.txt"), "UTF-8"));
			List<String> hosts = new ArrayList<String>();
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#")) {
					hosts.add(line);
				}
			}
			reader.close();
			return hosts;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
