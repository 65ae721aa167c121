/*
 * Shows each Application2 as a row with its name and an icon fetched from its icon URL. Icons come
 * from a per-URL cache of soft references or, on a miss, from an ImageLoadTask that calls back
 * into onImageLoaded. A per-view map of pending tasks keeps a recycled row showing only its latest
 * request.
 */
package com.ls.gamesupport.otherapps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ls.gamesupport.DrawableIds;
import com.ls.gamesupport.LayoutIds;
import com.ls.gamesupport.ViewIds;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationListAdapter extends ArrayAdapter {

	private final LayoutInflater inflater;
	// Contains pending image tasks.
	private final Map pendingTasks;
	// Contains loaded drawables.
	private final Map drawableCache;
	
	public ApplicationListAdapter(Context context, List apps) {
		// Resource id 0 is passed because getView inflates its own layout.
		super(context, 0, apps);
		inflater = LayoutInflater.from(context);
        pendingTasks = new HashMap();
        drawableCache = new HashMap();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Application2 application = (Application2) getItem(position);
		
		View result;
		if (convertView == null) {
			result = inflater.inflate(LayoutIds.app_list_item, null);
		} else {
			result = convertView;
		}

		TextView nameTextView = (TextView)result.findViewById(ViewIds.app_name);
		ImageView imageView = (ImageView)result.findViewById(ViewIds.app_icon);
		
		nameTextView.setText(application.getName());
		loadImage(imageView, application.getIconUrl());
		
		return result;
	}

	/**
	 * Synchronized with onImageLoaded, since both touch the two maps. A new task for a view
	 * replaces its older entry, so the older task's result is later ignored.
	 */
	private synchronized void loadImage(ImageView imageView, String url) {
		SoftReference drawableRef = (SoftReference) drawableCache.get(url);
		Drawable drawable = null;
		if (drawableRef != null) {
			drawable = (Drawable) drawableRef.get();
		}
		if (drawable != null) {
			showDrawable(drawable, imageView);
		} else {
			ImageLoadTask task = new ImageLoadTask(this, imageView, url);
			pendingTasks.put(imageView, task);
			task.execute(new Void[0]);
		}
	}

	private void showDrawable(Drawable drawable, ImageView imageView) {
		if (drawable == null) {
			// A null drawable means the download failed: the default icon is shown and the pending
			// entry is left in place.
			imageView.setImageResource(DrawableIds.default_app_icon);
		} else {
			pendingTasks.remove(imageView);
			imageView.setImageDrawable(drawable);
		}
	}
	
	final synchronized void onImageLoaded(Drawable drawable, String url, ImageView imageView) {
		ImageLoadTask task = (ImageLoadTask)pendingTasks.get(imageView);
		// Example: a row recycled from URL a to URL b now maps to b's task, so the late result for
		// a fails the url check.
		if (task != null && url.equals(task.url)) {
			showDrawable(drawable, imageView);
			// A failed load caches a reference to null, which reads as a miss and lets the next
			// getView retry.
			drawableCache.put(url, new SoftReference(drawable));
		}
	}

	static Drawable downloadDrawable(String url, String srcName) {
		Drawable result;
		
		try (InputStream inputStream = (InputStream)new URL(url).getContent()) {
			result = Drawable.createFromStream(inputStream, srcName);
		} catch (Exception e) {
			Log.e("ApplicaitonListAdapter", "image loading failed:" + e.getMessage());
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
}
