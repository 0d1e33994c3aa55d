package branerio.car.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioPlayer {

	BaseGame game;
	Music music;
	Sound clickSound;
	Sound coinSound;

	/**
	 * The game's assets must be loaded before this runs; the music is set to loop.
	 */
	public AudioPlayer(BaseGame game) {
		this.game = game;
		this.music = game.assets.getMusic(game.assets.BG_MUSIC);
		this.music.setLooping(true);

		this.clickSound = game.assets.getSound(game.assets.GOODIE_SOUND);
		this.coinSound = game.assets.getSound(game.assets.SMASH_SOUND);
	}

	/**
	 * Skips play() if the music is already playing, so repeated calls do not restart it.
	 */
	public void playMusic() {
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
		// Reads the stored sound setting on each play; music does not check it.
		if (clickSound != null && game.settings.getSoundOn()) {
			clickSound.play();
		}
	}

	public void playLoseSound() {
		if (coinSound != null && game.settings.getSoundOn()) {
			coinSound.play();
		}
	}
}
