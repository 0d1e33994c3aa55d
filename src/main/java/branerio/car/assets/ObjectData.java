/*
 * Holder for one named object: its placed shapes, an origin, polygon point lists and a texture
 * path. The lists and origin start empty and, being final, are never replaced.
 */
package branerio.car.assets;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class ObjectData {
	public String name;
	public final List<Placement> shapes = new ArrayList<Placement>();
	public final Vector2 origin = new Vector2();
	public final List<PointList> polygons = new ArrayList<PointList>();
	public String texturePath;
}
