/*
 * Wraps a libGDX Preferences store opened in the constructor, so Gdx.app must exist when this is
 * built, as it does in BaseGame.create. The store holds only the best level and the sound flag,
 * and each write is flushed at once. The other public fields are in-memory values that start with
 * the defaults set here.
 */
package branerio.car.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {
	private String prefsName = "hsmobile.ball.shoot.space";
	private String SOUND_ON_KEY = "SoundOn";
	private String MUSIC_ON_KEY = "MusicOn";

	private String KEY_ID = "Key_ID";
	private String KEY_USER_NAME = "Key_UserName";
	private String KEY_FACEBOOK_ID = "Key_FacebookID";
	private String KEY_FACEBOOK_IDS = "Key_FacebookIDS";

	private String BEST_LEVEL_KEY = "Key_BestLevel"; // Best level
	private String LEVEL_SCORE_KEY = "Key_LevelScore";
	private String LEVEL_STAR_KEY = "Key_LevelStar";
	private String RUBY_KEY = "Key_Ruby";

	private String _5K_KEY = "Key_TongDai5k";
	private String _10K_KEY = "Key_TongDai10k";
	private String _15K_KEY = "Key_TongDai15k";

	private String NAP_5K_KEY = "Key_Nap5k";
	private String NAP_10K_KEY = "Key_Nap10k";
	private String NAP_15K_KEY = "Key_Nap15k";

	private String HELP_KEY = "Key_HoTro";
	private String HINT_TIME_KEY = "key_hinttime";

	private int defaultLimit = 68;

	Preferences prefs;

	// level details
	public int currentLevel = 1;
	public boolean isBoy = true;
	public int starCount = 0;
	public int score = 0;
	public Boolean soundOn = false;
	public Boolean musicOn = false;
	public Boolean vibrateOn = false;
	public int ruby = 0;

	// Size
	public int levelWidth = 200;
	public int levelHeight = 200;
	public int levelSize = 100;

	// Hint
	public boolean hintEnabled = true;

	public GameSettings() {
		// load preferences for this app
		prefs = Gdx.app.getPreferences(prefsName);
		// currentLevel starts at the stored best level, or 1 when none is stored. getBestLevel
		// reports 0 for the same empty store.
		currentLevel = prefs.getInteger(BEST_LEVEL_KEY, 1);
	}

	// Best level
	public int getBestLevel() {
		return prefs.getInteger(BEST_LEVEL_KEY, 0);
	}

	public void setBestLevel(int bestLevel) {
		// Only raises the stored value. With a stored best of 5, setBestLevel(3) writes nothing,
		// and setBestLevel(7) stores 7 and flushes.
		if (bestLevel > getBestLevel()) {
			prefs.putInteger(BEST_LEVEL_KEY, bestLevel);
			prefs.flush();
		}
	}

	// Sound on
	public void setSoundOn(Boolean soundOn) {
		// putBoolean takes a primitive, so a null argument throws when it is unboxed.
		prefs.putBoolean(SOUND_ON_KEY, soundOn);
		prefs.flush();
	}

	public Boolean getSoundOn() {
		// An unset key reads as true, so sound plays until false is saved.
		return prefs.getBoolean(SOUND_ON_KEY, true);
	}

}
