/*
 * Base libGDX game that owns one shared Stage, the settings, the audio and asset holders, and the
 * current screen and transition state that screens read. create() builds a GameStage with a
 * StretchViewport of the given size, sends all input to it, catches the back key, loads settings
 * and then calls the subclass init(), so init can rely on stage and settings. Each frame, render()
 * lets the current Screen render, counts fadeTimer down, acts and draws the stage, then calls
 * afterDraw(). dispose() tears down in this order: the current screen's hide, unload(), assets,
 * stage, then the back-key handler.
 */
package branerio.car.assets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class BaseGame extends Game {
	// Platform
	public Platform platform;
	public float screenWidth;
	public float screenHeight;
	public float scaleX;
	public float scaleY;
	public float minScale;

	public BaseGame(Platform platform, float screenWidth, float screenHeight,
			float scaleX, float scaleY) {
		super();
		this.platform = platform;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.scaleX = scaleX;
		this.scaleY = scaleY;

		// The smaller scale, so 1.184 by 1 gives 1.
		if (scaleX > scaleY) {
			this.minScale = scaleY;
		} else {
			this.minScale = scaleX;
		}
	}

	public abstract void init();

	// Stage Setup
	public Stage stage;

	// Settings
	public GameSettings settings;

	// Screen and Transition
	public Transition transition = Transition.Normal;
	/**
	 * Seconds left on a fade. render subtracts each frame's delta and clamps at zero, so 0.5 with
	 * a 0.016 s frame becomes 0.484 and never goes below 0.
	 */
	public float fadeTimer = 0;
	public ScreenId screen = ScreenId.Splash;

	// Assets + Audio
	public AudioPlayer audio;
	public AssetLoader assets;

	// Input
	KeyHandler backKeyHandler;

	/**
	 * GameStage.keyUp reads this field on every key release. Null means no handler.
	 */
	public void setBackKeyHandler(KeyHandler keyHandler) {
		backKeyHandler = keyHandler;
	}

	public void setTransition(Transition transition) {
		// A null argument falls back to Normal, so screens comparing game.transition never see
		// null.
		if (transition != null) {
			this.transition = transition;
		} else {
			this.transition = Transition.Normal;
		}
	}

	// Game Setup
	@Override
	public void create() {
		// Create new app
		stage = new GameStage(this, new StretchViewport(screenWidth,
				screenHeight));

		// Listen for inputs
		Gdx.input.setInputProcessor(stage);

		// Back button
		Gdx.input.setCatchBackKey(true);

		// Load settings
		settings = new GameSettings();

		// Setup game
		init();
	}

	@Override
	public void dispose() {
		// Game.dispose hides the current screen first, so that screen's hide runs while the stage
		// and assets still exist.
		super.dispose();
		// Each teardown step has its own try block, so an exception in one still lets the later
		// steps run.
		try {
			unload();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (this.assets != null) {
				assets.release();
				assets = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (this.stage != null) {
				stage.dispose();
				stage = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (this.backKeyHandler != null) {
				backKeyHandler = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void render() {
		// Game.render calls the current screen's render(delta) before the stage acts and draws.
		super.render();

		float deltaTime = Gdx.graphics.getDeltaTime();
		this.fadeTimer = this.fadeTimer - deltaTime;
		if (this.fadeTimer < 0) {
			this.fadeTimer = 0;
		}

		// Actors update before the clear and draw; afterDraw() runs after drawing on every frame.
		this.stage.act(deltaTime);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.stage.draw();

		afterDraw();
	}

	public abstract void afterDraw();

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Skips the viewport update while stage is null, for example after dispose has cleared it.
		if (this.stage != null) {
			this.stage.getViewport().update(width, height);
		}
	}

	public abstract void unload();
}
