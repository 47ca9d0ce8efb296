/*
 * Inside com.rensanix.dev.voice, the unqualified names BrivebexVoice and BrivebexMp3 resolve to
 * that package's own classes. This test checks that those classes copy their own asset, start
 * their own player on the first call, and do nothing on a second call.
 */
package com.rensanix.dev.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class RensanixVoiceTest {

	@Test
	public void copiesAndPlaysItsOwnWelcomeVoice() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The copy path is built from this package's constants, not the com.brivebex ones.
		File copy = new File(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_mod) + context.getPackageName()
				+ BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_master));
		copy.getParentFile().mkdirs();
		copy.delete();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());

		// Unlike the other package, this test calls BrivebexDev directly, with no activity.
		BrivebexVoice.BrivebexDev(context);

		try (InputStream asset = context.getAssets().open(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_dev))) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		assertTrue(BrivebexVoice.player.isPlaying());

		// The next call neither copies nor plays again.
		copy.delete();
		// Because the copy was deleted first, finding no file afterwards shows the second call
		// copied nothing.
		BrivebexVoice.BrivebexDev(context);
		assertFalse(copy.exists());
	}
}
