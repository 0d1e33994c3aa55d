/*
 * Wraps the background music and two sound effects taken from the game's asset loader. The music
 * is set to loop, and each sound effect plays only while the saved sound setting is on. The
 * constructor reads game.assets at once, so the loader must already be set when an AudioPlayer is
 * built.
 */
package branerio.car.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioPlayer {

	BaseGame game;
	Music music;
	Sound winSound;
	Sound loseSound;

	public AudioPlayer(BaseGame game) {
		this.game = game;
		this.music = game.assets.getMusic(AssetLoader.BG_MUSIC);
		this.music.setLooping(true);

		this.winSound = game.assets.getSound(AssetLoader.GOODIE_SOUND);
		this.loseSound = game.assets.getSound(AssetLoader.SMASH_SOUND);
	}

	public void playMusic() {
		// playMusic and pauseMusic check isPlaying first, so calling either one twice in a row
		// does nothing the second time.
		if (music != null) {
			if (!music.isPlaying()) {
				music.play();
			}
		}

	}

	public void pauseMusic() {
		if (music != null) {
			if (music.isPlaying()) {
				music.pause();
			}
		}
	}

	public void playWinSound() {
		// The sound setting is read from preferences on each call, so a value saved through
		// GameSettings applies to the very next effect.
		if (winSound != null && game.settings.getSoundOn()) {
			winSound.play();
		}
	}

	public void playLoseSound() {
		if (loseSound != null && game.settings.getSoundOn()) {
			loseSound.play();
		}
	}
}
