/*
 * Image button built from three texture regions for the up, down and checked states. setCenter
 * places it by its middle point instead of its bottom-left corner.
 */
package branerio.car.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CenteredButton extends ImageButton {

	public CenteredButton(TextureRegion up, TextureRegion down,
			TextureRegion checked) {
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down),
				new TextureRegionDrawable(checked));
		this.setTransform(true);
	}

	public void setCenter(float x, float y) {
		// Uses the current size, so size must be final first. Width 100 and height 40 centred at
		// (240, 400) gives position (190, 380).
		this.setPosition(x - this.getWidth() / 2, y - this.getHeight() / 2);
	}
}
