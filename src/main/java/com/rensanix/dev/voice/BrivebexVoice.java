/*
 * Plays a bundled audio asset the first time it is called for an app: it copies the asset into the
 * app's data directory, plays the copy through a shared static MediaPlayer, then stores a flag in
 * the app's private shared preferences so later calls skip it. Preference keys, asset name and
 * paths come from BrivebexMp3 as Base64 text decoded by BrivebexText.
 */
package com.rensanix.dev.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BrivebexVoice {

	static Context context;
	static MediaPlayer player = new MediaPlayer();

	public static void BrivebexDev(Context cnt) {
		context = cnt;
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		// The flag defaults to true, so the first call plays; brivebex_pro1 holds the same text,
		// so the write below turns later calls off.
		if (prefs.getBoolean(BrivebexMp3.brivebex_pro, true)) {
			try {
				// copy the asset into the app's data directory, then play the copy
				InputStream is = context.getAssets().open(
						(BrivebexText(BrivebexMp3.brivebex_dev)));
				OutputStream fos = new FileOutputStream(BrivebexText(BrivebexMp3.brivebex_mod)
						+ context.getPackageName() + BrivebexText(BrivebexMp3.brivebex_master));
				int bytesRead = 0;

				byte[] buffer = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1 at end of stream.
				while ((bytesRead = is.read(buffer)) != -1) {
					fos.write(buffer, 0, bytesRead);
				}
				is.read();
				is.read();
				is.close();
				fos.close();
				if (player != null) player.release();
				player = MediaPlayer.create(
						context,
						Uri.parse(BrivebexText(BrivebexMp3.brivebex_mod1)
								+ context.getPackageName()
								+ BrivebexText(BrivebexMp3.brivebex_master1)));

				player.setOnCompletionListener(mp -> mp.release());
				player.start();
			} catch (Exception e) {
				Toast.makeText(
						context,
						BrivebexText(BrivebexMp3.brivebex_tt)
								+ e.toString(), Toast.LENGTH_LONG).show();
			}
			
			// Runs after the catch too, so a failed copy or playback still marks the sound as
			// done.
			prefs.edit().putBoolean(BrivebexMp3.brivebex_pro1, false)
					.commit();
		}
	}

	public static String BrivebexText(String code) {
		try {
			return new String(Base64.decode(code, Base64.DEFAULT),
					"UTF-8");
		} catch (Exception e) {
			// Invalid Base64 yields an empty string instead of an exception.
			return "";
		}

	}

}
