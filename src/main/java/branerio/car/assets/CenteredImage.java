/*
 * Image that can be read and placed by its center point rather than its bottom-left corner.
 */
package branerio.car.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CenteredImage extends Image {

	public CenteredImage(Texture texture) {
		super(texture);
	}

	public CenteredImage(TextureRegion region) {
		super(region);
	}

	public float getCenterX() {
		return this.getX() + this.getWidth() / 2;
	}

	public float getCenterY() {
		return this.getY() + this.getHeight() / 2;
	}

	public void setCenter(float x, float y) {
		// This is the inverse of getCenterX and getCenterY while the size stays the same. A 64x64
		// image centred at (100, 100) sits at (68, 68).
		this.setPosition(x - this.getWidth() / 2, y - this.getHeight() / 2);
	}
}
