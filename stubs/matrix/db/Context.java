// Stand-in for the host PLM server's API: a session on a plain data file in place of the server's database.
package matrix.db;

import com.matrixone.apps.domain.util.FrameworkException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Reads one record a line, fields split by |: bus|id|selectable=value|..., rel|relationship|from id|to id
 * and suite|name; blank lines and lines starting with # are skipped.
 */
public class Context
{
	private final Map<String, Map<String, String>> objects = new LinkedHashMap<>();
	private final List<String[]> connections = new ArrayList<>();
	private final Set<String> suites = new HashSet<>();

	public Context(String path) throws IOException
	{
		for (String line : Files.readAllLines(Paths.get(path))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			String[] fields = line.split("\\|");
			if ("bus".equals(fields[0]) && fields.length > 1) {
				Map<String, String> values = new LinkedHashMap<>();
				for (int i = 2; i < fields.length; i++) {
					int eq = fields[i].indexOf('=');
					if (eq < 0) throw new IOException("no selectable=value in: " + line);
					values.put(fields[i].substring(0, eq), fields[i].substring(eq + 1));
				}
				objects.put(fields[1], values);
			}
			else if ("rel".equals(fields[0]) && fields.length == 4) connections.add(new String[] {fields[1], fields[2], fields[3]});
			else if ("suite".equals(fields[0]) && fields.length == 2) suites.add(fields[1]);
			else throw new IOException("unknown record: " + line);
		}
	}

	public Locale getLocale()
	{
		// This always gives the JVM's default locale, not a locale set on the session.
		return Locale.getDefault();
	}

	/** The value of one selectable on an object: id, a value of its line, last..., to[REL] or from[REL]; else "". */
	public String select(String id, String selectable) throws FrameworkException
	{
		Map<String, String> values = objects.get(id);
		if (values == null) throw new FrameworkException("no business object " + id);
		if ("id".equals(selectable)) return id;
		if (values.containsKey(selectable)) return values.get(selectable);
		if (selectable.startsWith("last")) {
			String last = id;
			for (Map.Entry<String, Map<String, String>> o : objects.entrySet())
				if (Objects.equals(o.getValue().get("type"), values.get("type")) && Objects.equals(o.getValue().get("name"), values.get("name")))
					last = o.getKey();
			switch (selectable) {
			case "last": case "last.revision": return select(last, "revision");
			case "last.id": return last;
			case "last.current": return select(last, "current");
			}
		}
		if (selectable.matches("(to|from)\\[.+\\]")) {
			boolean to = selectable.startsWith("to");
			String rel = selectable.substring(selectable.indexOf('[') + 1, selectable.length() - 1);
			return related(id, rel, to).isEmpty() ? "False" : "True";
		}
		return "";
	}

	/** The values of those selectables on an object, in their order. */
	public Map<String, String> select(String id, List<String> selectables) throws FrameworkException
	{
		Map<String, String> values = new LinkedHashMap<>();
		for (String selectable : selectables) values.put(selectable, select(id, selectable));
		return values;
	}

	/** The ids at the other end of the connections of that relationship ending at (to) or starting at the object, in file order. */
	public List<String> related(String id, String relationship, boolean to)
	{
		List<String> ids = new ArrayList<>();
		for (String[] c : connections)
			if (c[0].equals(relationship) && c[to ? 2 : 1].equals(id)) ids.add(c[to ? 1 : 2]);
		return ids;
	}

	/** The id of the first object whose line writes that value for that selectable, or null. */
	public String find(String selectable, String value)
	{
		for (Map.Entry<String, Map<String, String>> o : objects.entrySet())
			if (value.equals(o.getValue().get(selectable))) return o.getKey();
		return null;
	}

	public boolean isSuiteRegistered(String suite)
	{
		return suites.contains(suite);
	}
}
