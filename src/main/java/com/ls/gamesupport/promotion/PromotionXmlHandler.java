/*
 * SAX content handler that turns a promotion XML document into a Promotion. Text from characters()
 * collects in textBuffer. At each end tag the trimmed text goes to the setter matching the
 * element's local name, and the buffer is then cleared. startElement creates the Promotion only on
 * a promotion tag, so fields that end before it are ignored. getPromotion is read after parsing
 * and returns null if no promotion element appeared.
 */
package com.ls.gamesupport.promotion;

import com.ls.util.NumberUtils;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Class handles xml file with promotion settings. Could be used in combination
 * with {@link javax.xml.parsers.SAXParser}
 * 
 *
 */
public class PromotionXmlHandler extends DefaultHandler2 {

  private Promotion promotion;
  /**
   * Reset at every end tag, so it holds the text since the previous end tag, including whitespace
   * before the current start tag, which trim removes.
   */
  private StringBuffer textBuffer = null;

  @Override
  public void characters(char[] ch, int start, int length)
      throws SAXException {
    if (textBuffer == null) {
      textBuffer = new StringBuffer();
    }
    textBuffer.append(ch, start, length);
  }

  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes attributes) throws SAXException {
    
    if (localName.equals(PromotionXmlTags.promotionTag)) {
      // A second promotion element replaces the object and drops the fields set so far.
      promotion = new Promotion();
    }
    
  }

  @Override
  public void endElement(String uri, String localName, String qName)
      throws SAXException {
    
    if (promotion != null) {
      if (localName.equals(PromotionXmlTags.idTag)) {
        promotion.setId(consumeText());
      } else if (localName.equals(PromotionXmlTags.textTag)) {
        promotion.setText(consumeText());
      }
      else if (localName.equals(PromotionXmlTags.negativeButtonTextTag)) {
        promotion.setNegativeButtonText(consumeText());
      }
      else if (localName.equals(PromotionXmlTags.positiveButtonTextTag)) {
        promotion.setPositiveButtonText(consumeText());
      }
      else if (localName.equals(PromotionXmlTags.pictureTag)) {
        promotion.setPictureUrl(consumeText());
      } else if (localName.equals(PromotionXmlTags.urlTag)){
        promotion.setUrl(consumeText());
      } else if (localName.equals(PromotionXmlTags.displayingValueTag)){
        // Unparsable text falls back to PromotionDefaults.defaultDisplayingValue, while an absent
        // element leaves the int at 0.
        promotion.setDisplayingValue(
            NumberUtils.parseInt(consumeText(), PromotionDefaults.defaultDisplayingValue));
      }
    }
    
    textBuffer = null;
  }
  
  private String consumeText() {
    return textBuffer != null ? textBuffer.toString().trim() : null;
  }
  
  protected Promotion getPromotion() {
    return promotion;
  }

  /**
   * The remaining overrides are empty, so these SAX events change no state.
   */
  @Override
  public void startPrefixMapping(String prefix, String uri)
      throws SAXException {
  }

  @Override
  public void processingInstruction(String target, String data)
      throws SAXException {
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length)
      throws SAXException {
  }

  @Override
  public void skippedEntity(String name) throws SAXException {
  }

  @Override
  public void startDocument() throws SAXException {
  }

  @Override
  public void endPrefixMapping(String prefix) throws SAXException {
  }

  @Override
  public void setDocumentLocator(Locator locator) {
  }

  @Override
  public void endDocument() throws SAXException {
  }

}
