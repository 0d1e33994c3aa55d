/*
 * One polygon as a growable point list plus a package-private vertex array that starts null.
 */
package branerio.car.assets;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class PointList {
	public final List<Vector2> points = new ArrayList<Vector2>();
	Vector2[] vertices;
}
