/*
 * Parses the body file once, in the constructor, into a library of named entries, each an origin
 * and a list of point polygons. attachFixture turns an entry into Box2D fixtures on a body.
 * getOrigin gives the entry's origin scaled the same way, as a new vector the caller may change
 * without touching the library.
 */
package branerio.car.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads a body file: a JSON object whose "bodies" each have a name, an origin {x, y} and polygons
 * given as flat x, y lists. Coordinates are fractions of the image width, measured from its
 * lower-left corner, so a scale of the width in pixels gives pixels and one in metres gives
 * metres. The origin is where the body's position lies.
 */
public class PhysicsLoader {
	final ObjectLibrary library = new ObjectLibrary();

	public PhysicsLoader(FileHandle file) {
		for (JsonValue body : new JsonReader().parse(file).get("bodies")) {
			ObjectData data = new ObjectData();
			data.name = body.getString("name");
			data.origin.set(body.get("origin").getFloat("x"), body.get("origin").getFloat("y"));
			for (JsonValue polygon : body.get("polygons")) {
				PointList points = new PointList();
				float[] xy = polygon.asFloatArray();
				// Values are read in x, y pairs, so an odd last value is dropped: [0, 0, 1, 0, 1,
				// 1, 5] gives three points.
				for (int i = 0; i + 1 < xy.length; i += 2) {
					points.points.add(new Vector2(xy[i], xy[i + 1]));
				}
				data.polygons.add(points);
			}
			library.entries.put(data.name, data);
		}
	}

	/**
	 * Gives the body one fixture per polygon of the named entry, placed around the entry's
	 * origin and scaled.
	 */
	public void attachFixture(Body body, String name, FixtureDef fixtureDef, float scale) {
		ObjectData data = library.entries.get(name);
		PolygonShape shape = new PolygonShape();
		fixtureDef.shape = shape;
		for (PointList polygon : data.polygons) {
			// Each polygon's vertex array is made once and overwritten on every later call.
			if (polygon.vertices == null) {
				polygon.vertices = new Vector2[polygon.points.size()];
				for (int i = 0; i < polygon.vertices.length; i++) {
					polygon.vertices[i] = new Vector2();
				}
			}
			for (int i = 0; i < polygon.vertices.length; i++) {
				// With origin (0.5, 0) and scale 2, the point (0.5, 1) becomes (0, 2).
				polygon.vertices[i].set(polygon.points.get(i)).sub(data.origin).scl(scale);
			}
			// Box2D copies the shape into each fixture it creates, so one PolygonShape serves
			// every polygon and is disposed at the end.
			shape.set(polygon.vertices);
			body.createFixture(fixtureDef);
		}
		shape.dispose();
	}

	public Vector2 getOrigin(String name, float scale) {
		return new Vector2(library.entries.get(name).origin).scl(scale);
	}
}
