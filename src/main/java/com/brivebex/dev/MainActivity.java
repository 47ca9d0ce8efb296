/*
 * Launch activity that passes itself as the context to BrivebexVoice.BrivebexDev when created.
 */
package com.brivebex.dev;

import android.app.Activity;
import android.os.Bundle;

import com.brivebex.dev.voice.BrivebexVoice;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BrivebexVoice.BrivebexDev(this);
	}
}
