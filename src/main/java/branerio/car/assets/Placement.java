/*
 * Position and rotation of one shape in an ObjectData's shapes list.
 */
package branerio.car.assets;

import com.badlogic.gdx.math.Vector2;

public class Placement {
	public final Vector2 position = new Vector2();
	public float rotation;
}
