package standin;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;

/**
 * Stand-in for the device's URL content handling: on Android the content of a URL, of any type,
 * is its input stream, where the JVM makes images into image producers. Installed once a JVM
 * with URLConnection.setContentHandlerFactory.
 */
public class DeviceContentHandlerFactory implements ContentHandlerFactory {

    @Override
    public ContentHandler createContentHandler(String mimeType) {
        return new ContentHandler() {
            @Override
            public Object getContent(URLConnection connection) throws IOException {
                return connection.getInputStream();
            }
        };
    }
}
