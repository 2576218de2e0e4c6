/*
 * Shows a centred, untitled loading layout as a separate activity, and a touch outside the window
 * does not close it. Each instance stores itself in the static instance field, so other code can
 * reach the newest one and call loadingFinish, which closes it with a slide animation.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.belvalix.bean.R;

public class LoadingActivity extends Activity {

	/**
	 * Overwritten in every onCreate, so it refers to the most recently created instance.
	 */
	public static LoadingActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Has to come before setContentView; requesting a window feature after content is added
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		// Full width and content height, so the dialog-style layout spans the screen horizontally.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setFinishOnTouchOutside(false);
	}

	public void loadingFinish() {
		finish();
		// Called right after finish, so it chooses the animation used for this exit.
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_stay_orig);
	}
}
