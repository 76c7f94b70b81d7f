// Replacement for the Vhall SDK's audio sink contract (com.vhall.player.stream.play.IVHAudioPlayer; not served), written
// from its implementer VHAudioPlayer.
package com.pelvador.player.stream.play;

public interface IVHAudioPlayer {
    boolean init(int sampleRate, int channels, int encoding);

    boolean isReady();

    void play(byte[] data, int size);

    void release();

    void start();

    void stop();
}
