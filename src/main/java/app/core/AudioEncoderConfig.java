package app.core;

import android.media.AudioFormat;

import androidx.annotation.NonNull;

public class AudioEncoderConfig {
    /**
     * Audio bitrate, in bits/second
     */
    public int bitRate;

    /**
     * Audio mime type
     */
    public String mimeType = "audio/mp4a-latm";

    /**
     * Number of channels (e.g. 1 = mono, 2 = stereo)
     */
    public int channelCount = 1;

    /**
     * Audio sample rate, samples/second/channel
     */
    public int sampleRate = 44100;

    /**
     * Name of audio encoder
     */
    public String name;

    // Bytes per second for a single channel of 2-byte samples
    final int channelByteRate = sampleRate * 2;

    /**
     * Only one or two channels are accepted; any other count throws.
     */
    int getChannelConfig() {
        if (channelCount == 1) {
            return AudioFormat.CHANNEL_IN_MONO;
        } else if (channelCount == 2) {
            return AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new RuntimeException("Invalid number of channels: " + channelCount);
        }
    }

    // Number of sample bytes we take in a second
    int getBytesPerSecond() {
        // With the default 44100 rate this is 88200 bytes per second for mono and 176400 for
        // stereo.
        return sampleRate * 2 * channelCount;
    }

    @NonNull
    AudioEncoderConfig copy() {
        // channelByteRate is not copied; the new instance computes it from the default sample rate
        // when constructed.
        AudioEncoderConfig out = new AudioEncoderConfig();
        out.bitRate = bitRate;
        out.channelCount = channelCount;
        out.name = name;
        out.mimeType = mimeType;
        out.sampleRate = sampleRate;
        return out;
    }

    int getMinWaitMs() {
        return 50;
    }

    int getMaxWaitMs() {
        return 500;
    }

    int getBufferSize() {
        // 1024 bytes per channel, so stereo gives 2048.
        return 1024 * channelCount;
    }
}
