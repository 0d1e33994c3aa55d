/*
 * Keeps one libGDX AssetManager for the game's textures, main atlas, fonts, music and sounds,
 * keyed by the path constants below. Callers queue the set with loadAll and call updateLoading
 * each frame until it returns true. The getters then hand out objects that the manager owns until
 * release disposes all of them.
 */
package branerio.car.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Loads the game's assets through an AssetManager. loadAll() queues everything and
 * updateLoading() moves the queue on each frame; a texture asked for before then is loaded at
 * once.
 */
public class AssetLoader {
	public static final String fontUvBanhMi = "fonts/uvbanhmi.fnt";
	public static final String fontNumberGoodChoice72 = "fonts/goodchoice72.fnt";
	public static final String fontNumberGoodChoice36 = "fonts/goodchoice36.fnt";

	public static final String BG_MUSIC = "sounds/bg_music.wav";
	public static final String GOODIE_SOUND = "sounds/goodie.wav";
	public static final String SMASH_SOUND = "sounds/smash.wav";

	static final String MAIN_ATLAS = "images/main.atlas";
	static final String[] TEXTURES = { "images/menubg.png", "images/menu_title_en.png",
			"images/privacy_press.png", "images/levelbg.jpg", "images/ccbg.jpg", "images/playbg.png" };

	BaseGame game;
	AssetManager manager = new AssetManager();

	public AssetLoader(BaseGame game) {
		this.game = game;
	}

	public void loadAll() {
		for (String texture : TEXTURES) {
			manager.load(texture, Texture.class);
		}
		manager.load(MAIN_ATLAS, TextureAtlas.class);
		manager.load(fontUvBanhMi, BitmapFont.class);
		manager.load(fontNumberGoodChoice72, BitmapFont.class);
		manager.load(fontNumberGoodChoice36, BitmapFont.class);
		manager.load(BG_MUSIC, Music.class);
		manager.load(GOODIE_SOUND, Sound.class);
		manager.load(SMASH_SOUND, Sound.class);
	}

	/**
	 * Returns true once every queued asset is loaded.
	 */
	public boolean updateLoading() {
		return manager.update();
	}

	public void release() {
		manager.dispose();
	}

	public Texture getTexture(String path) {
		if (!manager.isLoaded(path)) {
			manager.load(path, Texture.class);
			// finishLoadingAsset blocks until this one path is loaded, so a texture is returned
			// even while the rest of the queue is still loading.
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, Texture.class);
	}

	public TextureAtlas getMainAtlas() {
		// Unlike getTexture, the other getters load nothing, and the AssetManager throws for an
		// asset not yet loaded, so these getters need loading to have finished.
		return manager.get(MAIN_ATLAS, TextureAtlas.class);
	}

	public BitmapFont getFont(String name) {
		return manager.get(name, BitmapFont.class);
	}

	public Music getMusic(String name) {
		return manager.get(name, Music.class);
	}

	public Sound getSound(String name) {
		return manager.get(name, Sound.class);
	}
}
