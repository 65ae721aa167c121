/*
 * Downloads one icon off the UI thread and hands the result, or null on failure, back to its
 * adapter for the row it was started for.
 */
package com.ls.gamesupport.otherapps;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

class ImageLoadTask extends AsyncTask 
{

	private final ImageView imageView;
	/**
	 * Read by the adapter to check that this task is still the current one for its view.
	 */
	final String url;
	final ApplicationListAdapter adapter;
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadDrawable();
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverDrawable((Drawable) result);
	}

	public ImageLoadTask(ApplicationListAdapter adapter, ImageView imageView, String url) {
		super();
		this.adapter = adapter;
		this.imageView = imageView;
		this.url = url;
	}

	protected Drawable loadDrawable(Void... voids) {
		return ApplicationListAdapter.downloadDrawable(url, null);
	}

	protected void deliverDrawable(Drawable drawable) {
		super.onPostExecute(drawable);
		adapter.onImageLoaded(drawable, url, imageView);
	}
}
