/*
 * Drives WebActivity's progress bar from the page's load progress. Each value is set on the bar.
 * The bar is hidden at 100 and shown again when a later load reports less.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
	final WebActivity activity;
	WebProgressChromeClient(WebActivity activity){
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(WebView view, int progress) {
		activity.progressBar.setProgress(progress);
		if (progress == 100) {
			activity.progressBar.setVisibility(View.GONE);

		}
		if (progress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			// Brings back a bar hidden by an earlier finished load before setting the new value.
			if (activity.progressBar.getVisibility() == View.GONE)
				activity.progressBar.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(progress);
		}
	}
}
