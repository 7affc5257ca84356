/*
 * Plays short sound effects. A replacement file on storage is preferred and goes through a single
 * MediaPlayer; otherwise a raw resource plays through a SoundPool of up to four streams. Raw
 * sounds load lazily: the first request only starts loading and marks the sample, and the
 * load-complete listener plays it once. Later requests play straight from the cached sample id.
 * Close releases both players and empties the maps.
 */
package selleNo.be.hm.base2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import zallavan.andaruq.AppData;

import java.io.File;
import java.util.HashMap;

/**
 * 効果音(R.raw)を鳴らす。音量は STREAM_MUSIC
 * ストレージに差し替えの音(wav)があればそちらを MediaPlayer で鳴らす
 */
public class PlaySound {
	private final Context m_context;
	private SoundPool m_soundPool;
	/** raw のリソースID → SoundPool のID */
	private final HashMap<Integer, Integer> m_loaded = new HashMap<Integer, Integer>();
	/** 読込み中で、読めたら鳴らす SoundPool のID */
	private final HashMap<Integer, Boolean> m_playOnLoad = new HashMap<Integer, Boolean>();
	private MediaPlayer m_player = null;

	public PlaySound(Context context) {
		m_context = context;
		AudioAttributes attr = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		m_soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attr).build();
		m_soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
			// Calling remove both tests for and clears the pending mark, so each sample plays on
			// load only for the request that started the load. A non-zero status skips the play
			// and leaves the mark in place.
			if (status == 0 && m_playOnLoad.remove(sampleId) != null) {
				pool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
			}
		});
	}

	/**
	 * 音を鳴らす。customPath のファイルがあればそれを、無ければ rawId を鳴らす
	 */
	public void MediaPlay(String customPath, int rawId) {
		try {
			if (customPath != null && new File(customPath).isFile()) {
				PlayFile(customPath);
				return;
			}
			if (m_soundPool == null) return;
			Integer sid = m_loaded.get(rawId);
			if (sid == null) {
				// The id is cached before loading finishes, so repeated calls during the load
				// start no second load and go straight to play with that id.
				sid = m_soundPool.load(m_context, rawId, 1);
				m_loaded.put(rawId, sid);
				m_playOnLoad.put(sid, true);
				return;
			}
			m_soundPool.play(sid, 1.0f, 1.0f, 1, 0, 1.0f);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	private void PlayFile(String path) throws java.io.IOException {
		// Only one file sound plays at a time; starting another stops and frees the previous
		// player.
		ReleasePlayer();
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioAttributes(new AudioAttributes.Builder()
				.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC).build());
		mp.setDataSource(path);
		mp.setOnCompletionListener(p -> {
			// The identity check stops an older player's completion from releasing a newer one.
			if (m_player == p) ReleasePlayer();
		});
		mp.prepare();
		mp.start();
		// Assigned only after prepare and start succeed, so m_player never refers to a player that
		// failed to start.
		m_player = mp;
	}

	private void ReleasePlayer() {
		if (m_player != null) {
			m_player.release();
			m_player = null;
		}
	}

	/** 開放する(以降は鳴らない) */
	public void Close() {
		ReleasePlayer();
		if (m_soundPool != null) {
			m_soundPool.release();
			m_soundPool = null;
		}
		m_loaded.clear();
		m_playOnLoad.clear();
	}
}
