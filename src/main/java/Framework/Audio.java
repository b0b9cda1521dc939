package Framework;

import android.content.Context;
import android.media.MediaPlayer;

import com.bravovan.android.makeup2_free.R;

/**
 * Static sound helper shared by all screens. The background track loops on one player, and each
 * effect's player is created from a raw resource when first played and kept for later plays. Every
 * play is skipped while isAudioOn is false.
 */
public class Audio {
	private static boolean isAudioOn = true;
	
	private static MediaPlayer bgMediaPlayer = null;
	private static MediaPlayer clickMediaPlayer = null;
	private static MediaPlayer modeMediaPlayer = null;
	private static MediaPlayer modelBeginMediaPlayer = null;
	private static MediaPlayer modelEndMediaPlayer = null;
	private static MediaPlayer typeMediaPlayer = null;
	private static MediaPlayer shutterMediaPlayer = null;
	
	public static void startGameBackgroundMusic(Context context) {
		playBackgroundMusic(context, R.raw.game_background_music);
	}

	public static void startHomeBackgroundMusic(Context context) {
		playBackgroundMusic(context, R.raw.home_background_music);
	}

	/**
	 * Releases and nulls the player, so the next background start builds a new one.
	 */
	public static void stopBackgroundMusic() {
		if (bgMediaPlayer != null) {
			bgMediaPlayer.stop();
			bgMediaPlayer.release();
			bgMediaPlayer = null;
		}
	}
	
	public static void playItemClickSound(Context context) {
		clickMediaPlayer = playSound(context, clickMediaPlayer, R.raw.change_item_click);
	}
	
	public static void playChangeModelBeginSound(Context context) {
		modelBeginMediaPlayer = playSound(context, modelBeginMediaPlayer, R.raw.change_model_click1);
	}

	public static void playChangeModelEndSound(Context context) {
		modelEndMediaPlayer = playSound(context, modelEndMediaPlayer, R.raw.change_model_click2);
	}
	
	public static void playChangeModeSound(Context context) {
		modeMediaPlayer = playSound(context, modeMediaPlayer, R.raw.change_mode_click);
	}

	public static void playChangeTypeSound(Context context) {
		typeMediaPlayer = playSound(context, typeMediaPlayer, R.raw.change_item_type_click);
	}
	
	/**
	 * Buttons reuse the item click sound.
	 */
	public static void playButtonClickSound(Context context) {
		playItemClickSound(context);
	}

	public static void playShutterSound(Context context) {
		shutterMediaPlayer = playSound(context, shutterMediaPlayer, R.raw.camera_shutter_sound);
	}
	
	// The following functions are for the sound preferences
	public static Boolean isOn() {
		return isAudioOn;
	}
	public static void switchOn() {
		isAudioOn = true;
	}
	/**
	 * switchOn does not restart music; it only plays on the next background start call.
	 */
	public static void switchOff() {
		isAudioOn = false;
		
		// Also stop any background music...
		stopBackgroundMusic();
	}

	
	// Private methods
	private static void playBackgroundMusic(Context context, int resource) {
		if (isAudioOn) {
			// The old track is stopped first, so at most one background player exists.
			stopBackgroundMusic();
			bgMediaPlayer = MediaPlayer.create(context, resource);
			bgMediaPlayer.setLooping(true); // Set looping

			bgMediaPlayer.start(); // Start Playing
		}
	}

	private static MediaPlayer playSound(Context context, MediaPlayer mediaPlayer, int resource) {
		if (isAudioOn) {
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, resource);
			}

			// MediaPlayer.create returns null when the resource cannot be prepared, and then no
			// sound plays.
			if (mediaPlayer != null) {
				// Rewinds so a sound that has already played starts again from its beginning.
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
			}
		}
		return mediaPlayer;
	}
}
