/*
 * Map from name to ObjectData. It is a HashMap, so a repeated name replaces the earlier entry.
 */
package branerio.car.assets;

import java.util.HashMap;
import java.util.Map;

public class ObjectLibrary {
	public final Map<String, ObjectData> entries = new HashMap<String, ObjectData>();
}
