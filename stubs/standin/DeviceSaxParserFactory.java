package standin;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Stand-in for the device's SAX parser factory. Android's parser processes namespaces unless told
 * not to, so handlers read element names as localName; the JVM's does not. This factory hands on
 * to the JVM's with namespace processing on; the JVM takes it through the system property
 * javax.xml.parsers.SAXParserFactory.
 */
public class DeviceSaxParserFactory extends SAXParserFactory {
    private final SAXParserFactory parsers = SAXParserFactory.newDefaultInstance();

    public DeviceSaxParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        parsers.setNamespaceAware(isNamespaceAware());
        parsers.setValidating(isValidating());
        return parsers.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        parsers.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return parsers.getFeature(name);
    }
}
