// Stand-in for the host PLM server's API: runs the one query command form that the programs send.
package com.matrixone.apps.domain.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import matrix.db.Context;

public class MqlUtil
{
	/** Runs "print bus ID select S... dump D", $1, $2... standing for the args: the selects' values joined by D. */
	public static String mqlCommand(Context context, String command, String[] args) throws FrameworkException
	{
		List<String> words = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
		for (int i = 0; i < words.size(); i++)
			if (words.get(i).matches("\\$\\d+")) words.set(i, args[Integer.parseInt(words.get(i).substring(1)) - 1]);
		int dump = words.indexOf("dump");
		// Any other command throws here, while the host's mqlCommand passes any MQL command to the
		// server.
		if (words.size() < 6 || !words.subList(0, 2).equals(List.of("print", "bus")) || !"select".equals(words.get(3))
				|| dump < 5 || dump != words.size() - 2)
			throw new FrameworkException("unsupported command: " + command);
		List<String> values = new ArrayList<>();
		for (String select : words.subList(4, dump)) values.add(context.select(words.get(2), select));
		return String.join(words.get(dump + 1), values);
	}
}
