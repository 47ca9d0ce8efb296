/*
 * Robolectric tests for BrivebexVoice.BrivebexDev and BrivebexText. Before each test, setUp builds
 * the path of the asset's copy by placing the package name between two decoded constants, creates
 * its folder, and removes any earlier copy, so every test starts without it. The tests check four
 * things: a first launch copies the asset byte for byte, starts the shared static player, stores a
 * false flag and shows no toast; a call without a media info provider ends in a long toast; a
 * stored false flag skips all work; and text decoding behaves the same in both packages.
 */
package com.brivebex.dev.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.brivebex.dev.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrivebexVoiceTest {

	private Context context;
	private File copy;

	@Before
	public void setUp() {
		// Each test gets the application context, whose package name is part of both the copy path
		// and the preferences file name.
		context = RuntimeEnvironment.getApplication();
		// Android makes the app's data folder at install; the copy replaces any earlier one.
		copy = new File(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_mod) + context.getPackageName()
				+ BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_master));
		copy.getParentFile().mkdirs();
		copy.delete();
	}

	@Test
	public void startPlaysWelcomeVoice() throws Exception {
		// Playback needs media info from this provider; failureShowsLongCreditToast leaves it out
		// on purpose.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
		Robolectric.buildActivity(MainActivity.class).setup();

		try (InputStream asset = context.getAssets().open(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_dev))) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		assertTrue(BrivebexVoice.player.isPlaying());
		// The default of true means the assertion also fails when the key was never written, so
		// the launch must store false itself.
		assertFalse(prefs().getBoolean(BrivebexMp3.brivebex_pro1, true));
		// A toast would mean the failure path ran.
		assertEquals(0, ShadowToast.shownToastCount());

		// The next launch neither copies nor plays again.
		copy.delete();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(copy.exists());
	}

	@Test
	public void failureShowsLongCreditToast() {
		// No media info provider is set here.
		BrivebexVoice.BrivebexDev(context);

		String text = ShadowToast.getTextOfLatestToast();
		// The toast text starts with the decoded credit text and then names the exception.
		assertTrue(text, text.startsWith(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_tt)));
		assertTrue(text, text.contains(NullPointerException.class.getName()));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void storedFalseFlagSkipsEverything() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
		// commit writes synchronously, so the flag is stored before BrivebexDev reads the
		// preferences.
		prefs().edit().putBoolean(BrivebexMp3.brivebex_pro, false).commit();
		MediaPlayer before = BrivebexVoice.player;

		BrivebexVoice.BrivebexDev(context);

		assertFalse(copy.exists());
		// The static player object must be the same one, which shows no new player was created.
		assertSame(before, BrivebexVoice.player);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void textDecodesBase64AndGivesEmptyForOtherInput() {
		String base64 = android.util.Base64.encodeToString("welcome".getBytes(), android.util.Base64.DEFAULT);
		assertEquals("welcome", BrivebexVoice.BrivebexText(base64));
		// The copy of the class in the com.rensanix package must decode the same input to the same
		// text.
		assertEquals("welcome", com.rensanix.dev.voice.BrivebexVoice.BrivebexText(base64));
		// Input that is not Base64 gives an empty string and no exception.
		assertEquals("", BrivebexVoice.BrivebexText("@@@"));
		assertEquals("", com.rensanix.dev.voice.BrivebexVoice.BrivebexText("@@@"));
	}

	/**
	 * This is the private preferences file named after the package, which the tests read and
	 * write.
	 */
	private android.content.SharedPreferences prefs() {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
}
