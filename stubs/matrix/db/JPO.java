// Stand-in for the host PLM server's API: packs a program's arguments as the host does.
package matrix.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

public class JPO
{
	/** Java serialization of the object, written as Base64 text. */
	public static String[] packArgs(Object args) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(args);
		}
		return new String[] {Base64.getEncoder().encodeToString(bytes.toByteArray())};
	}

	public static Object unpackArgs(String[] args) throws Exception
	{
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(args[0])))) {
			return in.readObject();
		}
	}
}
