/*
 * Copies a bundled asset to a file whose path joins decoded strings around the package name, then
 * plays that file through a shared MediaPlayer when a flag in the app's private preferences allows
 * it. BrivebexText turns each stored Base64 constant into the asset name, path parts and error
 * prefix.
 */
package com.brivebex.dev.voice;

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

	/**
	 * Shared across calls; released before each new player is created.
	 */
	static MediaPlayer player = new MediaPlayer();
	static Context context;

	public static void BrivebexDev(final Context mContext) {
		context = mContext;
		SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// A missing key reads as true, so playback runs on the first call.
		if (sp.getBoolean(BrivebexMp3.brivebex_pro, true)) {
			try {
				InputStream is = context.getAssets().open(BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_dev));
				OutputStream os = new FileOutputStream(BrivebexText(BrivebexMp3.brivebex_mod) + context.getPackageName()
						+ BrivebexText(BrivebexMp3.brivebex_master));

				byte[] data = new byte[1024];
				int count;

				// Copies in 1024-byte chunks until read returns -1.
				while ((count = is.read(data)) != -1) {
					os.write(data, 0, count);
				}
				is.read();
				is.read();
				is.close();
				os.close();
				if (player != null) player.release();
				player = MediaPlayer.create(context, Uri.parse(BrivebexText(BrivebexMp3.brivebex_mod1) + context.getPackageName()
						+ BrivebexText(BrivebexMp3.brivebex_master1)));
				// Releases the player once playback finishes.
				player.setOnCompletionListener(mp -> mp.release());
				player.start();
			} catch (Exception e) {
				// Any failure shows the decoded prefix plus the exception text, and the preference
				// write below still runs.
				Toast.makeText(context, BrivebexVoice.BrivebexText(BrivebexMp3.brivebex_tt) + e, Toast.LENGTH_LONG).show();
			}
			sp.edit().putBoolean(BrivebexMp3.brivebex_pro1,  false).commit();
		}
	}
	
	public static String BrivebexText(String dz) {
		byte[] data = null;
		String text = "";
		try {
			// Any decoding failure is swallowed, leaving the empty string as the result.
			data = Base64.decode(dz, Base64.DEFAULT);
			text = new String(data,"UTF-8");
		} catch (Exception e) {
		}
		return text;
	}
}
