package com.pelrolix.afghanistan_free;

import android.app.Activity;
import android.view.View;

import ads.AdHelper;

/**
 * Base of the ad-supported screens: holds the ad helper and the banner it shows.
 */
public class BaseAdActivity extends Activity {

	/**
	 * Each screen instance gets its own helper, created at construction.
	 */
	protected AdHelper adHelper = new AdHelper();
	protected View adBinding;

}
