/*
 * Fetches a list of other applications in the background. It builds a catalog URL from the app's
 * package name, the default locale's language and the given edition, downloads XML from it and
 * parses it with AppListXmlHandler into Application2 entries. Any parsing, URL or I/O failure
 * yields an empty list instead of an exception.
 */
package com.ls.gamesupport.otherapps;

import android.content.Context;
import android.os.AsyncTask;

import com.ls.gamesupport.Edition;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Other applications list loader.
 * 
 */
public class AppListLoadTask extends AsyncTask {

	private static final String TAG = AppListLoadTask.class.getName();
	private final String packageName;
	private final String language;
	private final Edition market;

	@Override
	protected Object doInBackground(Object... params) {
		return fetchInBackground();
	}

	public AppListLoadTask(Context context, Edition market) {
		packageName = context.getPackageName();
		// Captured once at construction, so a locale change while the task runs does not alter the
		// request.
		language = Locale.getDefault().getLanguage();
		this.market = market;
	}

	/**
	 * The untyped varargs are ignored, and doInBackground calls this with none.
	 */
	protected List fetchInBackground(Void... voids) {
		return fetchApps();
	}

	private String buildUrl() {
		String marketName = null;
		// ANDROID_LITE and ANDROID_FULL both map to android, and AMAZON uses the lowercased
		// toString of the constant.
		switch (market) {
		case ANDROID_LITE:
			marketName = "android";
			break;
		case ANDROID_FULL:
			marketName = "android";
			break;
		case AMAZON:
			marketName = market.toString().toLowerCase();
			break;
		default:
			break;
		}
		return "http://catalog.example/service.php?package=" + packageName + "&locale=" + language + "&market=" + marketName;
	}

	public List fetchApps() {
		try {
			URL url = new URL(buildUrl());
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			SAXParser parser = parserFactory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			AppListXmlHandler xmlHandler = new AppListXmlHandler();
			xmlReader.setContentHandler(xmlHandler);
			// External entities of the downloaded document are never resolved.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// try-with-resources closes the connection stream even when parsing throws.
			try (InputStream stream = url.openStream()) {
				xmlReader.parse(new InputSource(stream));
			}

			return xmlHandler.getApps();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only after an exception, so callers cannot tell a failed fetch from an empty
		// catalog.
		return new LinkedList();
	}
}
