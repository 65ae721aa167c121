/*
 * Builds a list of Application2 from SAX events. Each app element starts a new entry and any other
 * element starts collecting its text. The closing icon, package, name, paid and related tags store
 * the trimmed text on the current entry.
 */
package com.ls.gamesupport.otherapps;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Parses the applications list XML into {@link Application2} entries.
 */
public class AppListXmlHandler extends DefaultHandler2 {

	private Application2 currentApp;

	private boolean capturingText = false;
	private final List apps;
	
	private StringBuffer textBuffer = null;

	public AppListXmlHandler() {
		super();
		apps = new LinkedList();
	}

	@Override
	public void startElement(String namespaceUri, String localName, String fullName, Attributes attributes) {
		if (localName.equals("app")) {
			currentApp = new Application2();
			apps.add(currentApp);
		} else {
			// A fresh buffer for each element means only text after the latest opening tag is
			// kept, so an outer element's text is dropped once a child opens.
			beginTextCapture();
		}
	}

	@Override
	public void endElement(String namespaceUri, String localName, String fullName) {
		if (localName.equals("icon")) {
			currentApp.setIconUrl(endTextCapture());
		} else if (localName.equals("package")) {
			currentApp.setPackageName(endTextCapture());
		} else if (localName.equals("name")) {
			currentApp.setName(endTextCapture());
		}
		else if (localName.equals("paid")) {
			// Boolean.parseBoolean gives true only for true in any letter case, so 1, yes or empty
			// text give false.
			currentApp.setPaid(parseBoolean(endTextCapture()));
		}
		else if (localName.equals("related")) {
			currentApp.setRelated(parseBoolean(endTextCapture()));
		}
			
	}
	
	public static final boolean parseBoolean(String str)
	{
		return Boolean.parseBoolean(str);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (capturingText) {
			textBuffer.append(ch, start, length);
		}
	}

	private void beginTextCapture() {
		capturingText = true;
		textBuffer = new StringBuffer("");
	}

	private String endTextCapture() {
		capturingText = false;
		return textBuffer.toString().trim();
	}

	public List getApps() {
		return apps;
	}

}
