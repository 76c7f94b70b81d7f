/*
 * Plays raw PCM audio through an Android AudioTrack in streaming mode: init builds the track, play
 * writes buffers and starts playback when needed, start and stop toggle playback, and release
 * stops and frees the track. Only play and release lock on the track object.
 */
package com.pelvador.player.stream.play.impl;

import android.media.AudioManager;
import android.media.AudioTrack;

import com.pelvador.player.stream.play.IVHAudioPlayer;

public class VHAudioPlayer implements IVHAudioPlayer {
	public static final int AUDIO_FRAME_SIZE = 1024 * 4;
	public AudioTrack mAudioTrack;
	public boolean isReady = false;
    @Override
    public boolean init(final int sampleRate, final int channels, final int encoding) {
		mAudioTrack = null;
		int minStreamBufferSize = AudioTrack.getMinBufferSize(sampleRate, channels, encoding);
		// Uses the larger of 4096 bytes and the platform minimum, so a negative error code from
		// getMinBufferSize still yields 4096.
		int streamBufferSize = AUDIO_FRAME_SIZE > minStreamBufferSize ? AUDIO_FRAME_SIZE : minStreamBufferSize;
		mAudioTrack = new AudioTrack(
				AudioManager.STREAM_MUSIC,
				sampleRate,
				channels,
				encoding,
				streamBufferSize, AudioTrack.MODE_STREAM);
		// A new track reports PLAYSTATE_STOPPED, so this checks play state, unlike isReady(),
		// which checks initialization state.
		isReady = (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED);
		return isReady;
    }

    @Override
    public boolean isReady() {
        isReady = (null == mAudioTrack) ? false : (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED);
		return isReady;
    }

    @Override
    public void play(final byte[] data, final int size) {
		if (null == mAudioTrack) {
			return;
		}
		synchronized (mAudioTrack) {
			if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
				if(mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
					mAudioTrack.write(data, 0, size);
				} else {
					// Playback begins on the first write after init or stop.
					mAudioTrack.play();
					mAudioTrack.write(data, 0, size);
				}
			}
		}
    }

    @Override
    public void release() {
		isReady = false;
		if (null != mAudioTrack) {
			synchronized (mAudioTrack) {
				// Halts a playing track before releasing it.
				stop();
				mAudioTrack.release();
			}
		}
    }

    @Override
    public void start() {
		if (null != mAudioTrack) {
			if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
				if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
					mAudioTrack.play();
				}
			}
		}
    }

    @Override
    public void stop() {
		if (null != mAudioTrack) {
			if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
				if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
					mAudioTrack.stop();
				}
			}
		}
    }

}
